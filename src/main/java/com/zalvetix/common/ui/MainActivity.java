/*
 * Runs the app's main screen: a four-tab bottom bar that swaps fragments in the content frame,
 * plus start-up requests for sign-in status, config values and the latest app version. setup keeps
 * a fixed order: initFragment fills fragmentList before initListener indexes it and shows the
 * first tab, then the requests fire and the sign-in popup is built. The network callbacks never
 * open popups themselves; they post delayed messages to popupHandler, which shows the weekly
 * sign-in popup (0), dismisses it (1) or shows the update popup (2). Installing an update passes a
 * storage-permission check before UpdateService is started, and Back must be pressed twice within
 * two seconds to quit.
 */
package com.zalvetix.common.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.CheckSignBean;
import com.zalvetix.common.domain.ConfigBean;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.MookConfigBean;
import com.zalvetix.common.domain.VersionDataBean;
import com.zalvetix.common.domain.WeekSignInBean;
import com.zalvetix.common.fragment.HomePageFragment;
import com.zalvetix.common.fragment.MessageFragment;
import com.zalvetix.common.fragment.MineFragment;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.service.UpdateService;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.common.widget.ExpandViewRect;
import com.zalvetix.student.StudyFragment;
import com.zalvetix.teacher.ClassFragment;
import com.zalvetix.teacher.TeacherMessageFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Declares View.OnClickListener, but its onClick body is empty; the tabs and popup buttons all use
 * their own anonymous listeners.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.rb_homepage)
    RadioButton rb_homepage;
    @BindView(R.id.rb_tourism)
    RadioButton rb_tourism;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    /**
     * Index into fragmentList, 0 to 3, set from the checked tab in the RadioGroup listener.
     */
    private int position;
    /**
     * The fragment currently shown; switchFragment hides it before showing another, and does
     * nothing when asked for this same fragment again.
     */
    private Fragment tempFragment;
    List<BaseFragment> fragmentList;
    /**
     * Starts as "homepage" so that the first switchFragment call in initListener registers
     * HomePageFragment under the tag that the rb_homepage click listener later looks up.
     */
    private String tag = "homepage";
    private FragmentTransaction ft;
    /**
     * Sign-in popup and its content view, created at the end of setup and filled and shown by
     * isSignin.
     */
    private PopupWindow popupWindow;
    private View view;
    /**
     * Runs on the main looper, so the network callbacks only queue message codes here and the
     * popup work happens in this one place.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 0 is queued by checkisSignIn after 1000 ms, code 1 by toSignIn after a
            // successful sign-in, code 2 by initUpdateData after 2000 ms.
            switch (msg.what) {
                //签到提示框
                case 0:
                    isSignin();
                    break;
                //隐藏签到提示框
                case 1:
                    // Dismissing fires the OnDismissListener set in isSignin, which puts the
                    // window alpha back to 1.
                    popupWindow.dismiss();
                    break;
                //显示版本更新提示框
                case 2:
                    // mPopupWindow must exist by now; showDialogUpdate creates it immediately
                    // after message 2 is queued, and the delay gives it that time.
                    mPopupWindow.showAtLocation(LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow_personal_info_write, null), Gravity.CENTER, 0, 0);


                    break;
            }
        }
    };


    private TextView btn_sure;
    private TextView btn_cancel;
    private TextView tv_new_version;
    private TextView tv_size;
    private TextView tv_content;
    /**
     * Update popup, rebuilt by showDialogUpdate each time and dismissed by its cancel button or by
     * startToUpdata.
     */
    private PopupWindow mPopupWindow;

    /**
     * Update path from the version response; startToUpdata prefixes it with the stored
     * "serviceIot" value to form the download address.
     */
    private String mUrl;
    protected PackageManager packageManager;
    protected PackageInfo packageInfo;
    /**
     * Static, so it is shared by every instance of this activity; it stays true for 2000 ms after
     * the first Back press.
     */
    private static boolean isExit = false;
    /**
     * Any message clears isExit; exit posts one 2000 ms after the first Back press.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    /**
     * Milliseconds derived from the "app.online.time" config value in getConfig.
     */
    long time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, rb_homepage);
        // For usertype 4 the second tab is relabelled, and initFragment picks different fragments
        // for tabs 1 and 2 from the same value.
        if (SpUtils.getInt(this, "usertype") == 4) {
            rb_tourism.setText("课程");
        }
        //版本更新
        initFragment();
        // initFragment, just above, has to run first because initListener indexes fragmentList and
        // shows entry 0 straight away.
        initListener();
        initUpdateData();

        //查看是否签到
        checkisSignIn();
        // Both calls only store their results through SpUtils; their error callbacks are empty, so
        // a failed request leaves the earlier stored values in place.
        getMoocConfig();
        getConfig();
        // Built after checkisSignIn has started its request; isSignin reads view and popupWindow
        // only when message 0 arrives, at least 1000 ms later.
        view = LayoutInflater.from(this).inflate(R.layout.popwindow_signin, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Asks the server whether the user has signed in today and, if not, opens the sign-in popup
     * through popupHandler.
     */
    private void checkisSignIn() {
        // Users with usertype 4 never get the sign-in check or popup.
        if (SpUtils.getInt(getApplicationContext(), "usertype") != 4) {
            Map<String, String> map = new HashMap<>();

            map.put("userId", DataProvider.getUser_Id());
            Net.build(new ConstantNetUtils().CHECK_SIGNIN, map, new NetCallBack<Result<CheckSignBean>>() {
                @Override
                public void onResponse(Result<CheckSignBean> response, int id) {

                    // Code "316" sends the user to LoginActivity with NEW_TASK and CLEAR_TASK,
                    // which empties the task so this screen is not returned to.
                    if ("316".equals(response.getCode())) {
                        Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    } else if (!"200".equals(response.getCode()) || !"hasSign".equals(response.getData().getResult())) {
                        // Because of the ||, getData is read only when the code is "200"; any
                        // other code, or a result other than "hasSign", queues message 0 and the
                        // popup opens one second later.
                        popupHandler.sendEmptyMessageDelayed(0, 1000);

                        if (SpUtils.getString(getApplicationContext(), "isToUpdate").equals("1")) {

                        }
                    }
                }

                @Override
                public void myError(Call call, Exception e, int id) {

                }
            });
        }
    }

    /**
     * Fetches two server config values by key and stores them through SpUtils for use elsewhere.
     */
    private void getConfig() {
        Map<String, String> map = new HashMap<>();

        map.put("key", "app.online.time");
        Net.build(new ConstantNetUtils().GETCONFIG, map, new NetCallBack<Result<ConfigBean>>() {
            @Override
            public void onResponse(Result<ConfigBean> response, int id) {
                if (response.getCode().equals("200")) {
                    // The value is taken as minutes and turned into milliseconds, for example "30"
                    // gives 30 * 60 * 1000 = 1,800,000.
                    time = Integer.parseInt(response.getData().getValue()) * 60 * 1000;
                    SpUtils.setConfigTime(time);
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });

        Map<String, String> map1 = new HashMap<>();

        // Same GETCONFIG endpoint as above with a different key; the two requests run
        // independently and either may finish first.
        map1.put("key", "video.update.frequency");
        Net.build(new ConstantNetUtils().GETCONFIG, map1, new NetCallBack<Result<ConfigBean>>() {
            @Override
            public void onResponse(Result<ConfigBean> response, int id) {
                if (response.getCode().equals("200")) {
                    // Stored as the plain parsed integer, with no unit conversion, unlike the
                    // online time above.
                    SpUtils.setConfigVideoTime(Integer.parseInt(response.getData().getValue()));
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }


    /**
     * Loads the course config without parameters and caches whether the feature is open and its
     * demo time.
     */
    private void getMoocConfig() {

        Net.buildNoMap(new ConstantNetUtils().GETMOOKCONFIG, this, new NetCallBack<Result<MookConfigBean>>() {
            @Override
            public void onResponse(Result<MookConfigBean> response, int id) {
                // Same "316" handling as the other requests: straight back to login with the task
                // cleared.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                } else if (response.getCode().equals("200")) {
                    // Two SpUtils keys are written: a boolean under "mookconfigistrue" and the
                    // demo time string under "mookconfig".
                    SpUtils.setBoolean(getApplicationContext(), "mookconfigistrue", response.getData().isIsOpenMooc());
                    SpUtils.setString(getApplicationContext(), "mookconfig", response.getData().getDemoTime());

                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });

    }


    /**
     * 获取更新信息
     */
    private void initUpdateData() {
        // Reads the installed version name, sends it to GETVERSION, and may prepare the update
        // popup from the reply.
        packageManager = getPackageManager();
        //应用程序信息类。可以获取几乎所有信息
        try {
            // Flags 0 request only the basic package info, which is enough for versionName.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            // Appending "" turns a null versionName into the text "null"; if the lookup throws,
            // versionName keeps whatever value it had before.
            versionName = packageInfo.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("client", "1");
        map.put("version", versionName);

        Net.build(new ConstantNetUtils().GETVERSION, map, new NetCallBack<Result<VersionDataBean>>() {
            @Override
            public void onResponse(Result<VersionDataBean> response, int id) {
                // Code "316" goes to login; every other code falls through to the data check
                // below.
                if (response.getCode().equals("316")) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                } else {
                    // With no data in the reply nothing is stored and no popup is prepared.
                    if (response.getData() != null) {
                        mUrl = response.getData().getUpdateUrl();
                        // versionType is saved under "isToUpdate" before the version comparison,
                        // and showDialogUpdate reads it back to hide the cancel button when it is
                        // "1".
                        SpUtils.setString(getApplicationContext(), "isToUpdate", response.getData().getVersionType());
                        // Only a comparison result of 1 leads on. The popup is then prepared when
                        // "laterToUpdate" has never been set or versionType is "1", so a forced
                        // update ignores an earlier "later" choice; message 2 is queued before
                        // showDialogUpdate builds mPopupWindow, which the 2000 ms delay allows
                        // for.
                        if (HxUtils.VersionComparison(response.getData().getVersionCode(), versionName) == 1) {
                            //有新版本
                            if ((!SpUtils.getBoolean(getApplicationContext(), "laterToUpdate")) || "1".equals(response.getData().getVersionType())) {//用户第一次进入或者选择了稍后更新就不再显示更新
                                //强制更新一定弹出更新框
                                popupHandler.sendEmptyMessageDelayed(2, 2000);
                                //显示更新框
                                showDialogUpdate(response.getData().getVersionCode(), response.getData().getVersionBig() + "", response.getData().getUpdateInfo());
                            }
                        }
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Builds the update popup from the server's version, size and notes and wires its buttons; it
     * does not show it, which popupHandler message 2 does.
     */
    private void showDialogUpdate(String newVersion, String size, String content) {
        View rootview = LayoutInflater.from(this).inflate(R.layout.popwindow_personal_info_write, null);
        btn_sure = (TextView) rootview.findViewById(R.id.btn_sure);
        btn_cancel = (TextView) rootview.findViewById(R.id.btn_cancel);
        tv_new_version = (TextView) rootview.findViewById(R.id.tv_update_title);
        tv_size = (TextView) rootview.findViewById(R.id.tv_update_msg_size);
        tv_content = (TextView) rootview.findViewById(R.id.tv_update_content);
        tv_new_version.setText("最新版本：V" + newVersion);
        // size arrives as text and is parsed to a long before HxUtils formats it; text that is not
        // a whole number makes Long.parseLong throw.
        tv_size.setText("版本大小：" + HxUtils.sizeFormatNum2String(Long.parseLong(size)));
        tv_content.setText("更新内容：" + content);

        // The popup fills the screen so its translucent background covers the whole activity.
        mPopupWindow = new PopupWindow(rootview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Drawable alpha runs from 0 to 255, so 100 leaves the background about 40 percent opaque.
        rootview.getBackground().setAlpha(100);

        // For a forced update only the confirm button stays, so the user cannot put the prompt
        // off.
        if ("1".equals(SpUtils.getString(getApplicationContext(), "isToUpdate"))) {
            btn_cancel.setVisibility(View.GONE);
        }
        // Setting "laterToUpdate" makes later runs of initUpdateData skip the prompt unless the
        // update is forced.
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.setBoolean(getApplicationContext(), "laterToUpdate", true);
                mPopupWindow.dismiss();
            }
        });

        // Confirm goes through the storage permission check first; the popup stays open until
        // startToUpdata dismisses it.
        btn_sure.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                myPermission();
            }
        });

    }


    /**
     * Fills and shows the weekly sign-in popup: dims the window, lets only today's icon be tapped
     * to sign in, then paints the week's icons from the WEEK_SIGN reply.
     */
    private void isSignin() {
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday gives 4, which the
        // branches below map to iv_three.
        int mWay = c.get(Calendar.DAY_OF_WEEK);
        //签到注释
        TextView tv_singn_note = (TextView) view.findViewById(R.id.tv_singn_note);
        //未签到
        TextView tv_no_sign = (TextView) view.findViewById(R.id.tv_no_sign);
        //删除
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        //周一
        ImageView iv_one = (ImageView) view.findViewById(R.id.iv_one);
        //周二
        ImageView iv_two = (ImageView) view.findViewById(R.id.iv_two);
        //周三
        ImageView iv_three = (ImageView) view.findViewById(R.id.iv_three);
        //周四
        ImageView iv_four = (ImageView) view.findViewById(R.id.iv_four);
        //周五
        ImageView iv_five = (ImageView) view.findViewById(R.id.iv_five);
        //周六
        ImageView iv_six = (ImageView) view.findViewById(R.id.iv_six);
        //周日
        ImageView iv_sevwn = (ImageView) view.findViewById(R.id.iv_sevwn);
        RelativeLayout rl_sisn_succeed = (RelativeLayout) view.findViewById(R.id.rl_sisn_succeed);

        // Html.fromHtml renders the font tags so the two point amounts show in colour.
        tv_singn_note.setText(Html.fromHtml("每天签到加<font color='#ff7a3f'>1分</font>，连续一周签到额外加<font color='#ff7a3f'>10分</font>!"));
        // Enlarges the close icon's touch area by 10 on each side so it is easier to hit.
        ExpandViewRect.expandViewTouchDelegate(iv_delete, 10, 10, 10, 10);
        popupWindow.setOutsideTouchable(false);
        // This freshly inflated layout serves only as the parent argument for placing the popup in
        // the centre.
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Dims the activity window to half opacity while the popup is open; the dismiss listener
        // below restores it to 1.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        iv_delete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Only today's icon gets a click listener, so tapping any other day does nothing; the icon
        // is switched to the signed look at once, before the server has answered.
        if ("1".equals(mWay + "")) {
            iv_sevwn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_sevwn.setImageDrawable(getResources().getDrawable(R.drawable.seven_sign));
                    toSignIn(tv_no_sign, rl_sisn_succeed);
                }
            });
        } else if ("2".equals(mWay + "")) {
            iv_one.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_one.setImageDrawable(getResources().getDrawable(R.drawable.havesign));
                    toSignIn(tv_no_sign, rl_sisn_succeed);
                }
            });
        } else if ("3".equals(mWay + "")) {
            iv_two.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_two.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                    toSignIn(tv_no_sign, rl_sisn_succeed);
                }
            });
        } else if ("4".equals(mWay + "")) {
            iv_three.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_three.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                    toSignIn(tv_no_sign, rl_sisn_succeed);
                }
            });
        } else if ("5".equals(mWay + "")) {
            iv_four.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_four.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                    toSignIn(tv_no_sign, rl_sisn_succeed);
                }
            });
        } else if ("6".equals(mWay + "")) {
            iv_five.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_five.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                    toSignIn(tv_no_sign, rl_sisn_succeed);
                }
            });
        } else if ("7".equals(mWay + "")) {
            iv_six.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_six.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                    toSignIn(tv_no_sign, rl_sisn_succeed);
                }
            });
        }
        // Requested after the popup is already showing, so the week's icons change when the reply
        // arrives.
        Map<String, String> map = new HashMap<>();

        map.put("userId", DataProvider.getUser_Id());
        Net.build(new ConstantNetUtils().WEEK_SIGN, map, new NetCallBack<Result<WeekSignInBean>>() {
            @Override
            public void onResponse(Result<WeekSignInBean> response, int id) {
                // On any code other than "200" the icons keep their layout images.
                if ("200".equals(response.getCode())) {
                    // mWay holds one value, so only one of these separate if blocks runs; each
                    // paints Monday up to today and leaves later days untouched. Today uses
                    // today_issingn or today_nosign (Monday as today uses havesign or weekone),
                    // earlier days use otherday_sign or otherday_nosign, Monday uses
                    // other_have_sign or one_nosign, and a day counts as signed only when its
                    // getter returns 1.
                    if ("2".equals(mWay + "")) {
                        //周一
                        if (1 == response.getData().getMon()) {
                            iv_one.setImageDrawable(getResources().getDrawable(R.drawable.havesign));
                        } else {
                            iv_one.setImageDrawable(getResources().getDrawable(R.drawable.weekone));
                        }


                    } if ("3".equals(mWay + "")) {
                        //周一
                        if (1 == response.getData().getMon()) {
                            iv_one.setImageDrawable(getResources().getDrawable(R.drawable.other_have_sign));
                        } else {
                            iv_one.setImageDrawable(getResources().getDrawable(R.drawable.one_nosign));
                        }
                        //周二
                        if (1 == response.getData().getTue()) {
                            iv_two.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                        } else {
                            iv_two.setImageDrawable(getResources().getDrawable(R.drawable.today_nosign));
                        }
                    } if ("4".equals(mWay + "")) {
                        //周一
                        if (1 == response.getData().getMon()) {
                            iv_one.setImageDrawable(getResources().getDrawable(R.drawable.other_have_sign));
                        } else {
                            iv_one.setImageDrawable(getResources().getDrawable(R.drawable.one_nosign));
                        }
                        //周二
                        if (1 == response.getData().getTue()) {
                            iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                        } else {
                            iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                        }
                        //周三
                        if (1 == response.getData().getWed()) {
                            iv_three.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                        } else {
                            iv_three.setImageDrawable(getResources().getDrawable(R.drawable.today_nosign));
                        }
                    } if ("5".equals(mWay + "")) {//周一
                        if (1 == response.getData().getMon()) {
                            iv_one.setImageDrawable(getResources().getDrawable(R.drawable.other_have_sign));
                        } else {
                            iv_one.setImageDrawable(getResources().getDrawable(R.drawable.one_nosign));
                        }
                        //周二
                        if (1 == response.getData().getTue()) {
                            iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                        } else {
                            iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                        }
                        //周三
                        if (1 == response.getData().getWed()) {
                            iv_three.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                        } else {
                            iv_three.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                        }
                        //周四
                        if (1 == response.getData().getThu()) {
                            iv_four.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                        } else {
                            iv_four.setImageDrawable(getResources().getDrawable(R.drawable.today_nosign));
                        }
                    } if ("6".equals(mWay + "")) {//周一
                        if (1 == response.getData().getMon()) {
                            iv_one.setImageDrawable(getResources().getDrawable(R.drawable.other_have_sign));
                        } else {
                            iv_one.setImageDrawable(getResources().getDrawable(R.drawable.one_nosign));
                        }
                        //周二
                        if (1 == response.getData().getTue()) {
                            iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                        } else {
                            iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                        }
                        //周三
                        if (1 == response.getData().getWed()) {
                            iv_three.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                        } else {
                            iv_three.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                        }
                        //周四
                        if (1 == response.getData().getThu()) {
                            iv_four.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                        } else {
                            iv_four.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                        }
                        //周五
                        if (1 == response.getData().getFri()) {
                            iv_five.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                        } else {
                            iv_five.setImageDrawable(getResources().getDrawable(R.drawable.today_nosign));
                        }
                    } if ("7".equals(mWay + "")) {
                        //周一
                        if (1 == response.getData().getMon()) {
                            iv_one.setImageDrawable(getResources().getDrawable(R.drawable.other_have_sign));
                        } else {
                            iv_one.setImageDrawable(getResources().getDrawable(R.drawable.one_nosign));
                        }
                        //周二
                        if (1 == response.getData().getTue()) {
                            iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                        } else {
                            iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                        }
                        //周三
                        if (1 == response.getData().getWed()) {
                            iv_three.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                        } else {
                            iv_three.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                        }
                        //周四
                        if (1 == response.getData().getThu()) {
                            iv_four.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                        } else {
                            iv_four.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                        }
                        //周五
                        if (1 == response.getData().getFri()) {
                            iv_five.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                        } else {
                            iv_five.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                        }
                        //周六
                        if (1 == response.getData().getSat()) {
                            iv_six.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                        } else {
                            iv_six.setImageDrawable(getResources().getDrawable(R.drawable.today_nosign));
                        }
                    } if ("1".equals(mWay + "")) {
                        //周一
                        if (1 == response.getData().getMon()) {
                            // Sunday is the last day of this week, so this branch paints all seven
                            // icons, with Sunday's own seven_sign or seven_no_sign images.
                            iv_one.setImageDrawable(getResources().getDrawable(R.drawable.other_have_sign));
                        } else {
                            iv_one.setImageDrawable(getResources().getDrawable(R.drawable.one_nosign));
                        }
                        //周二
                        if (1 == response.getData().getTue()) {
                            iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                        } else {
                            iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                        }
                        //周三
                        if (1 == response.getData().getWed()) {
                            iv_three.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                        } else {
                            iv_three.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                        }
                        //周四
                        if (1 == response.getData().getThu()) {
                            iv_four.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                        } else {
                            iv_four.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                        }
                        //周五
                        if (1 == response.getData().getFri()) {
                            iv_five.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                        } else {
                            iv_five.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                        }
                        //周六
                        if (1 == response.getData().getSat()) {
                            iv_six.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                        } else {
                            iv_six.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                        }
                        //周日
                        if (1 == response.getData().getSun()) {
                            iv_sevwn.setImageDrawable(getResources().getDrawable(R.drawable.seven_sign));
                        } else {
                            iv_sevwn.setImageDrawable(getResources().getDrawable(R.drawable.seven_no_sign));
                        }
                    }


                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Sends the sign-in for today; tv and rl are the popup's "not signed" text and success panel
     * from isSignin.
     */
    private void toSignIn(final TextView tv, final RelativeLayout rl) {
        Map<String, String> map = new HashMap<>();

        map.put("userId", DataProvider.getUser_Id());
        Net.build(new ConstantNetUtils().TO_SIGNIN, map, new NetCallBack<Result>() {
            @Override
            public void onResponse(Result response, int id) {
                // Only a "200" reply swaps the text for the success panel and queues message 1,
                // which closes the popup a second later; other replies and errors leave the popup
                // open.
                if ("200".equals(response.getCode())) {
                    tv.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                    popupHandler.sendEmptyMessageDelayed(1, 1000);

                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Intentionally empty; no view registers this activity itself as its click listener here.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Wires the home-tab reset and tab switching, and shows the first tab; needs fragmentList
     * filled by initFragment beforehand.
     */
    public void initListener() {

        rb_homepage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment tagged "homepage" exists because the switchFragment call at the end
                // of this method adds it. When it contains rl_frame, tapping home again hides
                // rl_frame, shows rl_homepage and closes the left drawer.
                if (MainActivity.this.getSupportFragmentManager().findFragmentByTag("homepage").getView().findViewById(R.id.rl_frame) != null) {
                    MainActivity.this.getSupportFragmentManager().findFragmentByTag("homepage").getView().findViewById(R.id.rl_frame).setVisibility(View.GONE);
                    MainActivity.this.getSupportFragmentManager().findFragmentByTag("homepage").getView().findViewById(R.id.rl_homepage).setVisibility(View.VISIBLE);
                    ((DrawerLayout) MainActivity.this.getSupportFragmentManager().findFragmentByTag("homepage").getView().findViewById(R.id.drawer_layout)).closeDrawer(Gravity.LEFT);
                }
            }
        });
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The indices match the order in which initFragment adds fragments; an unknown id
                // keeps the previous position and tag, and switchFragment then does nothing.
                switch (checkedId) {
                    case R.id.rb_homepage:
                        position = 0;
                        tag = "homepage";
                        break;
                    case R.id.rb_tourism:
                        position = 1;
                        tag = "tourism";
                        break;
                    case R.id.rb_talent:
                        position = 2;
                        tag = "talent";
                        break;

                    case R.id.rb_mine:
                        position = 3;
                        tag = "mine";
                        break;
                }

                Fragment currentFragment = fragmentList.get(position);
                switchFragment(currentFragment, tag);

            }
        });
        // The change listener fires only on later check changes, so the first fragment is shown
        // directly here with the initial "homepage" tag.
        switchFragment(fragmentList.get(0), tag);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    /**
     * fragement 切换
     */
    private void switchFragment(Fragment currentFragment, String tag) {
        // Reselecting the visible tab skips the transaction entirely.
        if (currentFragment != tempFragment) {
            ft = getSupportFragmentManager().beginTransaction();
            // A fragment is added with its tag on its first visit and only shown afterwards; none
            // is ever removed, so each keeps its state while hidden.
            if (!currentFragment.isAdded()) {
                if (tempFragment != null) {
                    ft.hide(tempFragment);
                }
                ft.add(R.id.content, currentFragment, tag);
            } else {
                if (tempFragment != null) {
                    ft.hide(tempFragment);
                }
                ft.show(currentFragment);
            }
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
            // state is saved, at the cost that this change may be lost on restore.
            ft.commitAllowingStateLoss();
            tempFragment = currentFragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The list order fixes each tab's index: home, second tab, third tab, then MineFragment.
     */
    private void initFragment() {
        // 初始化fragment
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomePageFragment());
        // The same usertype 4 check as in setup chooses the fragments behind tabs 1 and 2.
        if (SpUtils.getInt(this, "usertype") == 4) {
            fragmentList.add(new ClassFragment());
            fragmentList.add(new TeacherMessageFragment());
        } else {
            fragmentList.add(new StudyFragment());
            fragmentList.add(new MessageFragment());
        }
        fragmentList.add(new MineFragment());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super here, so the default finish does not happen; exit decides
        // whether to quit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * First Back press sets isExit, shows a toast and queues the reset; a second press within 2000
     * ms finishes the activity and ends the process, while a press after the reset starts over.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtil.showShortToastCenter("再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            this.finish();
            // System.exit(0) ends the whole process, not just this activity.
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the sign-in popup so it is not left attached to a window that is going away.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * A runtime check exists only on API 23 and above; older versions go straight to the download.
     * Only write access is checked, both storage permissions are requested, and request code 123
     * must match onRequestPermissionsResult.
     */
    public void myPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this, mPermissionList, 123);
            } else {
                startToUpdata();
            }
        } else {
            startToUpdata();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of grantResults, write access, decides whether the download starts.
        if (requestCode == 123) {
            // 判断是否已经赋予权限
            boolean albumAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (albumAccepted) {
                startToUpdata();
            } else {
                // 如果没有授予该权限，就去提示用户显示
                ToastUtil.showLongToastCenter("请打开权限");
                // The brand is lowercased before comparing; a few known brands go to their own
                // permission screens through HxUtils, and any other brand opens the app's detail
                // settings.
                String brand = Build.BRAND;//手机厂商
                if (TextUtils.equals(brand.toLowerCase(), "redmi") || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
                    HxUtils.gotoMiuiPermission(this);//小米
                } else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {
                    HxUtils.gotoMeizuPermission(this);
                } else if (TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(brand.toLowerCase(), "honor")) {
                    HxUtils.gotoHuaweiPermission(this);//华为
                } else {
                    startActivity(HxUtils.getAppDetailSettingIntent());
                }
            }
        }
    }

    /**
     * Starts UpdateService with the full download address and closes the update popup; reached
     * only after storage permission is granted or not needed.
     */
    private void startToUpdata() {
        Intent intent = new Intent(getApplicationContext(), UpdateService.class);
        // The address is the stored "serviceIot" prefix followed by mUrl from the version reply.
        intent.putExtra("apkUrl", SpUtils.getString(LeXunApplication.get(), "serviceIot") + mUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent);
        // Null only if the update popup was never built; otherwise it is closed once the download
        // service has been started.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
