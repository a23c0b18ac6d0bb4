/*
 * Shows three entry images for a teacher's course, one for each student group, and opens
 * StuManageActivity for the group that is tapped. onAttach reads the course id and name from the
 * host TeacherCourseActivity. setup wires the click handler and sends one SEARCH_SCHOOL_STU
 * request for each group type "0", "1" and "2". Each response hides its group's image when the
 * student list is empty and shows it otherwise. A tap passes the same course id, course name and
 * type string on as extras.
 */
package com.zalvetix.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.SearchSchoolStuBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class StuManageFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_our_school_stu)
    ImageView iv_our_school_stu;
    @BindView(R.id.iv_no_our_school_stu)
    ImageView iv_no_our_school_stu;
    @BindView(R.id.iv_not_school_stu)
    ImageView iv_not_school_stu;

    private String mCourseId,mCourseName;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means this fragment can only attach to a TeacherCourseActivity, and any other
        // host throws ClassCastException. Appending "" turns the numeric id into its string form,
        // e.g. 42 becomes "42".
        mCourseId = ( (TeacherCourseActivity) activity).getCourseId()+"";
        mCourseName = ( (TeacherCourseActivity) activity).getCourseName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stu_manage;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        ViewHelper.click(this, iv_no_our_school_stu, iv_our_school_stu, iv_not_school_stu);
        // The three callbacks may arrive in any order, but each changes only the image for its own
        // type, so the order has no effect on the result.
        newData("0");
        newData("1");
        newData("2");
    }

    private void newData(final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId",mCourseId);//课程id
        map.put("search","");//筛选
        map.put("type",type);//0.本校学生 1.外校学生 2.无学校学生
        Net.build(new ConstantNetUtils().SEARCH_SCHOOL_STU, map, new NetCallBack<Result<SearchSchoolStuBean>>() {
            @Override
            public void onResponse(Result<SearchSchoolStuBean> response, int id) {
                // The literal goes first, so a null code falls through instead of throwing. Code
                // "316" sends the user to LoginActivity with FLAG_ACTIVITY_CLEAR_TOP and leaves
                // every image as it was.
                if("316".equals(response.getCode())){
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }else if(response.getData().getStudents().size()<=0){
                    if (type.equals("0")) {
                        iv_our_school_stu.setVisibility(View.GONE);
                    } else if (type.equals("1")) {
                        iv_no_our_school_stu.setVisibility(View.GONE);
                    } else {
                        iv_not_school_stu.setVisibility(View.GONE);
                    }
                } else{
                    if(type.equals("0")){
                        iv_our_school_stu.setVisibility(View.VISIBLE);
                    }else if(type.equals("1")){
                        iv_no_our_school_stu.setVisibility(View.VISIBLE);
                    }else{
                        iv_not_school_stu.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Failures are ignored, so the image keeps whatever visibility the layout or an
            // earlier response gave it.
            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The cases differ only in the "school" extra, which repeats the type string of that
        // image's request, e.g. iv_no_our_school_stu sends "1".
        switch (v.getId()) {
            case R.id.iv_our_school_stu:
                Intent intent = new Intent(getActivity(), StuManageActivity.class);
                intent.putExtra("courseId", mCourseId);
                intent.putExtra("courseName", mCourseName);
                intent.putExtra("school","0");
                startActivity(intent);
                break;
            case R.id.iv_no_our_school_stu:
                Intent intent1 = new Intent(getActivity(), StuManageActivity.class);
                intent1.putExtra("courseId", mCourseId);
                intent1.putExtra("courseName", mCourseName);
                intent1.putExtra("school","1");
                startActivity(intent1);
                break;
            case R.id.iv_not_school_stu:
                Intent intent2 = new Intent(getActivity(), StuManageActivity.class);
                intent2.putExtra("courseId", mCourseId);
                intent2.putExtra("courseName", mCourseName);
                intent2.putExtra("school","2");
                startActivity(intent2);
                break;
        }
    }

}
