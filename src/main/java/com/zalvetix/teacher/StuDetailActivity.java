/*
 * Shows one student's results in one course and links out to scoring, messaging and the course
 * view. setup reads the student id, student name, course id and course name from the launching
 * intent. newData then posts the student and course ids to the student-info endpoint and fills the
 * text views from the answer's sts part. The answer is kept in mStuInfoBaseBean, which the score
 * button reads to pass the current scores and the bean's min, max and weight values to
 * TeacherScoreActivity. When that screen returns under request code 1, newData runs again so the
 * figures on screen follow the new score.
 */
package com.zalvetix.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.StuInfoBaseBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.student.CourseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 学生明细页面
 */
public class StuDetailActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_send_message)
    TextView tv_send_message;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_stu_info)
    TextView tv_stu_info;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_homework)
    TextView tv_homework;
    @BindView(R.id.tv_cata_over)
    TextView tv_cata_over;
    @BindView(R.id.tv_avg_score)
    TextView tv_avg_score;
    @BindView(R.id.tv_grade_score)
    TextView tv_grade_score;
    @BindView(R.id.tv_all_score)
    TextView tv_all_score;

    /**
     * These are set from the launching intent in setup and stay null when an extra is absent; they
     * feed both the request map and the outgoing intents.
     */
    private String mStuId;
    private String mCourseName;
    private String mCourseId;
    private String mStuName;
    /**
     * Starts as an empty bean so onClick can test getSts() before the first answer arrives; each
     * successful answer replaces it.
     */
    private StuInfoBaseBean mStuInfoBaseBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one onClick uses for TeacherScoreActivity. The details reload
        // whatever the result code is, so backing out of that screen also triggers a reload.
        switch (requestCode){
            case 1:
                    newData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stu_detail;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Only these four views get this activity as their click listener; the other text views
        // only display data.
        ViewHelper.click(this, iv_back, tv_send_message, tv_score, tv_stu_info);
        if(getIntent()!=null){
            mStuId = getIntent().getStringExtra("stuId");
            mCourseName = getIntent().getStringExtra("courseName");
            mStuName = getIntent().getStringExtra("stuName");
            mCourseId = getIntent().getStringExtra("courseId");
        }
        mStuInfoBaseBean = new StuInfoBaseBean();
        // Runs after the extras are read, because the request sends the student and course ids.
        newData();
    }

    /**
     * 详情
     */
    private void newData(){
        Map<String, String> map = new HashMap<>();
        map.put("userId", mStuId);
        map.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().STU_INFO, map, new NetCallBack<Result<StuInfoBaseBean>>() {
            @Override
            public void onResponse(Result<StuInfoBaseBean> response, int id) {
                // Code "316" opens the login screen in a new task and clears the existing one. Any
                // other code except "200" shows the server message, and only "200" fills the
                // views.
                if("316".equals(response.getCode())){
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else if (!"200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter(response.getMessage());
                }else {
                    // Percentages get a "%" suffix, and the numeric scores become text by
                    // concatenation with an empty string.
                    tv_name.setText(response.getData().getSts().getUserName());
                    tv_num.setText(response.getData().getSts().getStuNum());
                    tv_homework.setText(response.getData().getSts().getHomeworkPercent() + "%");
                    tv_cata_over.setText(response.getData().getSts().getChapterPercent() + "%");
                    tv_avg_score.setText(response.getData().getSts().getTestScoreAVG() + "");
                    tv_grade_score.setText(response.getData().getSts().getFinishClassScore() + "");
                    tv_homework.setText(response.getData().getSts().getHomeworkPercent() + "%");
                    tv_all_score.setText(response.getData().getSts().getTotalScore() + "");
                    // Stored after the views are filled, so the score button passes the same data
                    // that is shown.
                    mStuInfoBaseBean = response.getData();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_score:
                // Nothing to score until the details have loaded.
                if (mStuInfoBaseBean.getSts() == null) {
                    break;
                }
                // The scores travel as strings, and request code 1 brings control back to
                // onActivityResult for a reload.
                Intent intent = new Intent(this, TeacherScoreActivity.class);
                intent.putExtra("userName", mStuInfoBaseBean.getSts().getUserName());
                intent.putExtra("totalScore", mStuInfoBaseBean.getSts().getTotalScore() + "");
                intent.putExtra("teachScore", mStuInfoBaseBean.getSts().getTeachScore() + "");
                intent.putExtra("min", mStuInfoBaseBean.getMix() + "");
                intent.putExtra("max", mStuInfoBaseBean.getMax() + "");
                intent.putExtra("weight", mStuInfoBaseBean.getWeight() + "");
                intent.putExtra("courseId", mCourseId);
                intent.putExtra("stuId", mStuId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_send_message:
                 // Messages this one student under the same extra keys StuManageActivity uses for
                 // its comma-joined selections; a single id needs no separator.
                 Intent intent_message = new Intent(this, SendMessageActivity.class);
                 intent_message.putExtra("deleteIds", mStuId);
                 intent_message.putExtra("deleteNames", mStuName);
                 startActivity(intent_message);
                break;
            case R.id.tv_stu_info:

                // This intent uses the lower-case "coursename" key, unlike the "courseName" extra
                // this activity itself reads.
                Intent intent_stu = new Intent(this, CourseActivity.class);
                intent_stu.putExtra("courseId", mCourseId);
                intent_stu.putExtra("coursename", mCourseName);
                intent_stu.putExtra("stuId", mStuId);
                startActivity(intent_stu);
                break;
        }
    }
}
