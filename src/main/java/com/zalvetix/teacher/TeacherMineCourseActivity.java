/*
 * Shows one course's details from a list of strings passed in the launching Intent, and closes
 * when the back arrow is tapped. setup registers the click handler, reads the "courseId" string
 * list extra and then fills the text views in newData. The strings are read by position: index 0
 * goes to tv_course, 1 to tv_start_time, and 2 to 9 to tv_study_time, tv_offline_time, tv_finish,
 * tv_work, tv_note, tv_discuss, tv_pro and tv_score. No network call is made; the screen shows
 * only what the caller sent.
 */
package com.zalvetix.teacher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class TeacherMineCourseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_course)
    TextView tv_course;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_study_time)
    TextView tv_study_time;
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
    @BindView(R.id.tv_offline_time)
    TextView tv_offline_time;
    @BindView(R.id.iv_loding)
    ImageView iv_loding;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.empty_view)
    EmptyView empty_view;

    /**
     * Position-based course data; its order and length come entirely from the caller's extra.
     */
    private List<String> mData;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Sends taps on the back arrow to onClick below.
        ViewHelper.click(this, iv_back);
        mData = new ArrayList<String>();
        if(getIntent() != null) {
            // Replaces the empty list created above; the key is "courseId" but the value is the
            // whole list of display strings.
            mData = getIntent().getStringArrayListExtra("courseId");
        }

        newData();
    }


    private void newData() {
        // A non-empty list is read at indices 0 to 9, so a caller must pass at least ten strings;
        // an empty list leaves every view with its layout text.
        if(mData.size() > 0) {
            tv_course.setText(mData.get(0));
            // Only the start time is skipped when blank, which keeps the layout's own text in that
            // view; blank strings at other positions still overwrite their views.
            if(!TextUtils.isEmpty(mData.get(1))) {
                tv_start_time.setText(mData.get(1));
            }
            tv_study_time.setText(mData.get(2));
            tv_offline_time.setText(mData.get(3));
            tv_finish.setText(mData.get(4));
            tv_work.setText(mData.get(5));
            tv_note.setText(mData.get(6));
            tv_discuss.setText(mData.get(7));
            tv_pro.setText(mData.get(8));
            tv_score.setText(mData.get(9));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered for clicks, so no other id reaches this switch.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
