/*
 * Drives the login screen: it restores a saved username and password, lets the user switch to
 * student-number login with a school picker popup, and sends either an account/password login
 * request or a social-platform authorization. setup registers click handling, writes a default
 * server address into preferences and calls initData, which restores the checkbox, school label
 * and version text. Password login and social login both end in saveStuInfo, which writes the
 * user's identity and session into SpUtils preferences and DataProvider and then requests
 * splash-image info. The isLock flag stops repeated login taps while a request is pending. The
 * school picker stores the chosen school number under "schoolname", and the login path puts that
 * number in front of the account.
 */
package com.zalvetix.common.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.adapter.SchoolNameAdapter;
import com.zalvetix.common.adapter.SelectServerRcyAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.InitData;
import com.zalvetix.common.domain.SchoolNumberBean;
import com.zalvetix.common.domain.ServersBean;
import com.zalvetix.common.domain.SplashBean;
import com.zalvetix.common.domain.UserBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.common.views.CircleImageView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_psd)
    EditText et_psd;
    @BindView(R.id.tv_signin)
    TextView tv_signin;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.iv_qq)
    CircleImageView iv_qq;
    @BindView(R.id.iv_wechat)
    CircleImageView iv_wechat;
    @BindView(R.id.tv_choose_client)
    TextView tv_choose_client;
    @BindView(R.id.tv_notice_client)
    TextView tv_notice_client;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.cb_login)
    CheckBox cb_login;
    @BindView(R.id.rl_choose_school)
    RelativeLayout rl_choose_school;
    /**
     * True while a password login request is pending, and left true after a successful login. It
     * is reset to false on failed validation, a non-200 response or a network error, so the login
     * button ignores taps until the request has finished.
     */
    private boolean isLock;
    /**
     * Number of the selected school, set by the picker or restored in TestData from the saved
     * "schoolname". The login path checks whether the typed account already starts with it.
     */
    private String mSchoolNumber;
    protected PackageManager packageManager;
    protected PackageInfo packageInfo;
    /**
     * Replaced by the list inflated from the popup layout each time initSelectPopup builds the
     * popup.
     */
    private ListView mTypeLv;
    /**
     * Rebuilt on every tap of tv_school and shown later by popupHandler.
     */
    private PopupWindow typeSelectPopup;
    private RecyclerView lv_service;
    private SelectServerRcyAdapter mServerRcyAdapter;
    /**
     * Server entries shown by selectService; starts empty in setup.
     */
    private List<ServersBean> mData;
    /**
     * Root of the most recently inflated school popup layout; selectService also uses it as its
     * popup content.
     */
    private View view;
    private SchoolNameAdapter testDataAdapter;
    /**
     * School entries built by TestData from two parallel string-array resources.
     */
    private List<SchoolNumberBean> testData;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Forwards activity results to the social SDK so its authorization flow can finish and report
     * to authListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(LoginActivity.this, tv_signin, tv_login, tv_choose_client, iv_wechat, iv_qq,
                tv_notice_client, tv_school);
        // Starts unlocked so the first login tap is handled.
        isLock = false;
        // Prefills the username from DataProvider and the password from the "psd" preference when
        // they are not empty. A successful password login resets "psd" to empty.
        if (!"".equals(DataProvider.getName())) {
            et_username.setText(DataProvider.getName());
        }
        if (!"".equals(SpUtils.getString(LeXunApplication.get(), "psd"))) {
            et_psd.setText(SpUtils.getString(LeXunApplication.get(), "psd"));
        }
        mData = new ArrayList<>();
        mServerRcyAdapter = new SelectServerRcyAdapter(this);

        // Overwrites "serviceIot" with a fixed default address on every setup, so the server
        // checks in onClick find a value. Also sets the "fluent" flag to true.
        SpUtils.setString(getApplicationContext(), "serviceIot", "http://server.example/");
        SpUtils.setBoolean(getApplicationContext(),"fluent",true);

        testDataAdapter = new SchoolNameAdapter(this);
        mTypeLv = new ListView(this);
        // Runs after the adapters exist, because initData may call TestData, which fills testData
        // and tv_school.
        initData();
    }

    /**
     * Message code that tells popupHandler to show the school popup.
     */
    private static final int NOTIFY = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_signin:
                ToastUtil.showLongToastCenter("攻城狮正在努力实现中!");
                break;
            case R.id.tv_school:
                initSelectPopup();
                break;
            case R.id.tv_login:
                // Every login path first needs a non-empty "serviceIot"; without one it shows a
                // toast and sends no request.
                if (TextUtils.isEmpty(SpUtils.getString(LeXunApplication.get(), "serviceIot"))) {
                    ToastUtil.showLongToastCenter("请先选择服务器!");
                    break;
                }
                // A tap while isLock is true does nothing, so only one login request is in flight
                // at a time.
                if (!isLock) {
                    isLock = true;
                    // An empty username or password unlocks, shows a toast and sends nothing.
                    if ("".equals(et_username.getText().toString()) || "".equals(et_psd.getText().toString())) {
                        isLock = false;
                        ToastUtil.showLongToastCenter("账号或密码错误");
                        break;
                    }
                    // In student-number mode a school must be chosen before logging in.
                    if (cb_login.isChecked() && TextUtils.isEmpty(tv_school.getText().toString())) {
                        isLock = false;
                        ToastUtil.showLongToastCenter("请选择学校！");
                        break;
                    }
                    Map<String, String> map = new HashMap<>();
                    // Builds the account in student-number mode. With school number "1001" and
                    // typed "2345", the account sent is "10012345". A typed "10012345" is sent
                    // unchanged because it already starts with the number. The picker sets
                    // mSchoolNumber and the "schoolname" preference together.
                    if (cb_login.isChecked() && !et_username.getText().toString().startsWith(mSchoolNumber)) {
                        map.put("account", SpUtils.getString(LeXunApplication.get(), "schoolname") + et_username.getText().toString());
                    } else {
                        map.put("account", et_username.getText().toString());
                    }
                    map.put("password", et_psd.getText().toString());
                    map.put("client", "2");
                    map.put("setCookie", "false");
                    // Sends the map to the LOGIN address from a new ConstantNetUtils. The result
                    // arrives in the callback below.
                    Net.buildLogin(new ConstantNetUtils(this).LOGIN, map, new NetCallBack<Result<InitData>>() {
                        @Override
                        public void onResponse(Result<InitData> response, int id) {
                            // Only code "200" counts as success. isLock stays true because the
                            // activity finishes.
                            if (response.getCode().equals("200")) {
                                isLock = true;
                                tv_notice.setVisibility(View.INVISIBLE);
                                saveStuInfo(response.getData().getUser().getId() + "", response.getData().getUser().getName() + "",
                                        response.getData().getUser().getSchoolId() + "",
                                        response.getData().getSESSION() + "", response.getData().getUser().getMobile(),response.getData().getUser().getImage(),response.getData().getUser().getUserType());
                                // Resets the saved password preference to empty, stores the typed
                                // username under "name" and passes both values to DataProvider.
                                SpUtils.setString(LeXunApplication.get(), "psd", "");
                                SpUtils.setString(LeXunApplication.get(), "name", et_username.getText().toString());
                                DataProvider.setPsd(et_psd.getText().toString());
                                DataProvider.setName(et_username.getText().toString());
                                SpUtils.setString(LeXunApplication.get(), "sex", response.getData().getUser().getSex() + "");
                                // Saves the current mode under "stunumber", which initData reads
                                // on the next launch to restore the checkbox and school.
                                if (cb_login.isChecked()) {
                                    SpUtils.setBoolean(LeXunApplication.get(), "stunumber", true);
                                } else {
                                    SpUtils.setBoolean(LeXunApplication.get(), "stunumber", false);
                                }
                                // A user of type 5 whose mobile is empty or whose telephone is
                                // "---" goes to BindPhoneActivity; everyone else goes to
                                // MainActivity. Either way this screen finishes.
                                if(response.getData().getUser().getUserType() == 5 && (TextUtils.isEmpty(response.getData().getUser().getMobile()) || "---".equals(response.getData().getUser().getTelephone()))){
                                    startActivity(new Intent(LeXunApplication.get(), BindPhoneActivity.class));
                                }else{
                                    startActivity(new Intent(LeXunApplication.get(), MainActivity.class));
                                }
                                finish();
                            } else {
                                // On failure it unlocks. Code "2" also shows the notice text, a
                                // gray prefix followed by R.string.notice. The server message is
                                // always shown as a toast.
                                isLock = false;
                                if (response.getCode().equals("2")) {
                                    tv_notice.setVisibility(View.VISIBLE);
                                    tv_notice.setText(Html.fromHtml("<font color='#999999'>提示：</font>" + getResources().getString(R.string.notice)));
                                }
                                ToastUtil.showLongToastCenter(response.getMessage());
                            }
                        }

                        @Override
                        public void myError(Call call, Exception e, int id) {
                            // A network failure unlocks and shows the exception text.
                            isLock = false;
                            ToastUtil.showLongToastCenter(e.toString());
                        }
                    });
                }
                break;
            // Both social buttons run the same server check, then ask the SDK for the user's
            // platform profile; the result reaches authListener.
            case R.id.iv_qq:
                if (TextUtils.isEmpty(SpUtils.getString(LeXunApplication.get(), "serviceIot"))) {
                    ToastUtil.showLongToastCenter("请先选择服务器!");
                    break;
                }
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.iv_wechat:
                if (TextUtils.isEmpty(SpUtils.getString(LeXunApplication.get(), "serviceIot"))) {
                    ToastUtil.showLongToastCenter("请先选择服务器!");
                    break;
                }
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
        }

    }

    /**
     * Receives social authorization results. onStart does nothing, and onError and onCancel only
     * show a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // QQ profiles are keyed by "uid". The else branch handles WEIXIN, the only other
            // platform requested in onClick, and uses "unionid". Both pass the icon URL and name
            // on with the type "qq" or "wx".
            if (platform == SHARE_MEDIA.QQ) {
                String uid = data.get("uid");
                String headimage = data.get("iconurl");
                String name = data.get("name");
                isToWebviewRegister(uid, "qq", headimage, name);
            } else {
                String uid = data.get("unionid");
                String headimage = data.get("iconurl");
                String name = data.get("name");
                isToWebviewRegister(uid, "wx", headimage, name);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            ToastUtil.showLongToastCenter(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            ToastUtil.showLongToastCenter("取消");
        }
    };

    /**
     * Asks the CHECKISFIRST address whether this platform id is already registered. Code "200"
     * saves the user, opens MainActivity and finishes. Any other code opens
     * WebViewRegisterActivity with uid, type and name extras and keeps this screen on the back
     * stack.
     */
    private void isToWebviewRegister(String uid, String loginType, String headimage, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("unionId", uid);
        map.put("loginType", loginType);
        map.put("client", "2");
        Net.checkIsToWebView(new ConstantNetUtils(this).CHECKISFIRST, map, new NetCallBack<Result<InitData>>() {
            @Override
            public void onResponse(Result<InitData> response, int id) {
                if (response.getCode().equals("200")) {
                    saveStuInfo(response.getData().getUser().getId() + "", response.getData().getUser().getName()
                            + "", response.getData().getUser().getSchoolId() + "", response.getData().getSESSION() + "",
                            response.getData().getUser().getMobile(),response.getData().getUser().getImage(),response.getData().getUser().getUserType());
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    Intent intent = new Intent(LoginActivity.this, WebViewRegisterActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("type", loginType);
                    intent.putExtra("name", name);
                    startActivity(intent);
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });

    }

    /**
     * Persists the logged-in user's id, name, school, session, phone, type and head image into
     * preferences and DataProvider, then fetches splash-image info. The request sends the
     * currently stored "splashname".
     */
    private void saveStuInfo(String userId, String name, String schoolId, String session, String phone,String iconUrl,int userType) {
        SpUtils.setString(LeXunApplication.get(), "userId", userId);
        SpUtils.setString(LeXunApplication.get(), "userName", name);
        SpUtils.setString(LeXunApplication.get(), "schoolId", schoolId);
        SpUtils.setString(LeXunApplication.get(), "sessionId", session);
        SpUtils.setString(LeXunApplication.get(), "phone", phone);
        SpUtils.setInt(LeXunApplication.get(), "usertype", userType);
        SpUtils.setString(getApplicationContext(), "headImage", iconUrl);
        DataProvider.user = new UserBean(userId);
        DataProvider.setSchoolId(schoolId);
        DataProvider.setSessionId(session);
        DataProvider.setPhone(phone);

        Map<String, String> map = new HashMap<>();
        map.put("imageName", SpUtils.getString(this,"splashname"));
        Net.buildGet(new ConstantNetUtils(this).SPLASH, map, new NetCallBack<Result<SplashBean>>() {

            @Override
            public void onResponse(Result<SplashBean> response, int id) {
                // Codes "200" and "1" store the new URL and file name. Code "0" sets the name to
                // "no.png" but clears the URL only if the name was already "no.png". For example,
                // name "a.png" with code "0" becomes "no.png" and keeps the URL, and a second "0"
                // clears the URL. Other codes change nothing.
                if (response.getCode().equals("200") || response.getCode().equals("1")) {
                    SpUtils.setString(LeXunApplication.get(), "splashurl", response.getData().getUrl());
                    SpUtils.setString(LeXunApplication.get(), "splashname", response.getData().getFileName());
                } else if (response.getCode().equals("0")) {
                    if (SpUtils.getString(LeXunApplication.get(),"splashname").equals("no.png")){
                        SpUtils.setString(LeXunApplication.get(), "splashurl", "");
                    }
                    SpUtils.setString(LeXunApplication.get(), "splashname", "no.png");
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // A network error clears the URL and marks the name "no.png" at once.
                SpUtils.setString(LeXunApplication.get(), "splashurl", "");
                SpUtils.setString(LeXunApplication.get(), "splashname", "no.png");
            }
        });
    }

    /**
     * Rebuilds the school list and popup on each call. The popup is 640 px tall and shown at the
     * bottom through popupHandler after 200 ms. The window is dimmed to alpha 0.5 and restored to
     * 1 on dismiss.
     */
    private void initSelectPopup() {
        TestData();
        view = LayoutInflater.from(this).inflate(R.layout.pop_select_school,
                null);
        mTypeLv = (ListView) view.findViewById(R.id.lv_service);
        mTypeLv.setAdapter(testDataAdapter);
        testDataAdapter.setData(testData);
        testDataAdapter.notifyDataSetChanged();
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps mSchoolNumber and the "schoolname" preference equal, while the label shows
                // the school's display name.
                String value = testData.get(position).getSchool();
                mSchoolNumber = testData.get(position).getSchoolNumber();
                SpUtils.setString(LeXunApplication.get(),"schoolname",mSchoolNumber);
                tv_school.setText(value);
                typeSelectPopup.dismiss();
            }
        });

        typeSelectPopup = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, 640);
        typeSelectPopup.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
        // With the transparent background set, a touch outside the popup dismisses it, which also
        // restores the window alpha.
        typeSelectPopup.setOutsideTouchable(true);
        popupHandler.sendEmptyMessageDelayed(NOTIFY, 200);

        final android.view.WindowManager.LayoutParams params = getWindow()
                .getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        typeSelectPopup
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                    }
                });
    }

    /**
     * Pairs school names and numbers by index, so the number array must have at least as many
     * entries as the name array. The second loop restores the label and mSchoolNumber from the
     * saved "schoolname"; if no number matches, both keep their current values.
     */
    private void TestData() {
        testData = new ArrayList<>();
        String[] school = getResources().getStringArray(R.array.school);
        String[] school_number = getResources().getStringArray(R.array.school_number);
        for (int i = 0; i < Arrays.asList(school).size(); i++) {
            SchoolNumberBean schoolNumberBean = new SchoolNumberBean();
            schoolNumberBean.setSchool(Arrays.asList(school).get(i));
            schoolNumberBean.setSchoolNumber(Arrays.asList(school_number).get(i));
            testData.add(schoolNumberBean);
        }
        for (int i = 0; i < Arrays.asList(school).size(); i++) {
            if (SpUtils.getString(this, "schoolname").equals(testData.get(i).getSchoolNumber())) {
                tv_school.setText(testData.get(i).getSchool());
                mSchoolNumber = testData.get(i).getSchoolNumber();
            }
        }

    }

    /**
     * On NOTIFY, shows typeSelectPopup at the bottom, anchored to a view inflated from the login
     * layout. It runs after initSelectPopup has assigned the popup. Other message codes are
     * ignored.
     */
    private Handler popupHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NOTIFY:
                    View parent = LayoutInflater.from(LeXunApplication.get())
                            .inflate(R.layout.activity_login, null);
                    typeSelectPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Restores the mode saved under "stunumber": a visible school row, a checked box and, through
     * TestData, the saved school; otherwise the row is GONE.
     */
    private void initData() {
        if(SpUtils.getBoolean(this,"stunumber")){
            rl_choose_school.setVisibility(View.VISIBLE);
            cb_login.setChecked(true);
            TestData();
        }else{
            rl_choose_school.setVisibility(View.GONE);
            cb_login.setChecked(false);
        }
        // Shows the package version name. If the lookup fails it prints the stack trace, and the
        // label uses whatever versionName already held.
        packageManager = getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_version.setText("version " + versionName);

        // The listener is attached after the initial setChecked, so startup leaves the username
        // hint as the layout default. Later toggles switch the hint, and unchecking makes the
        // school row INVISIBLE rather than GONE.
        cb_login.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    rl_choose_school.setVisibility(View.VISIBLE);
                    et_username.setHint("请输入学号");
                } else {
                    rl_choose_school.setVisibility(View.INVISIBLE);
                    et_username.setHint("请输入用户名/邮箱/手机号");
                }
            }
        });
    }

    /**
     * Marks the server whose name matches the current label, then shows a bottom popup with `view`
     * as its content and dims the window until it is dismissed.
     */
    private void selectService() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getName().equals(tv_choose_client.getText().toString())) {
                mData.get(i).setSelect(true);
                mServerRcyAdapter.notifyDataSetChanged();
            }
        }
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // 设置点击弹窗外隐藏自身
        popupWindow.setOutsideTouchable(true);
        // 设置位置
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        // 设置背景色
        final android.view.WindowManager.LayoutParams params = getWindow()
                .getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        mServerRcyAdapter.setOnItemClickLitener(new SelectServerRcyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int p) {
                tv_choose_client.setVisibility(View.VISIBLE);
                tv_choose_client.setText(mData.get(p).getName());
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelect(false);
                }
                mData.get(p).setSelect(true);
                mServerRcyAdapter.notifyDataSetChanged();
                if (mData.get(p).getDomain().substring(mData.get(p).getDomain().length() - 1).equals("/")) {
                    SpUtils.setString(getApplicationContext(), "serviceIot", mData.get(p).getDomain());
                } else {
                    SpUtils.setString(getApplicationContext(), "serviceIot", mData.get(p).getDomain() + "/");
                }

                SpUtils.setString(getApplicationContext(), "serviceName", mData.get(p).getName());
                popupWindow.dismiss();
            }
        });
    }

}
