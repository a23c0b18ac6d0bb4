/*
 * Shows summary statistics for one course. setup calls newData once; it takes the course id from
 * the host when the host is a TeacherCourseActivity and requests COURSE_STATICS. The response
 * fills thirteen text views, each with a fixed label followed by the server value. A failed
 * request leaves the views as the layout defines them.
 */
package com.zalvetix.teacher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.CourseBaseInfoBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CourseStatisticsFragment extends BaseFragment {

    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_spoc)
    TextView tv_spoc;
    @BindView(R.id.tv_study_hour)
    TextView tv_study_hour;
    @BindView(R.id.tv_stu_total)
    TextView tv_stu_total;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_pro)
    TextView tv_pro;
    @BindView(R.id.tv_dis)
    TextView tv_dis;
    @BindView(R.id.tv_dis_people)
    TextView tv_dis_people;
    @BindView(R.id.tv_video_total)
    TextView tv_video_total;
    @BindView(R.id.tv_video_study)
    TextView tv_video_study;
    @BindView(R.id.tv_test_commit)
    TextView tv_test_commit;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_test_pass)
    TextView tv_test_pass;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_statist;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        newData();
    }

    private void newData() {
        Map<String, String> map = new HashMap<>();
        // Any other host sends the request with an empty map, so no courseId parameter is
        // included.
        if (context instanceof TeacherCourseActivity) {
            // ClassFragment starts TeacherCourseActivity with a "courseId" extra taken from the
            // tapped course.
            map.put("courseId", String.valueOf(((TeacherCourseActivity) context).getCourseId()));
        }
        Net.buildGet(new ConstantNetUtils().COURSE_STATICS, map, new
                NetCallBack<Result<CourseBaseInfoBean>>() {
                    @Override
                    public void onResponse(Result<CourseBaseInfoBean> response, int id) {
                        // Each value is joined to its label unchanged; for example, a learn hour
                        // of 32 shows as "学时:32".
                        tv_course_name.setText(response.getData().getName());
                        tv_spoc.setText("课程类型:" + response.getData().getModelType());
                        tv_study_hour.setText("学时:" + response.getData().getLearnHour());
                        tv_stu_total.setText("报名人数:" + response.getData().getStudentTotal());
                        tv_note.setText("总笔记数:" + response.getData().getClassNoteTotal());
                        tv_pro.setText("总提问数:" + response.getData().getStuQuesTotal());
                        tv_dis.setText("发起讨论数:" + response.getData().getTeaDiscTotal());
                        tv_dis_people.setText("总讨论参与数:" + response.getData().getDiscussTotal());
                        // The two video values get a minutes suffix; the server value itself is
                        // shown without conversion.
                        tv_video_total.setText("视频总时长:" + response.getData().getVideoTotal() + "分钟");
                        tv_video_study.setText("视频学习总时长:" + response.getData().getVideoLearnTotal() + "分钟");
                        tv_test_commit.setText("结课考试提交数:" + response.getData().getExamTotal());
                        tv_score.setText("结课考试平均分:" + response.getData().getAvgScore() + "分");
                        // The rate is scaled by 100.0, so 0.5 shows as "50.0%"; because the result
                        // is a double, a whole number still shows with ".0".
                        tv_test_pass.setText("结课考试通过率:" + (response.getData().getPassingRate() * 100.0) + "%");
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }
}
