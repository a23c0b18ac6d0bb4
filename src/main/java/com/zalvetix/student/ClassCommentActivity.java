/*
 * Lets a student rate a course with stars and a written comment, and posts both to CLASS_COMMENT.
 * setup reads the course id and "tId" from the intent. The send button checks for a rating and for
 * text, then calls doNetWork, and isLock blocks repeat taps while the request is pending. A 200
 * reply returns RESULT_OK and closes the screen. A 316 reply opens login, and any other reply
 * shows its message.
 */
package com.zalvetix.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

//评价课程
public class ClassCommentActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private RatingBar rb_star;
    private EditText et_comment;
    private TextView tv_send;

    private String mCourseId, mTid;
    /**
     * Set in doNetWork and cleared at the start of both callbacks, so send does nothing between a
     * post and its reply.
     */
    private boolean isLock;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_comment;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        iv_back = findViewById(R.id.iv_back);
        rb_star = findViewById(R.id.rb_star);
        et_comment = findViewById(R.id.et_comment);
        tv_send = findViewById(R.id.tv_send);
        ViewHelper.click(this, iv_back, tv_send);
        // Without the extras both ids stay null and are put into the request map as null.
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mTid = getIntent().getStringExtra("tId");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                // The checks run in order. A rating of 0 is refused first, then text that is empty
                // after trimming. The post goes out only after both pass and while no other post
                // is pending.
                if (rb_star.getRating() == 0) {
                    ToastUtil.showLongToastCenter("请选择评分");
                } else if (et_comment.getText().toString().trim().equals("")) {
                    ToastUtil.showLongToastCenter("请填写内容");
                } else if (!isLock) {
                    doNetWork();
                }
                break;
        }
    }

    private void doNetWork() {
        isLock = true;
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("courseId", mCourseId);
        map.put("tId", mTid);
        // The float rating becomes text, for example 4 stars gives "4.0" and three and a half
        // gives "3.5".
        map.put("score", rb_star.getRating() + "");
        // The text is sent as typed; trimming was used only for the emptiness check above.
        map.put("content", et_comment.getText().toString());
        Net.build(new ConstantNetUtils().CLASS_COMMENT, map, new NetCallBack<Result>() {
            @Override
            public void onResponse(Result response, int id) {
                // Unlocking first re-enables send after every reply, including 316 and error
                // codes.
                isLock = false;
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK clears the existing task, so back cannot return
                    // here from login.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if ("200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter("评价成功");
                    // ClassCommentFragment reloads the comments on request 123.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showLongToastCenter(response.getMessage());
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                isLock = false;
                // On a transport failure the exception message is shown, and the rating and text
                // stay in place for a resend.
                ToastUtil.showLongToastCenter(e.getMessage());
            }
        });
    }
}
