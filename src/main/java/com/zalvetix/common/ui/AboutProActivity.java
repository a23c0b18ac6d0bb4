/*
 * Shows an about screen with the app logo, the installed version name and a release date from the
 * server, and lets the user check for and download an update. setup registers the click targets
 * and calls initData, which reads the installed versionName, loads the logo from two stored
 * strings and requests the version date. Tapping the update view posts the current version and,
 * when the server reports a newer one, opens a full-screen popup. Confirming in that popup goes
 * through myPermission, and either its direct branch or onRequestPermissionsResult starts
 * UpdateService, disables the update view and dismisses the popup. The download path reads mUrl
 * and mPopupWindow, so it relies on an update check having returned data and a popup having been
 * shown first.
 */
package com.zalvetix.common.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.VersionDataBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.service.UpdateService;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Implementing OnRequestPermissionsResultCallback makes the storage request in myPermission report
 * back to onRequestPermissionsResult in this same activity.
 */
public class AboutProActivity extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.tv_content)
    TextView tv_content_mid;
    /**
     * These popup views are looked up again each time showDialogUpdate inflates a new layout, so
     * they only point at the most recently shown popup.
     */
    private TextView btn_cancel;//取消
    private TextView btn_sure;//确定
    private PopupWindow mPopupWindow;
    private TextView tv_new_version;//新版本
    private TextView tv_size;//新版本大小
    private TextView tv_content;//更新内容
    protected PackageManager packageManager;
    protected PackageInfo packageInfo;
    /**
     * Relative download path from the latest update check that returned data; it stays null until
     * then and is always prefixed with the stored "serviceIot" string before use.
     */
    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_pro;
    }
    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // onClick below handles exactly these two ids, the back arrow and the update text.
        ViewHelper.click(AboutProActivity.this,iv_back,tv_update);
        initData();
    }
    private void initData() {
        packageManager = getPackageManager();
        try {
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            // versionName is not declared in this class. Appending "" turns a null versionName
            // into the text "null", and a NameNotFoundException leaves its previous value in
            // place.
            versionName =  packageInfo.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        RequestOptions options = new RequestOptions();
        // The image address is the stored "serviceIot" string followed by the stored "logo"
        // string, with no separator added between them.
        Glide.with(this).load(SpUtils.getString(LeXunApplication.get(),"serviceIot")+SpUtils.getString(AboutProActivity.this,"logo")).apply(options).into(iv_logo);
        tv_content_mid.setText(getResources().getString(R.string.aboutpro_hunan_content));
        Map<String, String> map = new HashMap<String, String>();
        // The request sends the installed version with type "1". The server's reply only supplies
        // the date shown next to it.
        map.put("version", versionName);
        map.put("type", "1");
        Net.build(new ConstantNetUtils().GETVERSIONTIME, map, new NetCallBack<Result<VersionDataBean>>() {

            @Override
            public void myError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Result<VersionDataBean> response, int id) {
                // Only code "200" updates the label. Any other code, and any network error
                // (myError is empty), leaves tv_version as the layout set it.
                if (response.getCode().equals("200")){
                    try {
                        // The creation time is parsed and reformatted with the same "yyyy-MM-dd"
                        // pattern, giving text of the form "version <name> (<date>)". A
                        // ParseException leaves the label unchanged.
                        tv_version.setText("version "+versionName+" ("+HxUtils.dateToString(HxUtils.stringToDate(response.getData().getCreatTime(),"yyyy-MM-dd"),"yyyy-MM-dd")+")");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_update:
                // The update check sends "client" as "1" and the installed version, and the reply
                // decides between login, the update popup and the up-to-date toast.
                Map<String, String> map = new HashMap<String, String>();
                map.put("client", "1");
                map.put("version", versionName);
                Net.build(new ConstantNetUtils().GETVERSION,map, new NetCallBack<Result<VersionDataBean>>() {

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Result<VersionDataBean> response, int id) {
                        // Code "316" sends the user to LoginActivity. CLEAR_TASK only takes effect
                        // together with NEW_TASK, and the two flags make login the only activity
                        // left in the new task.
                        if (response.getCode().equals("316")){
                            Intent intent = new Intent(LeXunApplication.get(),LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }else if (response.getData() != null){
                            mUrl = response.getData().getUpdateUrl();
                            // Only a result of exactly 1 opens the popup. Any other result shows
                            // the already-latest toast.
                            int result = HxUtils.VersionComparison(response.getData().getVersionCode(),versionName);
                            if (result == 1){
                                // The size is turned into a string here and parsed back with
                                // Long.parseLong inside showDialogUpdate before it is formatted.
                                showDialogUpdate(response.getData().getVersionCode(),response.getData().getVersionBig()+"",
                                        response.getData().getUpdateInfo(),response.getData().getVersionType());
                            }else{
                                ToastUtil.showLongToastCenter("当前已经是最新版本！");

                            }

                        }
                    }
                });
                break;

        }
    }
    //更新
    private void showDialogUpdate(String newVersion, String size, String content, final String type) {
        // Each call inflates a fresh layout and builds a new PopupWindow. The earlier window is
        // not dismissed here, so mPopupWindow always refers to the latest one.
        View rootview = LayoutInflater.from(AboutProActivity.this).inflate(R.layout.popwindow_personal_info_write, null);
        btn_sure = (TextView) rootview.findViewById(R.id.btn_sure);
        btn_cancel = (TextView) rootview.findViewById(R.id.btn_cancel);
        tv_new_version = (TextView) rootview.findViewById(R.id.tv_update_title);
        tv_size = (TextView) rootview.findViewById(R.id.tv_update_msg_size);
        tv_content = (TextView) rootview.findViewById(R.id.tv_update_content);
        tv_new_version.setText("最新版本：V" + newVersion);
        tv_size.setText("版本大小：" + HxUtils.sizeFormatNum2String(Long.parseLong(size)));
        tv_content.setText("更新内容：" + content);
        // MATCH_PARENT in both directions makes the popup cover the whole window, and its
        // semi-transparent background acts as a dim layer.
        mPopupWindow = new PopupWindow(rootview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        //刷新状态
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // An alpha of 100 out of 255 leaves the background about 39% opaque.
        rootview.getBackground().setAlpha(100);//0~255表示透明度
//强制升级
        if (type.equals("1")){
            // With cancel gone, the confirm button is the only button left in the popup.
            btn_cancel.setVisibility(View.GONE);
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming does not download directly: myPermission either starts the download
                // or first asks for storage access.
                myPermission();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first entry is checked, which is WRITE_EXTERNAL_STORAGE because myPermission
        // lists it first. An empty array, as when the request is cancelled, counts as denied.
        boolean albumAccepted = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        if (albumAccepted){
            Intent i = new Intent(getApplicationContext(), UpdateService.class);
            // The same "serviceIot" prefix used for the logo is put in front of the relative path
            // from the update check.
            i.putExtra("apkUrl",SpUtils.getString(LeXunApplication.get(),"serviceIot")+mUrl);
            startService(i);
            // Disabling the update view stops a second download from being started on this screen
            // while this activity lives.
            tv_update.setClickable(false);
            mPopupWindow.dismiss();
        }else{
            ToastUtil.showLongToastCenter("请打开权限");
        }
    }
    /**
     * 权限
     */
    public void myPermission() {
        // Below API 23 storage access is granted at install time, so only newer systems take the
        // runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ActivityCompat.checkSelfPermission(AboutProActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                String[] mPermissionList = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                // Both read and write storage are requested. The answer arrives asynchronously in
                // onRequestPermissionsResult, so the popup stays open until then.
                ActivityCompat.requestPermissions(AboutProActivity.this, mPermissionList, 123);
            } else {
                // The permission is already held, so the download starts right away, the same way
                // the permission callback starts it.
                Intent i = new Intent(getApplicationContext(), UpdateService.class);
                i.putExtra("apkUrl",SpUtils.getString(LeXunApplication.get(),"serviceIot")+mUrl);
                startService(i);
                tv_update.setClickable(false);
                mPopupWindow.dismiss();
            }
        }else {
            Intent i = new Intent(getApplicationContext(), UpdateService.class);
            i.putExtra("apkUrl",SpUtils.getString(LeXunApplication.get(),"serviceIot")+mUrl);
            startService(i);
            tv_update.setClickable(false);
            mPopupWindow.dismiss();
        }

    }
}
