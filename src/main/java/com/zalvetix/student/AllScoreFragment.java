/*
 * Fragment hosted by ClassDetailActivity that reuses the activity_course layout. It hides the back
 * button, shows the course name and requests COURSENEW with the user and course ids. It then fills
 * the labels from the returned details. EmptyView covers the content while loading and shows a
 * network error on failure. Response code "316" instead opens the login screen in a fresh task.
 */
package com.zalvetix.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.AllScoreBean;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.widget.EmptyView;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The user's figures for the host's course, shown as CourseActivity shows them.
 */
public class AllScoreFragment extends BaseFragment {
    // In the order of COURSENEW's details.
    private static final int[] DETAIL_IDS = {R.id.tv_study_time, R.id.tv_offline_time, R.id.tv_finish, R.id.tv_work,
            R.id.tv_note, R.id.tv_discuss, R.id.tv_pro, R.id.tv_score, R.id.tv_grade, R.id.shiyan, R.id.tv_all_grade, R.id.tv_ce_level};

    /**
     * This is set from the host in onAttach, before setup runs.
     */
    private int mCourseId;
    private String mCourseName;
    private EmptyView empty_view;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a ClassDetailActivity whose course detail data is already loaded.
        mCourseId = ((ClassDetailActivity) activity).getCourseId();
        mCourseName = ((ClassDetailActivity) activity).getCourseDetailData().getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    protected void setup(final View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        rootView.findViewById(R.id.iv_back).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.tv_course)).setText(mCourseName);
        RelativeLayout rl_all = rootView.findViewById(R.id.rl_all);
        MonIndicator iv_loding = rootView.findViewById(R.id.iv_loding);
        empty_view = rootView.findViewById(R.id.empty_view);
        empty_view.bind(rl_all);
        empty_view.loading();
        // These are the same colours MonIndicator starts with.
        iv_loding.setColors(new int[]{0xff0fbef1, 0xff41d341, 0xfff7bd20, 0xfff1655f, 0xff30e6c2});
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("courseId", mCourseId + "");
        Net.build(new ConstantNetUtils().COURSENEW, map, new NetCallBack<Result<AllScoreBean>>() {
            @Override
            public void onResponse(Result<AllScoreBean> response, int id) {
                // The overlay is removed on any response, before the code is checked.
                empty_view.success();
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    // Clearing the task leaves the login screen as the only activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    List<String> details = response.getData().getDetails();
                    // If details is empty, the labels keep their layout text; otherwise it must
                    // hold at least as many entries as DETAIL_IDS.
                    if (details.size() > 0) {
                        if (!TextUtils.isEmpty(response.getData().getJoinTime())) {
                            // The join time is parsed and formatted with yyyy-MM-dd through
                            // HxUtils; on ParseException the label keeps its layout text.
                            try {
                                ((TextView) rootView.findViewById(R.id.tv_start_time)).setText("开始学习时间:" + HxUtils.dateToString(HxUtils.stringToDate(response.getData().getJoinTime(), "yyyy-MM-dd"), "yyyy-MM-dd"));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // Labels are filled by index, so the details must follow DETAIL_IDS order.
                        for (int i = 0; i < DETAIL_IDS.length; i++) {
                            ((TextView) rootView.findViewById(DETAIL_IDS[i])).setText(details.get(i));
                        }
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // The error state replaces loading, and the content stays hidden.
                empty_view.errorNet();
            }
        });
    }
}
