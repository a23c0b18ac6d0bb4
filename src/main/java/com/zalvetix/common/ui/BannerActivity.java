/*
 * Shows the web page whose address arrives in the bannerUrl intent extra, in an in-app WebView
 * with JavaScript enabled. The back icon acts like the system Back key.
 */
package com.zalvetix.common.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;

//首页轮播图详情
public class BannerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.wv_banner)
    WebView wv_banner;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back);
        wv_banner.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        wv_banner.setWebViewClient(new WebViewClient());
        if (getIntent() != null) {
            wv_banner.loadUrl(getIntent().getStringExtra("bannerUrl"));
        }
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
