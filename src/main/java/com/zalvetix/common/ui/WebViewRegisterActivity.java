/*
 * Shows a registration web page for a QQ or "wx" login, passing the uid and name from the intent
 * as query parameters, and exposes a JavaScript bridge named AndroidWebView. When the page calls
 * showInfoFromJs with user JSON, the user fields and session are written to SpUtils and
 * DataProvider, MainActivity starts and this screen finishes. When the page calls cancel,
 * LoginActivity starts in a cleared task. The back image simply goes back.
 */
package com.zalvetix.common.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.UserBean;
import com.zalvetix.common.domain.WebViewToAndroidBean;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;

public class WebViewRegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.wv_register)
    WebView wv_register;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private String uid;
    private String loginType;
    private String iconUrl;
    private String name;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_register;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back);
        if (getIntent() != null) {
            uid = getIntent().getStringExtra("uid");
            loginType = getIntent().getStringExtra("type");
            iconUrl = getIntent().getStringExtra("headImage");
            name= getIntent().getStringExtra("name");
        }
        toWebViewRegister();
    }

    private void toWebViewRegister() {
        // Scripts must run for the page to reach the bridge methods.
        wv_register.getSettings().setJavaScriptEnabled(true);
        // Any type other than "qq" is sent as loginType=wx; only the name is percent-encoded.
        if(loginType.equals("qq")){
            url = new ConstantNetUtils().WEBVIEWREGISTER + "?unionId=" + uid + "&loginType=qq&userName="+Uri.encode(name);
        }else{
            url = new ConstantNetUtils().WEBVIEWREGISTER + "?unionId=" + uid + "&loginType=wx&userName="+Uri.encode(name);
        }
        wv_register.loadUrl(url);
        // Page scripts call the bridge as AndroidWebView.showInfoFromJs(...) and
        // AndroidWebView.cancel().
        wv_register.addJavascriptInterface(new JsInterface(WebViewRegisterActivity.this), "AndroidWebView");
        wv_register.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    private class JsInterface {
        private Context mContext;
        public JsInterface(Context context) {
            mContext = context;
        }
        @JavascriptInterface
        public void showInfoFromJs(String userBean) {
            // Parses the page's JSON into WebViewToAndroidBean; the +"" below turns numeric ids
            // into strings before storing them.
            WebViewToAndroidBean initData = JSON.parseObject(userBean, WebViewToAndroidBean.class);
            SpUtils.setString(LeXunApplication.get(), "userId", initData.getUser().getId()+"");
            SpUtils.setString(LeXunApplication.get(), "userName", initData.getUser().getName()+"");
            SpUtils.setString(LeXunApplication.get(), "schoolId", initData.getUser().getSchoolId()+"");
            SpUtils.setString(LeXunApplication.get(), "sessionId", initData.getSESSION()+"");
            SpUtils.setString(LeXunApplication.get(), "phone", initData.getUser().getMobile());
            SpUtils.setInt(LeXunApplication.get(), "usertype", initData.getUser().getUserType());
            SpUtils.setString(LeXunApplication.get(), "headImage", initData.getUser().getImage());
            // The same values are also set on DataProvider, so the running process sees the login
            // without reading SpUtils.
            DataProvider.user = new UserBean(initData.getUser().getId() + "");
            DataProvider.setSchoolId(initData.getUser().getSchoolId() + "");
            DataProvider.setSessionId(initData.getSESSION() + "");
            DataProvider.setPhone(initData.getUser().getMobile());

            // MainActivity replaces this screen, which finishes so back does not return to
            // registration.
            startActivity(new Intent(WebViewRegisterActivity.this, MainActivity.class));
            finish();
        }

        /**
         * 进而处理点击取消按钮跳转到登录界面
         */
        @JavascriptInterface
        public void cancel() {
            ToastUtil.showLongToastCenter("取消");
            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK removes the activities already in the task, this
            // one included, so LoginActivity is left alone.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
