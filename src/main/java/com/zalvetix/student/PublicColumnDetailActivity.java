/*
 * Shows one course announcement. setup reads the "publicId" extra, and initData posts it as
 * annouId to the PUBLIC_COLUMN endpoint. The reply either sends the user to the login screen or
 * fills the two title views and the content view. The back view is the only view with a click
 * listener.
 */
package com.zalvetix.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.PublicColumnBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PublicColumnDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_second_title)
    TextView tv_second_title;

    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Announcement id from the "publicId" extra; it is null if the extra is absent and is sent as
     * annouId either way.
     */
    private String mInfoId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_pro;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back);
        if (getIntent() != null) {
            mInfoId = getIntent().getStringExtra("publicId");
        }
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("annouId", mInfoId);
        Net.build(new ConstantNetUtils().PUBLIC_COLUMN, map, new NetCallBack<Result<PublicColumnBean>>() {
            @Override
            public void myError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Result<PublicColumnBean> response, int id) {
                // code 316 sends the user back to the login screen
                if ("316".equals(response.getCode())) {
                    // Login is opened with the application context, and finish removes this screen
                    // so back does not return to it.
                    startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                    finish();
                } else {
                    // Both title views get the same title from the response data.
                    tv_title.setText(response.getData().getTitle());
                    tv_second_title.setText(response.getData().getTitle());
                    // Content arrives as HTML, and Html.fromHtml turns it into styled text, so the
                    // tags are rendered rather than shown as text.
                    tv_content.setText(Html.fromHtml(response.getData().getContent()));
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
