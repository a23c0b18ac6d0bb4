/*
 * Binds or changes the user's phone number through an SMS code. The "rebind" extra picks the title
 * and whether back is shown, and two text watchers enable the get-code view and tint the confirm
 * button from the input lengths. Sending a code posts userId and mobile, and a "200" reply starts
 * a 60-second TimeCount guarded by isOver so only one countdown runs at a time. Confirming posts
 * userId, mobile and code, and a "200" reply stores the phone in DataProvider and preferences,
 * then returns to MainActivity and finishes.
 */
package com.zalvetix.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_passnum)
    EditText et_passnum;
    @BindView(R.id.tv_getnum)
    TextView tv_getnum;
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    @BindView(R.id.title)
    TextView tv_title;//抬头
    @BindView(R.id.iv_bind_back)
    ImageView iv_back;//返回
    /**
     * A null or empty value means a first binding, and any non-empty value means changing the
     * number.
     */
    private String isRebind;
    private TimeCount time;
    /**
     * True while no countdown is running. The send callback sets it false when it starts
     * TimeCount, and onFinish sets it back to true.
     */
    private boolean isOver = true;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(BindPhoneActivity.this,tv_getnum,btn_sure,iv_back);
        if (getIntent() != null){
            isRebind = getIntent().getStringExtra("rebind");
        }
        initData();
    }

    private void initData() {
        if (TextUtils.isEmpty(isRebind)){
            tv_title.setText("绑定手机号码");
            // On a first binding the back arrow is hidden, so this screen offers no back button of
            // its own.
            iv_back.setVisibility(View.GONE);
        }else{
            tv_title.setText("更换手机号码");
            iv_back.setVisibility(View.VISIBLE);
        }

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length check uses exactly 11 characters: 10 or 12 both grey out the get-code
                // view and stop it taking clicks.
                if (11 == et_phone.getText().toString().length()){
                    tv_getnum.setTextColor(getResources().getColor(R.color.text_bottom));
                    tv_getnum.setClickable(true);
                }else{
                    tv_getnum.setTextColor(getResources().getColor(R.color.bg_grey1));
                    tv_getnum.setClickable(false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                
            }
        });
        et_passnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the background changes here, and btn_sure stays clickable. onClick checks
                // the code length by itself.
                if (6 == et_passnum.getText().toString().length() && et_phone.getText().toString().length() == 11){
                    btn_sure.setBackground(getResources().getDrawable(R.drawable.shape_content_blue));
                }else{
                    btn_sure.setBackground(getResources().getDrawable(R.drawable.shape_grey2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_bind_back:
                onBackPressed();
                break;
            case R.id.tv_getnum:
                // The length is checked again here before any request is sent.
                if (11 == et_phone.getText().toString().length()){
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userId", DataProvider.getUser_Id());
                    map.put("mobile", et_phone.getText().toString());
                    Net.build(new ConstantNetUtils().SENDMESSAGE, map, new NetCallBack<Result>() {

                        @Override
                        public void myError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(Result response, int id) {
                            // "318" means the number is already bound; another failing code shows
                            // the server's message. "200" is reported as sent and starts the
                            // countdown.
                            if (response.getCode().equals("318")){
                                ToastUtil.showShortToastCenter("该手机号已经被绑定");
                            }else if (!response.getCode().equals("200")){
                                ToastUtil.showShortToastCenter(response.getMessage());
                            }else{
                                ToastUtil.showShortToastCenter("发送成功");
                                if (isOver) {
                                    isOver = false;
                                    // 60000 ms with 1000 ms ticks. Each tick shows whole seconds
                                    // left, for example 59400 ms shows "59秒".
                                    time = new TimeCount(1000 * 60, 1000);
                                    time.start();
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.btn_sure:
                // Only the code's length of 6 is checked here. The phone is sent as typed, without
                // the 11-character check.
                if (6 == et_passnum.getText().toString().length()){
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userId", DataProvider.getUser_Id());
                    map.put("mobile", et_phone.getText().toString());
                    map.put("verificode", et_passnum.getText().toString());
                    Net.build(new ConstantNetUtils().MESSAGECODE, map, new NetCallBack<Result>() {

                        @Override
                        public void myError(Call call, Exception e, int id) {
                            // Here, unlike the code request, a network failure shows the
                            // exception's message to the user.
                            ToastUtil.showShortToastCenter(e.getMessage());
                        }

                        @Override
                        public void onResponse(Result response, int id) {
                            if (response.getCode().equals("200")){
                                DataProvider.setPhone(et_phone.getText().toString());
                                SpUtils.setString(LeXunApplication.get(),"phone",et_phone.getText().toString());
                                ToastUtil.showShortToastCenter("绑定成功");
                                //跳转
                                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                                // CLEAR_TOP finishes any activities above an existing
                                // MainActivity, and finish() also removes this screen.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }else{
                                // Every non-"200" reply is reported as a wrong code, whatever its
                                // actual reason.
                                ToastUtil.showShortToastCenter("验证码输入错误");
                            }
                        }
                    });
                }
                break;
        }
    }
    /**
     * An inner, non-static class, so its callbacks can update tv_getnum and reset isOver on the
     * activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick makes the view unclickable again, so it stays disabled for the whole
            // countdown.
            tv_getnum.setClickable(false);
            tv_getnum.setTextColor(getResources().getColor(R.color.tv_grey));
            tv_getnum.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Resetting isOver lets the next successful send start a new countdown.
            isOver = true;
            tv_getnum.setText("重新获取验证码");
            tv_getnum.setClickable(true);
            tv_getnum.setTextColor(getResources().getColor(R.color.text_bottom));
        }
    }
}
