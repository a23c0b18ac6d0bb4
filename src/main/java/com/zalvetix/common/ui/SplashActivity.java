/*
 * Decides where the app goes at launch. onCreate finishes at once when the launch only brought the
 * task to the front. Without a stored "first_open" flag it opens WelcomeGuideActivity. Otherwise
 * it shows a splash image and calls enterHomeActivity 2000 ms later. enterHomeActivity stores the
 * service base URL, requests the config key "app.online.time", and sends the user to LoginActivity
 * or MainActivity based on the response code and the stored user data. SpUtils preferences are the
 * shared state: "serviceIot" and "splashurl" build the splash image URL, and "usertype" and
 * "userId" choose the destination.
 */
package com.zalvetix.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.ConfigBean;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SplashActivity extends Activity {
    ImageView iv_splash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //说明是完整的启动了，就不要重复启动了。
            finish();
        } else {
            boolean first_open = SpUtils.getBoolean(SplashActivity.this, "first_open");
            if (!first_open) {
                //未操作过
                Intent intent = new Intent(SplashActivity.this, WelcomeGuideActivity.class);
                startActivity(intent);
                finish();
            } else {
                // requestWindowFeature has to come before setContentView; Android throws once
                // content has been added.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(R.layout.activity_splash);
                iv_splash = (ImageView) findViewById(R.id.iv_splash);
                if (!TextUtils.isEmpty(SpUtils.getString(this, "splashurl"))) {

                    RequestOptions options = new RequestOptions();
                    // The stored "serviceIot" base and the "splashurl" path are joined with no
                    // separator added, so a base ending in "/" and a path "img/a.png" give the
                    // base followed by "img/a.png".
                    String splashUrl = SpUtils.getString(LeXunApplication.get(), "serviceIot") + SpUtils.getString(SplashActivity.this, "splashurl");
                    Glide.with(this).load(splashUrl).apply(options).into(iv_splash);
                } else {
                    iv_splash.setImageDrawable(getResources().getDrawable(R.drawable.splash));
                }
                // The Handler is created on the main thread in onCreate, so enterHomeActivity runs
                // there after the 2000 ms delay. Only this branch ever reaches the config request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        enterHomeActivity();
                    }
                }, 2000);
            }
        }
    }

    private void enterHomeActivity() {
        // The base URL is written to preferences before the request, so the check below and
        // anything else that reads "serviceIot" see this value.
        String serviceIot = "http://service.example/";
        SpUtils.setString(getApplicationContext(), "serviceIot", serviceIot);
        if (!TextUtils.isEmpty(SpUtils.getString(LeXunApplication.get(), "serviceIot"))) {
            Map<String, String> map = new HashMap<>();
            map.put("key", "app.online.time");
            Net.build(new ConstantNetUtils().GETCONFIG, map, new NetCallBack<Result<ConfigBean>>() {
                @Override
                public void onResponse(Result<ConfigBean> response, int id) {
                    // NEW_TASK with CLEAR_TASK removes the existing task, this splash included,
                    // which is why this branch has no finish() call.
                    if (response.getCode().equals("316")) {
                        Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        // User type 4 only needs a userId.
                        if (SpUtils.getInt(LeXunApplication.get(), "usertype") == 4 && !"".equals(SpUtils.getString(LeXunApplication.get(), "userId"))) {
                            Intent intent = new Intent(LeXunApplication.get(), MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (!"".equals(SpUtils.getString(LeXunApplication.get(), "userId")) && !"".equals(DataProvider.getPhone()) && !"---".equals(DataProvider.getPhone()) && DataProvider.getPhone()!=null) {
                            Intent intent = new Intent(LeXunApplication.get(), MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }

                // A failed request cannot confirm the session, so it goes to login.
                @Override
                public void myError(Call call, Exception e, int id) {
                    // The exception message is shown as a long centered toast before the login
                    // screen opens.
                    ToastUtil.showLongToastCenter(e.getMessage());
                    startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                    finish();
                }
            });
        }
    }
}
