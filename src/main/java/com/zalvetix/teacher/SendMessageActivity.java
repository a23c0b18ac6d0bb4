/*
 * Screen for writing a message with a title and body and posting it to the server. setup() makes
 * this activity the click listener for the back and send views and reads the receiver ids and
 * names from the launching intent. onClick either leaves the screen or, once both text fields pass
 * an emptiness check, builds a form map and sends it with Net.build to the ADD_MESSAGE address. A
 * delivered response shows a toast and closes the screen.
 */
package com.zalvetix.teacher;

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
 * 发送消息
 */
public class SendMessageActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    TextView iv_back;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_comment)
    EditText et_comment;
    /**
     * Receiver strings come from the intent extras "deleteIds" and "deleteNames". When those
     * extras are absent they stay null and are put into the form as they are.
     */
    private String mReceiverIds;
    private String mReceiverNames;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_message;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Both views report to this activity, so onClick must handle each of their ids.
        ViewHelper.click(this, iv_back, tv_send);
        if (getIntent() != null) {
            mReceiverIds = getIntent().getStringExtra("deleteIds");
            mReceiverNames = getIntent().getStringExtra("deleteNames");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send://发送消息
                // The title is checked first, then the content. Each empty field shows a toast and
                // returns before any request is built. Text of only spaces is not empty to
                // TextUtils.isEmpty and passes.
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    ToastUtil.showLongToastCenter("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(et_comment.getText().toString())) {
                    ToastUtil.showLongToastCenter("请输入内容");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("title", et_title.getText().toString());
                map.put("content", et_comment.getText().toString());
                map.put("schoolId", DataProvider.getSchoolId());
                map.put("userId", DataProvider.getUser_Id());
                map.put("names", mReceiverNames);
                map.put("ids", mReceiverIds);
                Net.build(new ConstantNetUtils().ADD_MESSAGE, map, new NetCallBack<Result>() {
                    // The response object is not read here, so any delivered response shows the
                    // success toast and closes the screen.
                    @Override
                    public void onResponse(Result response, int id) {
                        ToastUtil.showLongToastCenter("发送成功");
                        onBackPressed();
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
                break;
        }
    }
}
