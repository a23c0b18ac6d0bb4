/*
 * Lets the user change their password. Tapping send validates the three fields in a fixed order
 * and shows a toast for the first check that fails. When all checks pass, it posts the old and new
 * passwords with the user id to one of two endpoints, chosen by the stored usertype. A reply code
 * of 312 is reported as a wrong password. Any other code stores the new password in DataProvider,
 * blanks the saved "psd" preference and leaves the screen.
 */
package com.zalvetix.common.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RePsdActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_psd)
    EditText et_psd;
    @BindView(R.id.et_new_psd)
    EditText et_new_psd;
    @BindView(R.id.et_sure_psd)
    EditText et_sure_psd;

    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * Endpoint chosen at send time from usertype; it is set and read only inside the send click.
     */
    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_psd;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this,iv_back,tv_send);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                // Only the first failing check is reported. For example, an empty current password
                // with mismatched new passwords shows just the "enter current password" toast.
                if(TextUtils.isEmpty(et_psd.getText().toString())){
                    ToastUtil.showLongToastCenter("请输入当前密码");
                }else if(TextUtils.isEmpty(et_new_psd.getText().toString())){
                    ToastUtil.showLongToastCenter("请输入新密码");
                }else if(!HxUtils.isPassword(et_new_psd.getText().toString())){
                    ToastUtil.showLongToastCenter("请输入正确的密码");
                }
                else if(TextUtils.isEmpty(et_sure_psd.getText().toString())){
                    ToastUtil.showLongToastCenter("请确认您的新密码");
                }else if(!et_sure_psd.getText().toString().equals(et_new_psd.getText().toString())){
                    ToastUtil.showLongToastCenter("请确认密码一致");
                }else{
                    Map<String,String> map = new HashMap<>();
                    map.put("oldPwd",et_psd.getText().toString());
                    // newPwd is taken from the confirmation field, which the previous check
                    // guarantees equals the new-password field.
                    map.put("newPwd",et_sure_psd.getText().toString());
                    // usertype 4 selects the teacher endpoint, which receives the id under the key
                    // "useId". Every other value, including whatever SpUtils returns when usertype
                    // is unset, uses RE_PSD with "userId".
                    if(SpUtils.getInt(this,"usertype") == 4){
                        mUrl = new ConstantNetUtils().RE_TEACHER_PSD;
                        map.put("useId", DataProvider.getUser_Id());
                    }else{
                        mUrl = new ConstantNetUtils().RE_PSD;
                        map.put("userId", DataProvider.getUser_Id());
                    }
                    Net.build(mUrl, map, new NetCallBack<Result>() {
                        @Override
                        public void onResponse(Result response, int id) {
                            // Only 312 counts as failure; every other code, not just 200, takes
                            // the success branch.
                            if(response.getCode().equals("312")){
                                ToastUtil.showLongToastCenter("请输入正确的密码");
                            }else{
                                ToastUtil.showLongToastCenter("修改密码成功");
                                // The new password is read again from the view, which still holds
                                // what was sent unless it was edited while the request was in
                                // flight.
                                DataProvider.setPsd(et_sure_psd.getText().toString());
                                SpUtils.setString(LeXunApplication.get(),"psd","");
                                onBackPressed();
                            }
                        }
                        @Override
                        public void myError(Call call, Exception e, int id) {

                        }
                    });
                }
                break;
        }
    }
}
