/*
 * Shows the guide layout with a single start button. Tapping it stores first_open as true, opens
 * SplashActivity and finishes this screen, so Back cannot return to the guide.
 */
package com.zalvetix.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.zalvetix.R;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.utils.SpUtils;

//首次启动引导页
public class WelcomeGuideActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_guide;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        Button btn_start = findViewById(R.id.btn_start);
        ViewHelper.click(this, btn_start);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so any later read sees the flag straight away.
                SpUtils.setBoolean(getApplicationContext(), "first_open", true);
                // The splash routes to login or home.
                startActivity(new Intent(this, SplashActivity.class));
                finish();
                break;
        }
    }
}
