/*
 * Plays one course video and records how long the current user has watched it. Setup reads the
 * video, course and time extras from the launching Intent and writes them to SpUtils. It merges
 * the stored per-user watch times so the player starts with the largest one. It then picks the
 * fluent or normal stream and starts playback. Three tab fragments (notes, my questions, homework)
 * sit under the player, and class test data is fetched on a background thread. Leaving through
 * onBackPressed uploads the player's maximum watch time, and the sensor listener is registered in
 * onResume and unregistered in onPause.
 */
package com.zalvetix.student;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.zalvetix.R;
import com.zalvetix.common.CustomMediaPlayer.CustomMediaPlayerAssertFolder;
import com.zalvetix.common.CustomMediaPlayer.JZMediaIjkplayer;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.ClassTestAllBean;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.ListBean;
import com.zalvetix.common.fragment.HomeWorkFragment;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.MyLogUtil;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.common.views.VideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 *视频播放类
 */
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.videoplayer)
    VideoView jcVideoPlayerStandard; //播放器
    @BindView(R.id.back)
    ImageView iv_back; //返回
    @BindView(R.id.problem)
    ImageView problem; //习题
    @BindView(R.id.note)
    ImageView note;//笔记
    @BindView(R.id.tablayout)
    TabLayout mTablayout; //tab
    @BindView(R.id.viewPager)
    ViewPager mViewPager; //viewpager
    @BindView(R.id.current)
    TextView tv_current;//当前视频名称
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.btn_back)
    TextView btn_back;
    @BindView(R.id.fl_text)
    FrameLayout fl_text ;

    private String url; //普清视频路径
    private String fluencyUrl; //流畅视频路径
    private String mCataTitle; //视频标题
    private String mCataId;//视频id
    private String mTitle;//班级名称
    private String mCourseId;//课程id
    /**
     * Created only when a video URL exists; onResume and onPause skip the sensor calls while it is
     * null.
     */
    SensorManager mSensorManager;//重力感应
    /**
     * Auto-fullscreen listener driven by the accelerometer; registered at normal sensor delay on
     * resume.
     */
    JZVideoPlayer.JZAutoFullscreenListener mSensorEventListener;

    /**
     * Starts empty, then setup replaces it with the list returned by SpUtils.getmUrlList().
     */
    private List<ListBean> mUrlList;
    private String mVideoLength;//视频长度
    private String mSpoc;//课程类型
    private String mMoocConfig;//类型阈值
    /**
     * Integer text; after the merge in setup it holds the largest known watch time for this user
     * and video and is passed to setMaxTime.
     */
    private String mTotalHour;//最大播放时长
    /**
     * Parsed as an int in setup, so a missing or non-numeric extra throws NumberFormatException
     * there.
     */
    private String mVideoIsFinish; //是否已完成课程的判断
    /**
     * Persisted under the "seeTime" key as a list of single-entry maps, each keyed by user id
     * concatenated with video id.
     */
    private List<Map<String,String>> seeTime = new ArrayList<>();
    /**
     * Entry for the current user and video; added last to seeTime so it overrides older entries
     * for the same key when duplicates are removed.
     */
    private Map<String,String> seeTimeItem = new HashMap<>();

    /**
     * 重力感应注册
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 没有视频地址时不会创建传感器管理器
        if (mSensorManager != null) {
            Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Resumes playback that was paused in onPause through goOnPlayOnPause.
        JZVideoPlayer.goOnPlayOnResume();
    }

    /**
     * 获取布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_videoplayer;
    }

    /**
     * 初始化
     */
    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back,problem,note,tv_back,btn_back);
        // Default so the field is non-null even when no Intent is present.
        mUrlList = new ArrayList<>();
        if (getIntent()!=null){
            url = getIntent().getStringExtra("videoUrl");
            if (getIntent().getStringExtra("videoUrlFluent")!=null){
                // Left null when the extra is absent; stream selection below then falls back to
                // the normal URL.
                fluencyUrl =getIntent().getStringExtra("videoUrlFluent");
            }
            mTitle = getIntent().getStringExtra("className");//班级名称
            mCataTitle = getIntent().getStringExtra("cataName");
            mCataId = getIntent().getStringExtra("cataId"); //视频id
            mCourseId = getIntent().getStringExtra("courseId");//课程id
            mVideoLength = getIntent().getStringExtra("videoTotal");//视频长度
            mSpoc = getIntent().getStringExtra("isSpoc");//课程类型
            mMoocConfig = getIntent().getStringExtra("moocConfig");
            mUrlList = SpUtils.getmUrlList();
            jcVideoPlayerStandard.setmCataId(mCataId);
            jcVideoPlayerStandard.setmCourseId(mCourseId);
            mTotalHour = getIntent().getStringExtra("totalHour");
            mVideoIsFinish = getIntent().getStringExtra("videoIsfinish");
            //有些时候不走pause那会，导致播放时间在sp里没记录下来，此时重新获取属性时sp里存的部分还是旧数据
            //sp存的是  "totalhour", jcVideoPlayerStandard.getMaxTime(),页面实例化走这个
            SpUtils.setString(getApplicationContext(), "totalhour",mTotalHour);
            SpUtils.setString(getApplicationContext(), "totalhourstart",mTotalHour);

            //存储所有的播放时长，并取出最大的一个来赋值
            seeTime = SpUtils.getMapInfo(this,"seeTime");
            // The value read here is the intent's totalHour, written just above under "totalhour".
            seeTimeItem.put(DataProvider.getUser_Id()+mCataId,SpUtils.getString(this, "totalhour"));
            seeTime.add(seeTimeItem);
            // Walks the stored list by index; seeTime shares those indices because seeTimeItem was
            // appended after them.
            for(int i = 0 ; i < SpUtils.getMapInfo(this,"seeTime").size();i++ ){
                Set<String> keys = SpUtils.getMapInfo(this,"seeTime").get(i).keySet();
                for (String key : keys) {
                    if(key.equals(DataProvider.getUser_Id()+mCataId)){
                        //有就替换
                        seeTime.get(i).put(DataProvider.getUser_Id()+mCataId,
                                SpUtils.getString(this, "totalhour"));
                        // Worked case: a stored value of "120" against an intent value of "90"
                        // makes mTotalHour "120", updates seeTimeItem and re-uploads 120. Both
                        // strings must be integers or parseInt throws.
                        if(Integer.parseInt(SpUtils.getMapInfo(this,"seeTime").get(i).get(DataProvider.getUser_Id()+mCataId)) > Integer.parseInt(mTotalHour)){
                            mTotalHour =  SpUtils.getMapInfo(this,"seeTime").get(i).get(DataProvider.getUser_Id()+mCataId);
                            // seeTimeItem comes last and wins the merge below, so it keeps
                            // the larger time.
                            seeTimeItem.put(DataProvider.getUser_Id()+mCataId, mTotalHour);
                            // Runs once for each matching stored entry that exceeds mTotalHour.
                            addVideoPercentage(mTotalHour);//再次同步最大的时长到服务器
                        }
                    }
                }
            }
            //去掉重复视频播放时长后存储到本地
            SpUtils.saveMapInfo(this,"seeTime",HxUtils.listMapRemove(seeTime));

            jcVideoPlayerStandard.setmVideoLength(mVideoLength);
            SpUtils.setString(this, "videolength",mVideoLength);
            SpUtils.setString(this, "moocCongigHours",mMoocConfig);
            SpUtils.setString(this, "normalVideoUrl",url);
            SpUtils.setString(this, "urlTitle",mTitle);
            SpUtils.setString(this, "spoc",mSpoc);
            SpUtils.setInt(this, "videoisfinish",Integer.parseInt(mVideoIsFinish));//等于1是已完成课程
            // Uses the merged mTotalHour, so the player limit is never below any stored time that
            // was compared.
            jcVideoPlayerStandard.setMaxTime(Integer.parseInt(mTotalHour));//设置视频最大播放时长 每次重新给播放器最大播放时长赋值
            SpUtils.setString(this, "cataId",mCataId);
            SpUtils.setString(this, "courseId",mCourseId);
        }
// 是否自己管理播放进度，true播放进度由客户自己定义并管理
// false，自动通知播放进度到JCUserAction接口 在setUp()方法之前设置
        JZVideoPlayer.SAVE_PROGRESS = false;
        // With no URL, the player is not set up and no sensor manager is created, but the tabs and
        // the class test fetch still run.
        if (!TextUtils.isEmpty(url)){
            // The fluent stream is used only when its URL was passed and the "fluent" preference
            // is true; the choice is saved under "normal".
            if (!TextUtils.isEmpty(fluencyUrl)&&SpUtils.getBoolean(this,"fluent")){
                jcVideoPlayerStandard.setUp(fluencyUrl
                        , JZVideoPlayer.SCREEN_WINDOW_NORMAL, mTitle);
                SpUtils.setString(this,"normal","fluent");
            }else {
                jcVideoPlayerStandard.setUp(url
                        , JZVideoPlayer.SCREEN_WINDOW_NORMAL, mTitle);
                SpUtils.setString(this,"normal","normal");
            }
            MyLogUtil.d("fluencyUrl",fluencyUrl+":"+url);
            JZVideoPlayer.setMediaInterface(new CustomMediaPlayerAssertFolder());

            //使用IjkPlayer
            JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer());
            // Only created here; registration happens in onResume.
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            mSensorEventListener = new JZVideoPlayer.JZAutoFullscreenListener();
            jcVideoPlayerStandard.startVideo();


        }else {
            ToastUtil.showLongToastCenter(getResources().getString(R.string.nourl));
        }
        // Opens on the first tab, class notes.
        initViews(0);
        initEvents();
        // The class test request is issued off the main thread.
        new Thread(){
            @Override
            public void run() {
                getClassTest();
            }
        }.start();
    }

    /**
     * 获取课程id
     */
    public String getmCourseId() {
        return mCourseId;
    }

    /**
     * 获取视频id
     */
    public String getCataId() {
      return mCataId;
    }

    /**
     * 获取视频地址
     */
    public String getUrl() {
        return url;
    }

    /**
     * 请求课堂测验数据
     */
    private void getClassTest() {
        // Request form keyed by course id and video id ("ccId").
        Map<String, String> map = new HashMap<>();
        map.put("courseId", mCourseId);
        map.put("ccId", mCataId);
        Net.build(new ConstantNetUtils().CLASSTEST, map, new NetCallBack<Result<ClassTestAllBean>>() {
            @Override
            public void onResponse(Result<ClassTestAllBean> response, int id) {
                // Code "316" sends the user to LoginActivity with the task cleared, and nothing is
                // stored.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    //开启新的任务栈并清空原有的任务栈
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                // On other codes the class work list is saved through SpUtils; failures in myError
                // are ignored.
                SpUtils.setDataList(response.getData().getClassWorkList());
            }
            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }
    //同步最大时长
    private void addVideoPercentage(String hours) {
        //更新视频播放百分比
        Map<String,String> map = new HashMap<>();
        // Sends the same userId, catId, courseId and runTime form as onBackPressed to VIDEOFPAUSE;
        // the response and errors are ignored.
        map.put("userId",DataProvider.getUser_Id());
        map.put("catId",mCataId);
        map.put("courseId",mCourseId);
        map.put("runTime",hours);

        Net.build(new ConstantNetUtils().VIDEOFPAUSE,map,new NetCallBack<Result>() {
            @Override
            public void onResponse(Result response, int id) {
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Installs a new three-page adapter on every call and selects tab pos; pos must be 0 to 2, or
     * getTabAt returns null and select() throws.
     */
    public void initViews(int pos) {
        //设置mTablayout flags
        mTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //设置mViewPager的适配器
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            private String[] mTitles = new String[]{getResources().getString(R.string.classnote)
                    , getResources().getString(R.string.mypro)
                    , getResources().getString(R.string.homework)};

            //设置当前tab页
            @Override
            public Fragment getItem(int position) {
                // Position 0 is notes, 1 is my questions, and any other position is homework.
                return position == 0 ? new ClassVideoNoteFragment() :
                        (position == 1 ? new MyVideoProFragment() : new HomeWorkFragment());
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                //设置Tabtitle
                return mTitles[position];
            }
        });
        //设置TabLayout和mViewPager
        mTablayout.setupWithViewPager(mViewPager);
        //选中指定位置的tab
        mTablayout.getTabAt(pos).select();
    }

    /**
     * Moves the pager to the page whose index matches the selected tab; tabs past the second go to
     * page 2.
     */
    private void initEvents() {
        mTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab==mTablayout.getTabAt(0)){
                    mViewPager.setCurrentItem(0);
                }else if (tab==mTablayout.getTabAt(1)){
                    mViewPager.setCurrentItem(1);
                }else {
                    mViewPager.setCurrentItem(2);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /***
     * 监听播放器返回按钮
     */
    @Override
    public void onBackPressed() {
        // backPress is checked first, so back leaves fullscreen while the players still play. When
        // it consumes the event, the method returns without saving or uploading the watched time.
        if (JZVideoPlayer.backPress()) {
            return;
        }else{
            // Playback is released before getMaxTime is read, and the read value is then saved and
            // uploaded.
            JZVideoPlayer.releaseAllVideos();
            /**
             * 此处记录播放视频时长，并在播放器退出的时候上传记录
             */
            //每次播放抽取出上一次视频播放时长
            SpUtils.setString(this, "totalhour",jcVideoPlayerStandard.getMaxTime());

            // runTime carries the player's maximum watch time as text; the response and errors are
            // ignored.
            Map<String,String> maps = new HashMap<>();
            maps.put("userId",DataProvider.getUser_Id());
            maps.put("catId",mCataId);
            maps.put("courseId",mCourseId);
            maps.put("runTime",jcVideoPlayerStandard.getMaxTime());

            Net.build(new ConstantNetUtils().VIDEOFPAUSE,maps,new NetCallBack<Result>() {
                @Override
                public void onResponse(Result response, int id) {
                }
                @Override
                public void myError(Call call, Exception e, int id) {

                }
            });

            // Finishes the activity right after the request is issued, without waiting for its
            // result.
            super.onBackPressed();
        }


    }
    @Override
    protected void onPause() {
        super.onPause();
        // 没有视频地址时不会创建传感器管理器
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
        // A player still preparing is released outright instead of paused.
        if (jcVideoPlayerStandard.currentState == JZVideoPlayer.CURRENT_STATE_PREPARING) {
            JZVideoPlayer.releaseAllVideos();
        }
        // Pauses when playing or in normal (non-fullscreen) mode; onResume resumes it.
        if (jcVideoPlayerStandard.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING || jcVideoPlayerStandard.currentScreen == JZVideoPlayer.SCREEN_WINDOW_NORMAL) {
            JZVideoPlayer.goOnPlayOnPause();

        }

    }
    @Override
    public void onClick(View v) {
        // All three back views go through onBackPressed, so leaving by any of them saves and
        // uploads the watch time.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.problem:
                // Request code 456 marks the questions screen; the video id comes from the value
                // setup saved in SpUtils.
                Intent intent = new Intent(this,NoteActivity.class);
                intent.putExtra("tag","problem");
                intent.putExtra("courseId",mCourseId);
                intent.putExtra("cataId", SpUtils.getString(this,"cataId"));
                startActivityForResult(intent, 456);
                break;
            case R.id.note:
                // Request code 789 marks the notes screen.
                Intent noteIntent = new Intent(this,NoteActivity.class);
                noteIntent.putExtra("tag","note");
                noteIntent.putExtra("courseId",mCourseId);
                noteIntent.putExtra("cataId", SpUtils.getString(this,"cataId"));
                startActivityForResult(noteIntent, 789);

                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_back:
                onBackPressed();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Returning from questions rebuilds the tabs on the second tab, and returning from notes
        // rebuilds them on the first, whatever the result code.
        switch (requestCode) {
            case 456:
                initViews(1);
                break;
            case 789:

                initViews(0);
                break;
            default:
                break;
        }
    }


}
