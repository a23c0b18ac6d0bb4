/*
 * Handles a feedback form. On send it checks the title, content and contact fields in that order
 * and shows a centered toast for the first empty one. Only when all three are filled does it post
 * them, together with the school and user ids, to the feedback endpoint. A "200" reply toasts
 * success and leaves the screen, and any other code toasts the server's message.
 */
package com.zalvetix.common.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 意见反馈
 */

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The back control, bound under the iv_back id, which is also the id onClick matches for it.
     */
    @BindView(R.id.iv_back) TextView tv_back;
    @BindView(R.id.tv_send) TextView tv_send;
    @BindView(R.id.et_title) EditText et_title;
    @BindView(R.id.et_comment) EditText et_comment;
    @BindView(R.id.et_phone) EditText et_phone;

    @Override protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Only the back and send controls get the click listener; the text fields only supply
        // values.
        ViewHelper.click(this, tv_back, tv_send);
    }

    @Override public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                // The checks stop at the first empty field, so at most one toast appears per tap.
                // Whitespace-only text counts as filled, because TextUtils.isEmpty only tests for
                // null or zero length.
                if(TextUtils.isEmpty(et_title.getText().toString())){
                    ToastUtil.showLongToastCenter("请输入标题");
                }else if(TextUtils.isEmpty(et_comment.getText().toString())){
                    ToastUtil.showLongToastCenter("请输入内容");
                }else if(TextUtils.isEmpty(et_phone.getText().toString())){
                    ToastUtil.showLongToastCenter("请输入联系方式");
                }else {
                    // All five values are sent as strings, and schoolId and userId come from
                    // DataProvider, not from the form.
                    Map<String, String> map = new HashMap<>();
                    map.put("title", et_title.getText().toString());
                    map.put("content", et_comment.getText().toString());
                    map.put("contactWay", et_phone.getText().toString());
                    map.put("schoolId", DataProvider.getSchoolId());
                    map.put("userId",DataProvider.getUser_Id());
                    Net.build(new ConstantNetUtils().FEEDBACK, map, new NetCallBack<Result>() {
                        @Override public void onResponse(Result response, int id) {
                            // Only an exact "200" counts as success. The screen closes right after
                            // the toast, so the typed text is not kept.
                            if (response.getCode().equals("200")) {
                                ToastUtil.showLongToastCenter("提交成功");
                                onBackPressed();
                            } else {
                                ToastUtil.showLongToastCenter(response.getMessage());
                            }
                        }

                        @Override public void myError(Call call, Exception e, int id) {

                        }
                    });
                }
                break;
        }
    }
}
