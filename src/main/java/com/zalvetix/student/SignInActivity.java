/*
 * Shows a student's sign-in sessions for today, each with a live countdown, and the student's past
 * sign-ins, and signs in with a scanned code. setup attaches both lists to their adapters, loads
 * them with newData and starts a one-second tick. The tick rewrites each today row's time text,
 * then reposts itself until onDestroy removes it. Signing in is a round trip: the permission reply
 * opens the scanner, its result reaches toSignIn through onActivityResult, and a 200 reply reloads
 * both lists.
 */
package com.zalvetix.student;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalvetix.R;
import com.zalvetix.common.adapter.HistorySignAdapter;
import com.zalvetix.common.adapter.TodaySignRcyAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.ListBean;
import com.zalvetix.common.domain.SignListBean;
import com.zalvetix.common.domain.SignSucceedBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Attendance sign-in: today's sessions (TodaySignRcyAdapter starts the scan from a row) and the
 * student's past sign-ins.
 */
public class SignInActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private RecyclerView rcy_today;
    private ListView lv_history;

    private TodaySignRcyAdapter mTodayAdapter;
    private HistorySignAdapter mHistoryAdapter;
    /**
     * newData clears and refills both lists in place, and the tick reads mTodayData on every run.
     */
    private List<SignListBean> mTodayData = new ArrayList<>();
    private List<ListBean> mHistoryData = new ArrayList<>();
    /**
     * Formats the current time as text, which the tick passes as now to the HxUtils date helpers.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Built with no Looper argument while the activity is created, so tick runs on the main
     * thread, the same thread as the network callbacks that change mTodayData.
     */
    private Handler handler = new Handler();

    // Once a second: the time left in each session, then the row states.
    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            String now = sdf.format(new Date());
            for (SignListBean bean : mTodayData) {
                // When compare_date(now, late start) returns 1, the countdown targets the late end
                // time; otherwise it targets the late start time. The difference from now is
                // formatted and stored on the bean for the row to show.
                String end = 1 == HxUtils.compare_date(now, bean.getLateStartTime()) ? bean.getLateEndTime() : bean.getLateStartTime();
                bean.setTime(HxUtils.formatTime(HxUtils.timeDifference(now, end)));
            }
            mTodayAdapter.notifyData();
            // Reposting from inside run repeats the tick about every 1000 ms; only removeCallbacks
            // in onDestroy ends the loop.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        iv_back = findViewById(R.id.iv_back);
        rcy_today = findViewById(R.id.rcy_today);
        lv_history = findViewById(R.id.lv_history);
        ViewHelper.click(this, iv_back);
        rcy_today.setLayoutManager(new LinearLayoutManager(this));
        mTodayAdapter = new TodaySignRcyAdapter(this);
        mTodayAdapter.setData(mTodayData);
        rcy_today.setAdapter(mTodayAdapter);
        mHistoryAdapter = new HistorySignAdapter(this);
        mHistoryAdapter.setData(mHistoryData);
        lv_history.setAdapter(mHistoryAdapter);
        newData();
        // The first tick comes one second after setup. Until the today reply arrives, it just
        // refreshes an empty list.
        handler.postDelayed(tick, 1000);
    }

    private void newData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("currentPage", "1");
        // Only the first page is requested: up to 30 of today's sessions here and up to 100
        // history rows below.
        map.put("pageSize", "30");
        Net.buildGet(new ConstantNetUtils().COURSESIGN, map, new NetCallBack<Result<SignRows<SignListBean>>>() {
            @Override
            public void onResponse(Result<SignRows<SignListBean>> response, int id) {
                if ("316".equals(response.getCode())) {
                    toLogin();
                } else {
                    // Every reply other than 316 is read as a page of rows, which replaces the
                    // previous list.
                    mTodayData.clear();
                    mTodayData.addAll(response.getData().getRows());
                    mTodayAdapter.setData(mTodayData);
                    mTodayAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                ToastUtil.showLongToastCenter(e.getMessage());
            }
        });
        Map<String, String> historyMap = new HashMap<>();
        historyMap.put("userId", DataProvider.getUser_Id());
        // Fixed values of -1 for cbId and ccId go with every history request.
        historyMap.put("cbId", "-1");
        historyMap.put("ccId", "-1");
        historyMap.put("currentPage", "1");
        historyMap.put("pageSize", "100");
        Net.buildGet(new ConstantNetUtils().TEACHERHISTORYSIGN, historyMap, new NetCallBack<Result<SignRows<ListBean>>>() {
            @Override
            public void onResponse(Result<SignRows<ListBean>> response, int id) {
                if ("316".equals(response.getCode())) {
                    toLogin();
                } else {
                    mHistoryData.clear();
                    mHistoryData.addAll(response.getData().getRows());
                    mHistoryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    private void toLogin() {
        // Login starts on a cleared task, so this screen and the screens under it are gone.
        Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    // Sends the scanned code for the session the row stored in "signId".
    private void toSignIn(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        // The session id is sent as text under roomId, for example a stored 42 becomes "42".
        map.put("roomId", SpUtils.getInt(this, "signId") + "");
        // The device id is stored in onRequestPermissionsResult before the scanner can return, so
        // it is set by the time this runs.
        map.put("imei", DataProvider.getIMEI() + "");
        map.put("code", code);
        Net.build(new ConstantNetUtils().TO_SIGNIN, map, new NetCallBack<Result<SignSucceedBean>>() {
            @Override
            public void onResponse(Result<SignSucceedBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    toLogin();
                } else if ("200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter("签到成功");
                    // A successful sign-in reloads both today's sessions and the history.
                    newData();
                } else {
                    ToastUtil.showLongToastCenter(response.getMessage());
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                ToastUtil.showLongToastCenter(e.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111: the scanner started by TodaySignRcyAdapter.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            toSignIn(data.getStringExtra("codedContent"));
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 106: camera and phone state, asked by TodaySignRcyAdapter before the scan.
        if (requestCode == 106) {
            // Any denied permission stops here with a toast. An empty grantResults array, as
            // Android sends when the request is interrupted, skips the loop and also opens the
            // scanner.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showLongToastCenter("请打开相机权限");
                    return;
                }
            }
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.putExtra("zxingConfig", new ZxingConfig());
            startActivityForResult(intent, 111);
            // getDeviceId needs the phone-state permission, so it is read only after every grant
            // has been checked; @SuppressLint above silences the lint check for this call.
            DataProvider.setIMEI(((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting tick. Without this the Handler would keep running it, and
        // holding the activity, after the activity is destroyed.
        handler.removeCallbacks(tick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    // The {"rows": [...]} reply of COURSESIGN and TEACHERHISTORYSIGN.
    static class SignRows<T> {
        /**
         * Generic, so one holder serves both the session reply and the history reply.
         */
        private List<T> rows;

        public List<T> getRows() {
            return rows;
        }
    }
}
