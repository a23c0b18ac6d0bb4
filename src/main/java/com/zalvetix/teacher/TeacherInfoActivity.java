/*
 * Shows a teacher's profile, course statistics and a list of their courses, all loaded by one
 * request when the screen is set up. setup creates the adapter and course list before calling
 * newData, because the response callback fills both, then attaches the course click listener. On a
 * 200 reply with a summary present, the profile fields and counters are written to the text views.
 * The course rows go to both the adapter and mCourseData, which the click listener indexes by
 * position. Any other reply code opens the login screen in a fresh task.
 */
package com.zalvetix.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zalvetix.R;
import com.zalvetix.common.adapter.TeacherInfoBottomListAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.TeacherInfoBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.MyLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * description:教师个人信息
 */
public class TeacherInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    //选修内容
    @BindView(R.id.lv_crouse)
    ListView lv_crouse;
    //底部内容请求适配器
    private TeacherInfoBottomListAdapter mAdapter;
    //内容列表
    private List<List<String>> mCourseData;
    private List<String> mTempList;
    /**
     * College part of the school line, or "无" when the teacher has none.
     */
    private String collegeName;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_mail)
    TextView tv_mail;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_online_time)
    TextView tv_online_time;
    @BindView(R.id.tv_study_time)
    TextView tv_study_time;
    @BindView(R.id.tv_offline_time)
    TextView tv_offline_time;
    @BindView(R.id.tv_study_course)
    TextView tv_study_course;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_pro)
    TextView tv_pro;
    @BindView(R.id.tv_dis)
    TextView tv_dis;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_info;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        ViewHelper.click(this, iv_back);
        //初始化适配器
        mAdapter = new TeacherInfoBottomListAdapter(this);
        //初始化课程列表
        mCourseData = new ArrayList<>();
        mTempList = new ArrayList<>();
        //请求数据
        newData();

        //添加选修列表点击监听器
        initListener();

    }

    //初始化数据
    private void newData() {
        // Asks for the first 30 courses in a single request; no further page is requested from
        // this screen.
        Map<String, String> map = new HashMap<String, String>();
        map.put("currentPage", "1");
        map.put("pageSize", "30");
        Net.build(new ConstantNetUtils().TEACHERINFO, map, new NetCallBack<Result<TeacherInfoBean>>() {
            @Override
            public void onResponse(Result<TeacherInfoBean> response, int id) {
                MyLogUtil.d("TeacherInfoBean", JSON.toJSONString(response.getData()));
                // Only code 200 fills the screen. Every other code, 316 or not, falls to the login
                // branch below.
                if (!"316".equals(response.getCode()) && "200".equals(response.getCode())) {
                    // A null summary leaves the whole screen blank even when teacher data is
                    // present, because every field is set inside this check.
                    if (response.getData().getSummary() != null) {
                        tv_name.setText(response.getData().getTeacher().getName());
                        tv_education.setText("职称:" + response.getData().getTeacher().getJobTitleName());
                        // Sex code 2 shows 女; any other value, including 0 or unknown codes, shows
                        // 男.
                        if (response.getData().getTeacher().getSex()==2){
                        tv_sex.setText("女");
                        }else {
                            tv_sex.setText("男");
                        }
                        // A null phone shows "----". The email check below also treats an empty
                        // string that way; this check does not.
                        if (response.getData().getTeacher().getMobile()==null){
                            tv_phone.setText("----");
                        }else {
                        tv_phone.setText(response.getData().getTeacher().getMobile());
                        }
                        if (response.getData().getTeacher().getEmail()==null||TextUtils.isEmpty(response.getData().getTeacher().getEmail())){
                            tv_mail.setText("----");
                        }else {
                            tv_mail.setText(response.getData().getTeacher().getEmail());
                        }
                        tv_number.setText("行政职务:" + response.getData().getTeacher().getPosition());
                        if (response.getData().getTeacher().getCollegeName()==null){
                            collegeName = "无";
                        }else {
                            collegeName = response.getData().getTeacher().getCollegeName();
                        }

                            // Joined as school|college|department, so a teacher with no college
                            // reads like "School|无|Dept".
                            tv_school.setText(response.getData().getTeacher().getSchoolName() + "|" + collegeName + "|" +
                                    response.getData().getTeacher().getDepartmentName());

                        tv_description.setText("个人简介:" + response.getData().getTeacher().getDescription());
                        tv_online_time.setText("课程总数:"+ response.getData().getSummary().getTotal());
                        tv_study_time.setText("SPOC:"+ response.getData().getSummary().getSpoc());
                        tv_offline_time.setText("MOOC:"+ response.getData().getSummary().getMooc());
                        tv_study_course.setText("公开课:"+ response.getData().getSummary().getFree());
                        tv_note.setText("报名总人次:"+ response.getData().getSummary().getStudentTotal());
                        tv_pro.setText("回复问题总数:"+ response.getData().getSummary().getReplyTotal());
                        tv_dis.setText("发起讨论总数:"+ response.getData().getSummary().getOriginTotal());
                        // mCourseData and the adapter get the same course rows, so a clicked
                        // position maps to the right course. Each row is itself a list of strings.
                        mCourseData.addAll(response.getData().getCourseList());
                        mAdapter.setData(response.getData().getCourseList());
                        lv_crouse.setAdapter(mAdapter);
                        //刷新适配器
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    Intent intentlogin = new Intent(LeXunApplication.get(), LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK starts login in a fresh task and removes this
                    // activity and the rest of its back stack.
                    intentlogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intentlogin);
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });


    }

    //添加选修列表点击监听器
    private void initListener() {

        lv_crouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到课程详情页面
                Intent intent = new Intent(getApplicationContext(), TeacherMineCourseActivity.class);
                // Passes the clicked course's whole string list under the key courseId. The cast
                // needs each row to be an ArrayList at runtime, or the click throws
                // ClassCastException.
                intent.putStringArrayListExtra("courseId", (ArrayList<String>) mCourseData.get(position));
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The back icon behaves like the system back key.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

}
