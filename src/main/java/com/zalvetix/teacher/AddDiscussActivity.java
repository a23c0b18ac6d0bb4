/*
 * Screen where a teacher writes a discussion post for a course, either creating a new one or
 * editing an existing one. setup reads the intent extras and uses the "addoredit" flag to choose
 * the endpoint and any pre-filled text: "2" means edit and any other value means add. onClick then
 * checks the text, builds the request map for that mode and posts it through Net. A successful
 * response closes the screen.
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

public class AddDiscussActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    TextView iv_back;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * These intent extras are copied once in setup. onClick reads them later when it builds the
     * request, so they hold for the whole life of the screen.
     */
    private String mCouseId;
    private String mAddOrEdit;
    private String mContent;
    private String mDiscussId;
    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_discuss;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back, tv_send);
        if (getIntent() != null) {
            mCouseId = getIntent().getStringExtra("courseId");
            mAddOrEdit = getIntent().getStringExtra("addoredit");
            mContent = getIntent().getStringExtra("content");
            mDiscussId=getIntent().getStringExtra("discussId");
        }
          // Only "2" selects edit mode, which pre-fills the saved text and uses the edit endpoint.
          // mUrl is therefore fixed before any click.
          if (mAddOrEdit.equals("2")) {
              tv_title.setText("编辑讨论");
              et_comment.setText(mContent);
              mUrl=new ConstantNetUtils().TEACHER_EDIT_DISCUSS;
          }else {
              mUrl=new ConstantNetUtils().TEACHER_ADD_DISCUSS;
          }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                // Empty text stops here with a toast. Whitespace-only text is not empty to
                // TextUtils.isEmpty, so it is still sent.
                if (TextUtils.isEmpty(et_comment.getText().toString())) {
                    ToastUtil.showLongToastCenter("请输入内容");
                    break;
                }
                Map<String, String> map = new HashMap<>();
                // Edit requests identify the post by id. Add requests send type "2" and parentId
                // "-1" instead. Content and cbiId are sent in both modes.
                if (mAddOrEdit.equals("2")){
                    map.put("id",mDiscussId);
                }else {
                    map.put("type", "2");
                    map.put("parentId", "-1");
                }
                map.put("content", et_comment.getText().toString());
                map.put("cbiId", mCouseId);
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
