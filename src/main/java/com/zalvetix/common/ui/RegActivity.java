/*
 * First step of registration: the close text acts as a back press, and the next-step button opens
 * RegTwoActivity on top of this screen, which stays on the back stack.
 */
package com.zalvetix.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;

public class RegActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin_first;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, tv_close, btn_next_step);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                onBackPressed();
                break;
            case R.id.btn_next_step:
                // This is the last case, so the missing break has no effect now; a case added
                // below it would also run on next-step taps.
                startActivity(new Intent(this, RegTwoActivity.class));
        }
    }

}
