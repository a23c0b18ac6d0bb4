/*
 * Drives the personal settings screen. setup reads the stored user type, user name, head image
 * path and fluent-video flag from preferences to fill the views, and shows the size of the app
 * cache directory. Taps on the rows open the matching screens. The cache row opens a bottom
 * confirmation popup; confirming clears Glide's memory cache and the cache directory's contents,
 * then measures the directory again. The logout button posts to the logout endpoint. On a
 * successful reply it blanks the session entries and restarts at the login screen in a fresh task.
 * isTeacher, set in setup, picks both the info row label and which info screen opens.
 */
package com.zalvetix.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.AboutProActivity;
import com.zalvetix.common.ui.CertificateActivity;
import com.zalvetix.common.ui.FeedBackActivity;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.ui.ReBindPhoneActivity;
import com.zalvetix.common.ui.RePsdActivity;
import com.zalvetix.common.ui.StuInfoActivity;
import com.zalvetix.common.ui.UsualProActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.common.views.CircleImageView;
import com.zalvetix.common.widget.EmptyView;
import com.zalvetix.teacher.TeacherInfoActivity;
import com.suke.widget.SwitchButton;

import java.io.File;

import okhttp3.Call;

//我的
public class MineFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_stu_info)
    TextView tv_stu_info;
    @BindView(R.id.rl_feedback)
    RelativeLayout rl_feedback;
    @BindView(R.id.rl_usual_pro)
    RelativeLayout rl_usual_pro;
    @BindView(R.id.rl_repsd)
    RelativeLayout rl_repsd;
    @BindView(R.id.rl_stu_info)
    RelativeLayout rl_stu_info;
    @BindView(R.id.rl_rebind)
    RelativeLayout rl_rebind;
    @BindView(R.id.rl_aboutpro)
    RelativeLayout rl_aboutpro;
    @BindView(R.id.rl_my_book)
    RelativeLayout rl_my_book;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.rl_switch)
    RelativeLayout rl_switch;
    @BindView(R.id.switch_button1)
    SwitchButton switchButton1;
    @BindView(R.id.switch_button_video)
    SwitchButton switch_button_video;
    @BindView(R.id.rl_switch1)
    RelativeLayout rl_switch1;
    @BindView(R.id.iv_head_image)
    CircleImageView iv_head_image;
    @BindView(R.id.tv_changeimage)
    TextView tv_changeimage;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.rl_to_line)
    RelativeLayout rl_to_line;
    @BindView(R.id.btn_out_login)
    Button btn_out_login;

    /**
     * True when the stored usertype is 4. It is set in setup and read by onClick, so a changed
     * user type only takes effect after setup runs again.
     */
    private boolean isTeacher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        // Only the views listed here send their taps to onClick; the switch rows and the other
        // bound views get no click handling from this call.
        ViewHelper.click(this, rl_stu_info, rl_rebind, rl_repsd, rl_feedback, rl_usual_pro, rl_aboutpro, rl_my_book, rl_to_line, btn_out_login);
        // getInt falls back to 0 when no usertype is stored, so a missing value counts as not a
        // teacher.
        isTeacher = SpUtils.getInt(context, "usertype") == 4;
        tv_stu_info.setText(isTeacher ? "教师信息" : "学生信息");
        username.setText(SpUtils.getString(context, "userName"));
        RequestOptions options = new RequestOptions().placeholder(getResources().getDrawable(R.drawable.headimage));
        // The image address is the stored serviceIot prefix joined straight to the stored
        // headImage path, with no separator added. The headimage drawable shows until the load
        // completes.
        Glide.with(context).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + SpUtils.getString(context, "headImage")).apply(options).into(iv_head_image);
        // VideoPlayerActivity plays the fluent stream while "fluent" is true.
        switch_button_video.setChecked(SpUtils.getBoolean(context, "fluent"));
        // Each toggle is written at once through the application context, so the choice is kept
        // after this fragment is gone.
        switch_button_video.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SpUtils.setBoolean(LeXunApplication.get(), "fluent", isChecked);
            }
        });
        // Shows the recursive byte total of the cache directory, e.g. 1,572,864 bytes is shown as
        // 1.50MB.
        tv_cache.setText(HxUtils.sizeFormatNum2String(fileSize(context.getCacheDir())));
    }

    /**
     * Returns the length of a plain file. For a directory it returns the sum over everything below
     * it, recursing into subdirectories. A directory whose listing fails (listFiles gives null)
     * adds 0.
     */
    private long fileSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += fileSize(f);
            }
        }
        return size;
    }

    /**
     * Empties dir depth first, so each subdirectory is cleared before its own delete call, but dir
     * itself stays in place. Delete results are ignored, so anything that survives still counts in
     * the size measured afterwards.
     */
    private void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteFiles(f);
                }
                f.delete();
            }
        }
    }

    /**
     * Shows the clear-cache confirmation as a full-width popup anchored to the bottom of
     * scrollView. The layout's btn_camera view is reused as the confirm button and relabelled.
     */
    private void sureToClean() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_clean_cache, null);
        TextView btnSure = view.findViewById(R.id.btn_camera);
        btnSure.setText("清除缓存");
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // Outside touches close the popup. The transparent background set just above goes with
        // this, as older platform versions dismiss on outside touch only when a background is
        // present.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(scrollView, Gravity.BOTTOM, 0, 0);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first, then Glide's in-memory cache is cleared and the files
                // are deleted. Only after that is the size measured again, so the label shows what
                // remains.
                popupWindow.dismiss();
                Glide.get(context).clearMemory();
                deleteFiles(context.getCacheDir());
                tv_cache.setText(HxUtils.sizeFormatNum2String(fileSize(context.getCacheDir())));
                ToastUtil.showLongToastCenter("清除成功");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The teacher flag chooses between the two info screens, and an id
        // not listed here does nothing.
        switch (v.getId()) {
            case R.id.rl_stu_info:
                startActivity(new Intent(context, isTeacher ? TeacherInfoActivity.class : StuInfoActivity.class));
                break;
            case R.id.rl_rebind:
                startActivity(new Intent(context, ReBindPhoneActivity.class));
                break;
            case R.id.rl_repsd:
                startActivity(new Intent(context, RePsdActivity.class));
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(context, FeedBackActivity.class));
                break;
            case R.id.rl_usual_pro:
                startActivity(new Intent(context, UsualProActivity.class));
                break;
            case R.id.rl_aboutpro:
                startActivity(new Intent(context, AboutProActivity.class));
                break;
            case R.id.rl_my_book:
                startActivity(new Intent(context, CertificateActivity.class));
                break;
            case R.id.rl_to_line:
                sureToClean();
                break;
            case R.id.btn_out_login:
                // Sends an empty form POST carrying the session cookie. Local state is reset only
                // in onResponse, which Net delivers on the main thread after a 2xx reply that
                // parsed.
                Net.buildNoMap(new ConstantNetUtils().LOGOUT, LeXunApplication.get(), new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result response, int id) {
                        // userId, schoolId, sessionId and headImage are overwritten with empty
                        // strings rather than removed. Other keys, such as userName and usertype,
                        // are kept.
                        SpUtils.setString(LeXunApplication.get(), "userId", "");
                        SpUtils.setString(LeXunApplication.get(), "schoolId", "");
                        SpUtils.setString(LeXunApplication.get(), "sessionId", "");
                        SpUtils.setString(LeXunApplication.get(), "headImage", "");
                        Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                        // CLEAR_TASK only takes effect together with NEW_TASK. Together they
                        // remove the task's existing activities, so Back from the login screen
                        // cannot return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
                break;
        }
    }
}
