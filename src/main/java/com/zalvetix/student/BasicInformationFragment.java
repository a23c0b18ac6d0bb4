/*
 * Shows a course's description and its teacher's name, school, job title, description and photo on
 * a single page. The host activity supplies the course detail, which is taken once in onAttach.
 * setup then only copies its fields into the views. setup reads that detail without a null check,
 * so the host must already hold it when the fragment attaches.
 */
package com.zalvetix.student;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.domain.CourseDetailBean;
import com.zalvetix.common.utils.SpUtils;

/**
 * The course description and its teacher, read from the host's course detail (student twin of
 * TeacherBasicInformationFragment).
 */
public class BasicInformationFragment extends BaseFragment {

    private CourseDetailBean mCourseDetailBean;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast limits this fragment to a ClassDetailActivity host; any other activity throws
        // ClassCastException here.
        mCourseDetailBean = ((ClassDetailActivity) activity).getCourseDetailData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basicinfo;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        ImageView iv_headimg = rootView.findViewById(R.id.iv_headimg);
        TextView tv_content = rootView.findViewById(R.id.tv_content);
        TextView tv_teacher_name = rootView.findViewById(R.id.tv_teacher_name);
        TextView tv_teacherPosition = rootView.findViewById(R.id.tv_teacherPosition);
        TextView tv_school_name = rootView.findViewById(R.id.tv_school_name);
        TextView tv_class_info = rootView.findViewById(R.id.tv_class_info);
        // The two full-width spaces in front indent the first line of the description.
        tv_content.setText("　　" + mCourseDetailBean.getDescription());
        tv_class_info.setText(mCourseDetailBean.getTeacherDec());
        tv_teacher_name.setText(mCourseDetailBean.getTeacherName());
        tv_school_name.setText(mCourseDetailBean.getTeacherSchoolName());
        tv_teacherPosition.setText(mCourseDetailBean.getJobTitleName());
        RequestOptions options = new RequestOptions().placeholder(getResources().getDrawable(R.drawable.headimage));
        // The photo URL is the saved "serviceIot" string with the teacher's image path appended,
        // for example "A" + "b.png" gives "Ab.png". The headimage drawable shows until the load
        // completes, and Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + mCourseDetailBean.getTeacherImg()).apply(options).into(iv_headimg);
    }
}
