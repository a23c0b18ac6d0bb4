/*
 * Course player that tracks the furthest second reached in mMaxTime, capped at mVideoLength. While
 * playing, each progress tick first checks the trial limit from shared preferences. Otherwise it
 * opens any quiz from SpUtils.getDataList whose popup second was just crossed. Pausing, leaving
 * play and finishing all store mMaxTime locally and post it to VIDEOFPAUSE. On finishing, the
 * player moves to the next class-type-1 entry after mCataId in SpUtils.getmUrlList, resets its
 * per-video state, reloads that video's quizzes and starts it. Callers set the catalogue id,
 * course id, video length and starting max time before playback.
 */
package com.zalvetix.common.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.ClassTestAllBean;
import com.zalvetix.common.domain.ClassWorkListBean;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.ListBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.VideoTestActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jzvd.JZVideoPlayerStandard;
import okhttp3.Call;

/**
 * 课程视频播放器：记录最大观看时长（秒），暂停、播完和释放时保存到本地并上传；
 * 播到随堂测验的弹出时间时暂停并打开测验；试看课程超出免费时长时暂停；播完后接着播放目录里的下一个视频
 */
public class VideoView extends JZVideoPlayerStandard {
    /**
     * This is in seconds, and only watched raises it; setMaxTime and playNext can reset it.
     */
    private int mMaxTime;
    /**
     * Starting at -1 lets a quiz with popup time 0 still fire on the first tick.
     */
    private int mLastSecond = -1;
    private String mCataId;
    private String mCourseId;
    private String mVideoLength;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getMaxTime() {
        return "" + mMaxTime;
    }

    public void setMaxTime(int maxTime) {
        mMaxTime = maxTime;
    }

    public void setmCataId(String cataId) {
        mCataId = cataId;
    }

    public void setmCourseId(String courseId) {
        mCourseId = courseId;
    }

    public void setmVideoLength(String videoLength) {
        mVideoLength = videoLength;
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Ticks outside the playing state are ignored entirely, so mMaxTime, mLastSecond, the
        // trial check and the quizzes are all left unchanged.
        if (currentState != CURRENT_STATE_PLAYING) {
            return;
        }
        int second = watched(position);
        if (isFreeTimeOver()) {
            goOnPlayOnPause();
            ToastUtil.showLongToastCenter("免费学习时间已结束");
        } else {
            popupTest(second);
        }
        // Because the last second is kept, each quiz fires only on the tick that crosses its time;
        // playing through that point again fires it again while it is not done.
        mLastSecond = second;
    }

    private int watched(long position) {
        int second = (int) (position / 1000);
        if (!TextUtils.isEmpty(mVideoLength)) {
            // A non-empty mVideoLength must parse as an int; for example, position 125400 ms gives
            // 125 s, which is capped to 120 when the length is "120".
            second = Math.min(second, Integer.parseInt(mVideoLength));
        }
        mMaxTime = Math.max(mMaxTime, second);
        return second;
    }

    /**
     * 试看课程：已学时长(小时)加本次新看的部分达到免费时长(小时)即结束
     */
    private boolean isFreeTimeOver() {
        String hours = SpUtils.getString(getContext(), "moocCongigHours");
        String freeHours = SpUtils.getString(getContext(), "mookconfig");
        if (TextUtils.isEmpty(hours) || TextUtils.isEmpty(freeHours)) {
            return false;
        }
        // The time watched in this session is mMaxTime minus the "totalhourstart" baseline, which
        // must then be numeric. For example, with 2 free hours and 1.5 hours already studied, play
        // ends once mMaxTime exceeds the baseline by 1800 s.
        int watched = mMaxTime - Integer.parseInt(SpUtils.getString(getContext(), "totalhourstart"));
        return watched >= (Double.valueOf(freeHours) - Double.valueOf(hours)) * 3600;
    }

    private void popupTest(int second) {
        List<ClassWorkListBean> tests = SpUtils.getDataList();
        for (int i = 0; i < tests.size(); i++) {
            int popupTime = tests.get(i).getPopupTime();
            // Popup times are in seconds, and only the first matching quiz that is not done opens
            // per tick; its list index is passed as the string extra "testPos".
            if (!tests.get(i).isDone() && mLastSecond < popupTime && second >= popupTime) {
                goOnPlayOnPause();
                Intent intent = new Intent(getContext(), VideoTestActivity.class);
                intent.putExtra("testPos", "" + i);
                getContext().startActivity(intent);
                return;
            }
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        watched(getCurrentPositionWhenPlaying());
        saveMaxTime();
    }

    @Override
    public void onStateNormal() {
        // The state is checked before calling super, so it reads the state being left; only
        // leaving playback records and saves the time.
        if (currentState == CURRENT_STATE_PLAYING) {
            watched(getCurrentPositionWhenPlaying());
            saveMaxTime();
        }
        super.onStateNormal();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // The time is saved before playNext replaces mCataId, so the finished video's time is
        // stored under its own id.
        saveMaxTime();
        playNext();
    }

    private void playNext() {
        boolean found = false;
        // found becomes true after the entry matching the current id, so the next type-1 entry is
        // chosen; if the current id is last or absent, nothing plays.
        for (ListBean bean : SpUtils.getmUrlList()) {
            if (found && bean.getClassType() == 1) {
                mCataId = "" + bean.getId();
                mVideoLength = "" + bean.getVideoLength();
                mMaxTime = bean.getTotalHour();
                mLastSecond = -1;
                SpUtils.setString(getContext(), "cataId", mCataId);
                // The new video's stored total becomes the baseline for the trial check.
                SpUtils.setString(getContext(), "totalhourstart", getMaxTime());
                getClassTest();
                // The fluent stream is used only when the "normal" preference is "fluent" and
                // resolution data exists; otherwise the player uses teachVideo.
                boolean fluent = "fluent".equals(SpUtils.getString(getContext(), "normal")) && bean.getResVideoResolutionsJson() != null;
                setUp(fluent ? bean.getResVideoResolutionsJson().getFluencyModel() : bean.getTeachVideo(), currentScreen, bean.getTitle());
                startVideo();
                return;
            }
            found |= ("" + bean.getId()).equals(mCataId);
        }
    }

    private void getClassTest() {
        // The list is cleared first so the previous video's quizzes cannot pop up before the reply
        // arrives; it is replaced only on code "200", and errors leave it empty.
        SpUtils.setDataList(new ArrayList<ClassWorkListBean>());
        Map<String, String> map = new HashMap<>();
        map.put("courseId", mCourseId);
        map.put("ccId", mCataId);
        Net.build(new ConstantNetUtils().CLASSTEST, map, new NetCallBack<Result<ClassTestAllBean>>() {
            @Override
            public void onResponse(Result<ClassTestAllBean> response, int id) {
                if ("200".equals(response.getCode())) {
                    SpUtils.setDataList(response.getData().getClassWorkList());
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 最大观看时长存入 "totalhour" 和 "seeTime"（用户id+视频id），并上传
     */
    private void saveMaxTime() {
        SpUtils.setString(getContext(), "totalhour", getMaxTime());
        List<Map<String, String>> seeTime = SpUtils.getMapInfo(getContext(), "seeTime");
        Map<String, String> item = new HashMap<>();
        // The key is the user id joined directly to the catalogue id; the list is passed through
        // HxUtils.listMapRemove before it is saved.
        item.put(DataProvider.getUser_Id() + mCataId, getMaxTime());
        seeTime.add(item);
        SpUtils.saveMapInfo(getContext(), "seeTime", HxUtils.listMapRemove(seeTime));

        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("catId", mCataId);
        map.put("courseId", mCourseId);
        map.put("runTime", getMaxTime());
        // The upload result is ignored, so failures go unnoticed.
        Net.build(new ConstantNetUtils().VIDEOFPAUSE, map, new NetCallBack<Result>() {
            @Override
            public void onResponse(Result response, int id) {
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }
}
