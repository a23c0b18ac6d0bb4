/*
 * Tells the user a verification mail was sent, showing the address in colour, and runs a 60-second
 * countdown on the resend button. The CountDownTimer subclass greys the button and shows the
 * seconds left while ticking, then makes it tappable again on finish. A resend tap only starts a
 * new countdown once isOver has been set by a finished run.
 */
package com.zalvetix.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.utils.HxUtils;

public class SendToMailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_mid)
    TextView tv_mid;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    private TimeCount time;
    /**
     * Set true by TimeCount.onFinish; onClick checks it before restarting the timer.
     */
    private boolean isOver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tomail;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, tv_close, btnGetcode);
        initView();
    }

    private void initView() {
        String email="user@mail.example";
        // The address passes through HxUtils.settingemail before being placed in a coloured font
        // tag that Html.fromHtml renders.
        tv_mid.setText(Html.fromHtml("我们已向你的<font color='#08b2e3'>" + HxUtils.settingemail(email) + "</font>" + "邮箱发送了一封验证邮件、请注意查收"));
        // 60000 ms in total with a tick every 1000 ms gives one label update per second.
        time = new TimeCount(60000, 1000);
        time.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                Intent intent=new Intent(this,LoginActivity.class);
                // CLEAR_TOP finishes any activities above an existing LoginActivity in the task,
                // so this and earlier registration screens are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.btn_getcode:
                if (isOver) {
                    time = new TimeCount(60000, 1000);
                    time.start();
                }
                break;
        }
    }

    /**
     * Inner class, so it can reach btnGetcode, isOver and the activity's resources.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            isOver = true;
            btnGetcode.setText("重新获取验证码");
            btnGetcode.setClickable(true);
            btnGetcode.setTextColor(getResources().getColor(R.color.tv_black));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Made unclickable on each tick, which keeps taps from reaching onClick while the
            // count runs.
            btnGetcode.setClickable(false);
            btnGetcode.setTextColor(getResources().getColor(R.color.tv_grey));
            // Whole seconds by integer division, for example 45999 ms left shows 45.
            btnGetcode.setText(millisUntilFinished / 1000 + " S重新发送");
        }
    }
}
