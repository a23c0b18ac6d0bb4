/*
 * Shows the course description and the teacher's profile, taken from the TeacherClassDetailBean
 * held by the host TeacherCourseActivity. onAttach fetches that bean. setup copies its text fields
 * into the bound views and loads the teacher's photo with Glide, showing a bundled placeholder
 * until the photo arrives.
 */
package com.zalvetix.teacher;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.domain.TeacherClassDetailBean;
import com.zalvetix.common.utils.SpUtils;

public class TeacherBasicInformationFragment extends BaseFragment {

    @BindView(R.id.iv_headimg)
    ImageView iv_headimg;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_teacherPosition)
    TextView tv_teacherPosition;
    @BindView(R.id.tv_school_name)
    TextView tv_school_name;
    @BindView(R.id.tv_class_info)
    TextView tv_class_info;

    private TeacherClassDetailBean mCourseDetailBean;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mCourseDetailBean = new TeacherClassDetailBean();
        // This replaces the bean created just above, so setup reads whatever object the host
        // returns.
        mCourseDetailBean = ((TeacherCourseActivity) activity).getmCourseDetailBean();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basicinfo;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        // Two full-width spaces are prefixed to indent the description's first line.
        tv_content.setText("　　" + mCourseDetailBean.getDescription());
        tv_class_info.setText(mCourseDetailBean.getTeacherDec());
        tv_teacher_name.setText(mCourseDetailBean.getTeacherName());
        tv_school_name.setText(mCourseDetailBean.getTeacherSchoolName());
        tv_teacherPosition.setText(mCourseDetailBean.getJobTitleName());
        RequestOptions options = new RequestOptions().placeholder(getResources().getDrawable(R.drawable.headimage));// 加载端图片，rsource这里是一张资源图片。
        // The image URL is the string stored under "serviceIot" in SpUtils with the teacher's
        // image path appended. Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + mCourseDetailBean.getTeacherImg()).apply(options).into(iv_headimg);
    }

}
