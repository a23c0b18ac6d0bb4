/*
 * Shows the user's bound phone number, passed through HxUtils.settingphone, and offers two
 * actions: rebind or remove the binding. Rebind launches BindPhoneActivity under request code 333,
 * and when a result for that code returns, newData re-reads the phone from DataProvider and
 * refreshes the display. Removing the binding posts the user id to the unbind endpoint, then calls
 * logout, blanks the stored session preferences and opens LoginActivity in a fresh task.
 */
package com.zalvetix.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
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
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

//重新绑定手机
public class ReBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_rebind)
    TextView tv_rebind;
    @BindView(R.id.tv_deleteBind)
    TextView tv_deleteBind;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebind;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 333 matches the startActivityForResult call in onClick. The result code and data
        // are ignored, so the number is re-read even if the user backed out of BindPhoneActivity
        // without changing anything.
        switch (requestCode){
            case 333:
                newData();
                break;
        }
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Click handling is registered before newData, and both run once per setup.
        ViewHelper.click(this,tv_rebind,iv_back,tv_deleteBind);
        newData();
    }

    private void newData() {
        // With an empty or null phone the view is left as it was rather than cleared, so a refresh
        // after the phone is removed still shows the old text.
        if(!TextUtils.isEmpty(DataProvider.getPhone())) {
            tv_phone.setText(HxUtils.settingphone(DataProvider.getPhone()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_rebind:
                Intent intent = new Intent(this,BindPhoneActivity.class);
                intent.putExtra("rebind","come");
                // The "rebind" extra with value "come" is what BindPhoneActivity receives to tell
                // this launch apart from others.
                startActivityForResult(intent,333);
                break;
            case R.id.tv_deleteBind:
                // The user id is the only parameter of the unbind request.
                final Map<String,String> map = new HashMap<>();
                map.put("userId",DataProvider.getUser_Id());
                // Unbinding and logout are chained: logout runs only after the unbind call returns
                // code 200. Any other code leaves the screen unchanged; an error in either call is
                // shown and leaves it unchanged too.
                Net.build(new ConstantNetUtils().DELETEBIND, map, new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result response, int id) {
                        if(response.getCode().equals("200")){
                            //解绑成功
                            Net.buildNoMap(new ConstantNetUtils().LOGOUT, getApplicationContext(), new NetCallBack<Result>() {
                                @Override
                                public void onResponse(Result response, int id) {
                                    // The logout reply's code is not checked; any response
                                    // reaching onResponse is treated as a completed unbind.
                                    ToastUtil.showLongToastCenter("解绑成功");
                                    // These four preference keys are overwritten with empty
                                    // strings rather than removed.
                                    SpUtils.setString(getApplicationContext(),"userId","");
                                    SpUtils.setString(getApplicationContext(),"schoolId","");
                                    SpUtils.setString(getApplicationContext(),"sessionId","");
                                    SpUtils.setString(getApplicationContext(),"headImage","");
                                    Intent intent = new Intent(LeXunApplication.get(),LoginActivity.class);
                                    // NEW_TASK together with CLEAR_TASK wipes the existing back
                                    // stack, this screen included, so back from the login screen
                                    // cannot return to the unbound account's screens.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                                @Override
                                public void myError(Call call, Exception e, int id) {
                                    ToastUtil.showLongToastCenter(e.getMessage());
                                }
                            });
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        ToastUtil.showLongToastCenter(e.getMessage());
                    }
                });
                break;
        }
    }
}
