/*
 * Shows the signed-in student's profile, learning statistics and course list, and opens a course
 * when a list row is tapped. setup registers the back button, creates the adapter and mData,
 * starts the request in newData and attaches the row listener in initListener. newData sends the
 * stored user id to the student-info endpoint. On code "200" it fills the text views and gives the
 * same courses to both mData and the adapter; any other code sends the user to login. The row
 * listener reads the course from mData by position, so mData has to stay in step with the
 * adapter's rows.
 */
package com.zalvetix.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.adapter.StuInfoBottomListAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.CoursesInfoBean;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.StuInfoBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.student.CourseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 个人中心
 */

public class StuInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_mail)
    TextView tv_mail;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_online_time)
    TextView tv_online_time;
    @BindView(R.id.tv_study_time)
    TextView tv_study_time;
    @BindView(R.id.tv_study_course)
    TextView tv_study_course;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_pro)
    TextView tv_pro;
    @BindView(R.id.tv_dis)
    TextView tv_dis;
    @BindView(R.id.tv_offline_time)
    TextView tv_offline_time;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_school_level)
    TextView tv_school_level;
    @BindView(R.id.lv_crouse)
    ListView lv_crouse;

    /**
     * Adapter for lv_crouse; it is attached to the list only after a successful response.
     */
    private StuInfoBottomListAdapter mAdapter;
    /**
     * Courses kept for the row click listener, which indexes this list by the tapped position.
     */
    private List<CoursesInfoBean> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stu_info;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        ViewHelper.click(this, iv_back);
        mAdapter = new StuInfoBottomListAdapter(this);
        mData = new ArrayList<>();
        newData();
        // The listener can be attached before any data arrives, because rows exist only after the
        // adapter is set in the response.
        initListener();
    }

    private void newData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        Net.build(new ConstantNetUtils().STUINFO, map, new NetCallBack<Result<StuInfoBean>>() {
            @Override
            public void onResponse(Result<StuInfoBean> response, int id) {
                // Together the two tests come down to code equals "200". For example, "316" or
                // "500" both take the login branch.
                if (!"316".equals(response.getCode()) && "200".equals(response.getCode())) {
                    // A response without base info fills nothing, leaves the list empty and does
                    // not redirect.
                    if (response.getData().getBaseInfo() != null) {
                        tv_name.setText(response.getData().getBaseInfo().getStudentName());
                        tv_education.setText(response.getData().getBaseInfo().getEducationName());
                        tv_sex.setText(response.getData().getBaseInfo().getSex());
                        tv_phone.setText(response.getData().getBaseInfo().getTelephone());
                        tv_number.setText("学号:" + response.getData().getBaseInfo().getStudentNumber());
                        // Joins five names with "|". Java string concatenation turns any null part
                        // into the text "null".
                        tv_school.setText(response.getData().getBaseInfo().getSchoolName() + "|" + response.getData().getBaseInfo().getCollegeName() + "|" + response.getData().getBaseInfo().getDepartmentName() + "|" + response.getData().getBaseInfo().getProfessionalName() + "|" + response.getData().getBaseInfo().getClassName());
                        tv_mail.setText(response.getData().getBaseInfo().getEmail());
                        tv_online_time.setText("在线学习时长:" + "" + response.getData().getStatistics().getOnlineTime() + "分钟");
                        // "%.1f" keeps one decimal, e.g. 12.345 becomes "12.3". It uses the
                        // default locale, so the separator may be a comma.
                        tv_study_time.setText("视频学习时长:" + "" + String.format("%.1f", response.getData().getStatistics().getVideoTime()) + "分钟");
                        tv_offline_time.setText("线下学习时长:" + "" + String.format("%.1f", response.getData().getStatistics().getOfflineTime()) + "分钟");
                        tv_study_course.setText("学习课程数:" + "" + response.getData().getStatistics().getCourseTotal());
                        tv_note.setText("笔记总数:" + "" + response.getData().getStatistics().getNotesTotal() + "次");
                        tv_pro.setText("提问总数:" + "" + response.getData().getStatistics().getQuestionTotal() + "次");
                        tv_dis.setText("讨论:" + "" + response.getData().getStatistics().getDiscussTotal() + "次");
                        tv_score.setText("学习积分:" + "" + response.getData().getStatistics().getTotalPoint());
                        tv_school_level.setText("活跃度排名:" + "" + response.getData().getStatistics().getActiveSort());
                        // addAll appends, so mData matches the adapter's rows only because newData
                        // runs once per setup.
                        mData.addAll(response.getData().getCoursesInfo());
                        mAdapter.setData(response.getData().getCoursesInfo());
                        lv_crouse.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    // Clearing the task drops this screen from the back stack, so Back from login
                    // cannot return to the profile.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }

            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    private void initListener() {
        lv_crouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), CourseActivity.class);
                // The "" + prefix turns the id and name into strings, so a number passes as text
                // and a null arrives as "null". stuId is the same user id sent in the request.
                intent.putExtra("courseId", "" + mData.get(position).getCourseId());
                intent.putExtra("coursename", "" + mData.get(position).getCourseName());
                intent.putExtra("stuId", DataProvider.getUser_Id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
