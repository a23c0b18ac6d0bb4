/*
 * Screen where a teacher posts a new course announcement or edits an existing one, each with a
 * title and body. setup reads the intent extras and uses the "addoredit" flag to choose the header
 * text and the endpoint. It pre-fills both fields only in edit mode. onClick checks that both
 * fields are filled, builds the request map and sends it through Net. The screen closes after a
 * successful response.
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
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AddPublicColumnActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    TextView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * These values come from the launching intent. mTitle and mContent only pre-fill the fields,
     * while mCouseId and, in edit mode, mPublicId go into the request.
     */
    private String mCouseId;
    private String mTitle;
    private String mContent;
    private String addOrEdit;
    private String mPublicId;
    private String mUrl;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_public_column;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this,iv_back,tv_send);
        if (getIntent() != null) {
            mCouseId =  getIntent().getStringExtra("courseId");
            mTitle = getIntent().getStringExtra("title");
            mContent =  getIntent().getStringExtra("content");
            addOrEdit = getIntent().getStringExtra("addoredit");
            mPublicId = getIntent().getStringExtra("publicid");
        }
        // Only "1" selects the add endpoint. Any other value, not just "2", shows the edit header,
        // pre-fills both fields and uses the update endpoint.
        if (addOrEdit.equals("1")){
            tv_title.setText("发布公告");
            mUrl=new ConstantNetUtils().ADDPUBLIC;
        }else {
            tv_title.setText("编辑公告");
            et_title.setText(mTitle);
            et_comment.setText(mContent);
            mUrl=new ConstantNetUtils().UPDATEPUBLIC;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                // The title is checked before the body, so when both are empty only the title
                // prompt shows. Either failure ends the click without sending a request.
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    ToastUtil.showLongToastCenter("请输入标题");
                    break;
                } else if (TextUtils.isEmpty(et_comment.getText().toString())) {
                    ToastUtil.showLongToastCenter("请输入内容");
                    break;
                }
                Map<String, String> map = new HashMap<>();
                map.put("title", et_title.getText().toString());
                map.put("content", et_comment.getText().toString());
                // Only the edit flag "2" adds the announcement id. Title, content, courseid and
                // status "publish" go with every request.
                if (addOrEdit.equals("2")){
                    map.put("id", mPublicId);
                }
                map.put("courseid", mCouseId);
                map.put("status", "publish");
                Net.build(mUrl, map, new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result response, int id) {
                        ToastUtil.showLongToastCenter("提交成功");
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
