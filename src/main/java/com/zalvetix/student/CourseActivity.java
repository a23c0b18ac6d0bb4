/*
 * Shows one student's study summary for a course: the course name taken from the intent, a join
 * date, and twelve detail strings placed into fixed text views. setup reads the courseId,
 * coursename and stuId extras, puts the EmptyView into its loading state over rl_all, and calls
 * newData, which sends userId and courseId to COURSENEW. Any reply switches the EmptyView to
 * success, while a network error switches it to errorNet. A reply with code "316" opens
 * LoginActivity in a new, cleared task. The back arrow is the only click handled.
 */
package com.zalvetix.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.AllScoreBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.widget.EmptyView;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CourseActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_course)
    TextView tv_course;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_study_time)
    TextView tv_study_time;
    @BindView(R.id.tv_offline_time)
    TextView tv_offline_time;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_work)
    TextView tv_work;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_discuss)
    TextView tv_discuss;
    @BindView(R.id.tv_pro)
    TextView tv_pro;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.shiyan)
    TextView shiyan;
    @BindView(R.id.tv_all_grade)
    TextView tv_all_grade;
    @BindView(R.id.tv_ce_level)
    TextView tv_ce_level;
    private String mCourseId;
    private String mStuId;
    private String mCourseName;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back);
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mCourseName = getIntent().getStringExtra("coursename");
            mStuId = getIntent().getStringExtra("stuId");
        }
        // The EmptyView is bound to rl_all and set to loading before the request is sent, and it
        // stays in that state until either a reply or an error arrives.
        empty_view.bind(rl_all);
        empty_view.loading();
        // Five opaque ARGB colours for the MonIndicator loading animation.
        iv_loding.setColors(new int[]{0xff0fbef1, 0xff41d341, 0xfff7bd20, 0xfff1655f, 0xff30e6c2});
        newData();
    }

    private void newData() {
        tv_course.setText(mCourseName);
        Map<String, String> map = new HashMap<>();
        // The userId sent is the stuId extra from the intent, not a value taken from DataProvider.
        map.put("userId", mStuId);
        map.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().COURSENEW, map, new NetCallBack<Result<AllScoreBean>>() {
            @Override
            public void onResponse(Result<AllScoreBean> response, int id) {
                // success() runs before the code is checked, so the loading state also ends on the
                // "316" branch.
                empty_view.success();
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // The details list is positional: index 0 goes to tv_study_time, 1 to
                    // tv_offline_time, and so on up to 11 for tv_ce_level, so the server's order
                    // decides which text lands in which view.
                    if (response.getData().getDetails().size() > 0) {
                        if (!TextUtils.isEmpty(response.getData().getJoinTime())) {
                            try {
                                // The join time is parsed and then formatted with the same
                                // yyyy-MM-dd pattern. If parsing fails, the ParseException is
                                // caught and printed, and tv_start_time keeps its layout text.
                                tv_start_time.setText("开始学习时间:" + HxUtils.dateToString(HxUtils.stringToDate(response.getData().getJoinTime(), "yyyy-MM-dd"), "yyyy-MM-dd"));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        tv_study_time.setText(response.getData().getDetails().get(0));
                        tv_offline_time.setText(response.getData().getDetails().get(1));
                        tv_finish.setText(response.getData().getDetails().get(2));
                        tv_work.setText(response.getData().getDetails().get(3));
                        tv_note.setText(response.getData().getDetails().get(4));
                        tv_discuss.setText(response.getData().getDetails().get(5));
                        tv_pro.setText(response.getData().getDetails().get(6));
                        tv_score.setText(response.getData().getDetails().get(7));
                        tv_grade.setText(response.getData().getDetails().get(8));
                        shiyan.setText(response.getData().getDetails().get(9));
                        tv_all_grade.setText(response.getData().getDetails().get(10));
                        tv_ce_level.setText(response.getData().getDetails().get(11));
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // On a network failure the EmptyView shows its network error state, and no retry
                // is started here.
                empty_view.errorNet();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // iv_back is the only view registered for clicks in setup, and its click goes back the
        // same way as the system back key.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
