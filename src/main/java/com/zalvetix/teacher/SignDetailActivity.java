/*
 * Shows the sign-in details of one room and keeps a live countdown status for it. setup() reads
 * the roomId extra and calls newData(), which fetches a SignDetailBean with Net.buildGet, fills
 * the text views and the QR image, works out a starting count and then starts a MyThread. That
 * thread ticks once a second on the bean it shares with the screen: it writes the formatted time
 * and the next count into the bean and posts message 1 to handler, whose handleMessage calls
 * notifyData() to pick the status text, colour and icon. Tapping the QR image opens it larger in a
 * dialog, and onDestroy() stops the ticker.
 */
package com.zalvetix.teacher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.SignDetailBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SignDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_saoyisao)
    ImageView iv_saoyisao;
    @BindView(R.id.iv_knock)
    ImageView iv_knock;
    @BindView(R.id.tv_course)
    TextView tv_course;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_cata)
    TextView tv_cata;
    @BindView(R.id.tv_class_num)
    TextView tv_class_num;
    @BindView(R.id.tv_sign_time)
    TextView tv_sign_time;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_signed)
    TextView tv_signed;
    @BindView(R.id.tv_late)
    TextView tv_late;
    @BindView(R.id.tv_late_time)
    TextView tv_late_time;
    @BindView(R.id.tv_startclass_time)
    TextView tv_startclass_time;
    @BindView(R.id.tv_nosigned)
    TextView tv_nosigned;
    private String mRoomId;
    private SignDetailBean mSignDetailBean;
    private String mImageUrl;
    /**
     * A new dialog is created on each QR tap, and the image's click listener dismisses whichever
     * dialog this field holds at that moment.
     */
    Dialog dia;
    /**
     * Formats the current time for the comparisons with the bean's time strings. It is set in
     * setup() before newData() runs and is also read by MyThread when it resets the count.
     */
    SimpleDateFormat sdf;
    /**
     * Start value for the ticker, which lowers it by 1000 on each one-second tick. It keeps its
     * earlier value, 0 at first, when neither branch in newData() assigns it.
     */
    private long counttime;
    Handler handler;
    private MyThread timeThread;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_detail;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back, iv_saoyisao);
        if (getIntent() != null) {
            mRoomId = getIntent().getStringExtra("roomId");
        }
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        newData();

    }

    private void newData() {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", mRoomId);
        Net.buildGet(new ConstantNetUtils().SIGNDETAIL, map, new NetCallBack<Result<SignDetailBean>>() {
            @Override
            public void onResponse(Result<SignDetailBean> response, int id) {
                // A code of "316" opens LoginActivity on a cleared new task instead of filling the
                // screen, and no ticker is started in that case.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TASK | intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    tv_course.setText(response.getData().getCourseName());
                    tv_cata.setText(response.getData().getKnowName());
                    tv_class_num.setText(response.getData().getCourseNum());
                    tv_sign_time.setText(response.getData().getSignTime() + "-" + response.getData().getSignETime());
                    tv_people.setText(response.getData().getStuCnt() + "");
                    tv_signed.setText(response.getData().getSignCnt() + "");
                    tv_late.setText(response.getData().getLateCnt() + "");
                    tv_nosigned.setText(response.getData().getNoSignCnt() + "");
                    // The raw path is kept so showBigImage() can build the same URL later, with
                    // the path appended to the "serviceIot" preference value.
                    mImageUrl = response.getData().getQrcodePath();
                    RequestOptions options = new RequestOptions();
                    Glide.with(getApplicationContext())
                            .load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + response.getData().getQrcodePath())
                            .apply(options).into(iv_saoyisao);
                    tv_startclass_time.setText(response.getData().getCallTime());
                    tv_late_time.setText(response.getData().getLateSTime() + "-" + response.getData().getLateETime());
                    mSignDetailBean = response.getData();
                    // Two separate checks choose the count. When compare_date(start, now) returns
                    // 1, the count comes from timeDifference(now, start). When compare_date(now,
                    // start) returns 1, it comes from timeDifference(now, lateEnd). If both return
                    // 1 the second wins, and if neither does counttime stays as it was.
                    if (1 == HxUtils.compare_date(mSignDetailBean.getSignStartTime(),
                            sdf.format(new Date()))) {
                        counttime = HxUtils.timeDifference(sdf.format(new Date()),
                                mSignDetailBean.getSignStartTime());
                    }
                    if (1 == HxUtils.compare_date(sdf.format(new Date()),
                            mSignDetailBean.getSignStartTime())) {
                        counttime = HxUtils.timeDifference(sdf.format(new Date()), mSignDetailBean.getLateEndTime());
                    }
                    // The count is stored in the shared bean because MyThread reads and rewrites
                    // it there, not in the activity field.
                    mSignDetailBean.setCountTime(counttime);
                    // The no-arg Handler binds to the looper of the thread running this callback,
                    // which already updates views above. A message with what 1 redraws the status,
                    // unless the screen is already destroyed and its views unbound.
                    handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            switch (msg.what) {
                                case 1:
                                    if (!isDestroyed()) {
                                        notifyData(mSignDetailBean);
                                    }
                                    break;
                            }
                            super.handleMessage(msg);
                        }
                    };
                    // The thread starts only after handler is assigned, because each tick posts
                    // through handler.
                    timeThread = new MyThread(mSignDetailBean);
                    new Thread(timeThread).start();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Sets tv_status text and colour and iv_knock's drawable by comparing the current time with
     * the bean's times. The checks run in order, so a later match overwrites an earlier one. The
     * first pair chooses between the ended and the ends-in state using lateEnd and signStart. A
     * compare_date result of 0 against signStart then gives the zero-seconds text, and
     * compare_date(signStart, now) of 1 gives the starts-in text. If nothing matches, the views
     * keep what they showed before.
     */
    private void notifyData(SignDetailBean data) {
        // This local formatter shadows the field, so this method does not use the instance
        // MyThread also reads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (1 == HxUtils.compare_date(sdf.format(new Date()), data.getLateEndTime())) {
            tv_status.setText("签到结束");
            iv_knock.setImageDrawable(getResources().getDrawable(R.drawable.knock));
            tv_status.setTextColor(getResources().getColor(R.color.tv_grey));
        } else if (1 == HxUtils.compare_date(sdf.format(new Date()), data.getSignStartTime())) {
            // getTime() holds the text MyThread last formatted from the count.
            tv_status.setText(data.getTime() + "后结束");
            tv_status.setTextColor(getResources().getColor(R.color.text_bottom));
            iv_knock.setImageDrawable(getResources().getDrawable(R.drawable.blueknock));
        }
        if (HxUtils.compare_date(sdf.format(new Date()), data.getSignStartTime()) == 0) {
            tv_status.setText("0秒后开始签到");
            iv_knock.setImageDrawable(getResources().getDrawable(R.drawable.knock));
            tv_status.setTextColor(getResources().getColor(R.color.tv_grey));
        }
        if (1 == HxUtils.compare_date(data.getSignStartTime(), sdf.format(new Date()))) {
            tv_status.setText(data.getTime() + "后开始签到");
            iv_knock.setImageDrawable(getResources().getDrawable(R.drawable.knock));
            tv_status.setTextColor(getResources().getColor(R.color.tv_grey));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_saoyisao://二维码
                showBigImage();
                break;
        }
    }

    /**
     * 显示二维码
     */
    private void showBigImage() {
        dia = new Dialog(this, R.style.edit_AlertDialog_style);
        dia.setContentView(R.layout.activity_start_dialog);
        ImageView imageView = (ImageView) dia.findViewById(R.id.start_img);
        RequestOptions options = new RequestOptions();
        Glide.with(getApplicationContext())
                .load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + mImageUrl)
                .apply(options).into(imageView);
        dia.setCanceledOnTouchOutside(true);
        dia.show();
        // The attributes are read and pushed back after show(). x stays 0 and y moves the dialog
        // 40 pixels from the position its gravity sets.
        Window w = dia.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = 40;
        dia.onWindowAttributesChanged(lp);
        // Tapping the enlarged image closes the dialog, and setCanceledOnTouchOutside also closes
        // it on a touch outside.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Ends the ticker thread, if a load started one, after its current second.
        if (timeThread != null) {
            timeThread.endThread = true;
        }
        super.onDestroy();
    }

    /**
     * Per-second ticker whose only state of its own is the stop flag; all other changes go into
     * the SignDetailBean that notifyData() also reads. endThread is volatile so that the loop sees
     * the write made by onDestroy() on the main thread.
     */
    class MyThread implements Runnable {
        SignDetailBean signDetail;
        volatile boolean endThread;

        public MyThread(SignDetailBean signDetail) {
            super();
            this.signDetail = signDetail;
        }

        @Override
        public void run() {
            // Each pass sleeps first, so the first redraw comes about a second after loading. The
            // reset happens only when the value read is exactly 0. Starting from 3000, the reads
            // are 3000, 2000, 1000 and 0, and on the 0 tick the stored -1000 is replaced by
            // timeDifference(now, lateEnd). Any exception in a pass is swallowed, and the loop
            // goes on until endThread is set.
            while (!endThread) {
                try {
                    Thread.sleep(1000);
                    long counttime = signDetail.getCountTime();
                    String finaltime = HxUtils.formatTime(counttime);
                    signDetail.setTime(finaltime);
                    signDetail.setCountTime((counttime - 1000));
                    if (counttime == 0) {
                        signDetail.setCountTime(HxUtils.timeDifference(sdf.format(new Date()),
                                signDetail.getLateEndTime()));
                    }
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception e) {
                }
            }
        }
    }

}
