/*
 * Lets a teacher enter one student's score for a course: student, course, current scores, allowed
 * range and weight arrive as intent extras and are shown in labels. Pressing confirm checks the
 * typed score against the range, then posts user id, course id and the typed text to the
 * save-score endpoint. A reply code of 316 opens the login screen on a cleared task, 200 shows a
 * toast and closes this screen, and a network error shows its message and keeps the screen open.
 */
package com.zalvetix.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class TeacherScoreActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    @BindView(R.id.tv_name)
    TextView tv_name_score;
    @BindView(R.id.tv_score)
    TextView tv_teacher_score;
    @BindView(R.id.tv_arge)
    TextView tv_arge;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.et_score)
    EditText et_score;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Each field holds a string extra; a missing extra stays null, and string concatenation then
     * prints it as "null" in the labels.
     */
    private String courseId,userId,userName,teachScore,totalScore;
    private String max,min,weight;
    @Override
    protected int getLayoutId() {
        return R.layout.pop_teacher_score;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Routes clicks on both views to onClick, which tells them apart by view id.
        ViewHelper.click(this,iv_back,btn_sure);
        if (getIntent()!=null){
            userName=getIntent().getStringExtra("userName");
            // The student's id comes from extra "stuId" but is sent under the key "userId".
            userId=getIntent().getStringExtra("stuId");
            courseId=getIntent().getStringExtra("courseId");
            totalScore=getIntent().getStringExtra("totalScore");
            teachScore=getIntent().getStringExtra("teachScore");
            // min and max are kept as text and parsed only on confirm, so both must be integer
            // strings for that check to run.
            min=getIntent().getStringExtra("min");
            max=getIntent().getStringExtra("max");
            weight=getIntent().getStringExtra("weight");

        }
        // Labels are filled once here and are not refreshed afterwards.
        showDialogUpdate();
    }

    private void showDialogUpdate() {
        tv_name_score.setText(userName+"(总成绩"+totalScore+"分)");
        tv_teacher_score.setText(teachScore+"");
        // With min "0" and max "100" this label reads "0~100(分)".
        tv_arge.setText(min+"~"+max+"(分)");
        tv_weight.setText(weight+"");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_sure:
                if (TextUtils.isEmpty(et_score.getText().toString())) {
                    ToastUtil.showLongToastCenter("请输入分数");
                    return;
                }
                // The typed value is parsed as a double and compared with min and max as integers.
                // With "0~100", 99.5 passes and 100.5 or -1 is rejected; text that is no number,
                // such as a lone ".", counts as no score.
                double score;
                try {
                    score = Double.valueOf(et_score.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showLongToastCenter("请输入分数");
                    return;
                }
                // The checks run in order: empty, unparsable, above max, below min; each shows a
                // toast and returns, so no request is sent.
                if(score>Integer.parseInt(max)){
                    ToastUtil.showLongToastCenter("评分超过最大值");
                    return;
                }
                if(score<Integer.parseInt(min)){
                    ToastUtil.showLongToastCenter("评分低于最小值");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId);
                map.put("courseId", courseId);
                // The raw typed text is sent, not the parsed double, so "99.50" goes out as typed.
                map.put("teachScore", et_score.getText().toString());
                Net.build(new ConstantNetUtils().SAVE_TEACHER_SCORE, map, new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result response, int id) {
                        // code 316 sends the user back to the login screen
                        if ("316".equals(response.getCode())) {
                            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                            // NEW_TASK is needed because the intent targets the application
                            // context, and CLEAR_TASK removes this screen so back does not return
                            // to it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (response.getCode().equals("200")) {
                            ToastUtil.showLongToastCenter("评分成功");
                            // Closing after success returns to the previous screen.
                            onBackPressed();
                        }
                    }
                    @Override
                    public void myError(Call call, Exception e, int id) {
                        // The screen stays open, so the teacher can press confirm again.
                        ToastUtil.showLongToastCenter(e.getMessage());
                    }
                });
                break;
        }
    }
}
