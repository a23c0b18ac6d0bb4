/*
 * Shows one information item, fetched by the id passed in the "infoId" extra. The screen has a
 * title, an HTML body in a WebView and a line with date, source and click count. initData posts
 * the id to the detail endpoint: a "316" code opens LoginActivity in a cleared task, and a "200"
 * code fills the views. The body loads with JavaScript enabled, a WebViewClient that cancels link
 * navigation, and a bridge registered as "imagelistner". After each page finishes, imgReset
 * injects a script. On Wi-Fi it limits image width; off Wi-Fi it makes image taps call the bridge,
 * which opens ShowWebImageActivity.
 */
package com.zalvetix.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.InfoDetailBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.utils.HxUtils;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 信息详情
 */

public class InfoDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_second_title) TextView tv_second_title;
    @BindView(R.id.tv_create_time) TextView tv_create_time;
    @BindView(R.id.tv_source) TextView tv_source;
    @BindView(R.id.tv_click) TextView tv_click;
    @BindView(R.id.tv_content) WebView tv_content;
    /**
     * Defaults to 0 when the extra is absent, and is sent as text in the request.
     */
    private int mInfoId;
    @BindView(R.id.iv_back) ImageView iv_back;
    private String url;

    @Override protected int getLayoutId() {
        return R.layout.activity_detail_info;
    }

    @Override protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back);
        // Without an intent the extra is not read and mInfoId stays 0.
        if(getIntent()!=null){
            mInfoId = getIntent().getIntExtra("infoId", 0);
        }
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // The int id goes out as its decimal text, so 42 is sent as "42".
        map.put("infoId", "" + mInfoId);
        Net.build(new ConstantNetUtils().MESSAGE_DETAIL, map, new NetCallBack<Result<InfoDetailBean>>() {
            @Override
            public void onResponse(Result<InfoDetailBean> response, int id) {
                // Codes other than "316" and "200" leave the views as they were laid out.
                if("316".equals(response.getCode())){
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else if("200".equals(response.getCode())){
                    tv_title.setText(response.getData().getTitle());
                    tv_second_title.setText(response.getData().getTitle());
                    url = response.getData().getContent();
                    WebSettings webSettings=  tv_content.getSettings();
                    // On Wi-Fi the HTML is loaded as returned with no base URL. Otherwise it first
                    // passes through HxUtils.getNewContent, and relative references resolve
                    // against the app's assets folder.
                    if (HxUtils.isWifi(LeXunApplication.get())) {
                        tv_content.loadDataWithBaseURL(null, response.getData().getContent(), "text/html", "UTF-8", null);
                    } else {
                        tv_content.loadDataWithBaseURL("file:///android_asset/", HxUtils.getNewContent(response.getData().getContent()), "text/html", "UTF-8", null);
                    }
                    // imgReset's scripts need JavaScript enabled here, and off Wi-Fi they also
                    // need the "imagelistner" bridge that is added two lines below.
                    webSettings.setJavaScriptEnabled(true);
                    tv_content.setWebViewClient(new MyWebViewClient());
                    tv_content.addJavascriptInterface(new JavaScriptInterface(getApplicationContext()), "imagelistner");
                    // createTime is parsed and printed again with the same yyyy-MM-dd pattern. A
                    // ParseException is only printed, which leaves the line as it was laid out.
                    try {
                        tv_create_time.setText("时间:"+HxUtils.dateToString(HxUtils.stringToDate(response.getData().getCreateTime(), "yyyy-MM-dd"),"yyyy-MM-dd") +"  来源:"+ response.getData().getSource()+"  点击:"+response.getData().getClickRate()+"次");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Returning true from shouldOverrideUrlLoading cancels navigation for links tapped in the
     * page, and onPageFinished runs imgReset after each finished load.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }
    }

    /**
     * 图片放大时重新获得
     */
    private void imgReset1() {
        tv_content.loadUrl("javascript:(function(){"+
                "var objs = document.getElementsByTagName('img'); "+
                "for(var i=0;i<objs.length;i++) "
                +" {"
                + "     if(objs[i].src.indexOf('img_fault.png')<0) {"
                +"     } else {"
                +"         objs[i].src = objs[i].alt;"
                + "     }"+
                "}"+
                "})()");
    }

    /**
     * 重置
     */
    private void imgReset() {
        if (tv_content != null) {
            // The Wi-Fi state picks the script. On Wi-Fi each image gets a 90% max width and auto
            // height. Off Wi-Fi each image's click handler passes its alt text to the bridge
            // instead.
            if(HxUtils.isWifi(this)){
                String javascript = "javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++) " +
                        " {" +
                        "var img = objs[i];       " +
                        "img.style.maxWidth = '90%'; img.style.height = 'auto';  " +
                        "}" +
                        "})()";
                tv_content.loadUrl(javascript);
            }else {
                String javascript = "javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++) " + " {" + "    objs[i].onclick=function() " + " {        window.imagelistner.openImage(this.alt);      }  }" + "})()";
                tv_content.loadUrl(javascript);
            }
        }
    }

    // 监听
    public class JavaScriptInterface {
        private Context context;
        public JavaScriptInterface(Context context) {
            this.context = context;
        }
        @JavascriptInterface
        public void openImage(String img) {
            Intent intent = new Intent();
            intent.putExtra("image", img);
            intent.setClass(getApplicationContext(), ShowWebImageActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Only the back image is handled; clicks on other views fall through the switch.
     */
    @Override public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
