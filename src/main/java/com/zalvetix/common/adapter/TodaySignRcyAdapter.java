/*
 * Binds a list of sign-in records to RecyclerView rows, each showing the course name, knowledge
 * name, start time, sign window and late window. setData must run before any bind, because it
 * creates the list of holders that onBindViewHolder fills. notifyData walks that list and compares
 * the current time with each row's sign and late bounds to set the status text, icon, colours and
 * button label. It then attaches a click handler to the sign button. That handler stores the
 * record id, asks the hosting Activity for phone-state and camera permissions, or starts a QR scan
 * from SignInActivity and passes the device id to DataProvider.
 */
package com.zalvetix.common.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.SignListBean;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.student.SignInActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TodaySignRcyAdapter extends RecyclerView.Adapter<TodaySignRcyAdapter.ViewHolder> {
    private Context context;
    private List<SignListBean> mData;
    private static final int CARMEPER = 105;
    /**
     * Request code used for every permission prompt here; the answer goes to the hosting
     * Activity's onRequestPermissionsResult, not to this adapter.
     */
    private static final int REQUEST_READ_PHONE_STATE = 106;
    /**
     * Holders bound since the last setData, in bind order; notifyData reads each one's stored
     * position to find its record.
     */
    private List<TodaySignRcyAdapter.ViewHolder> myViewHolder;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Held as fields and overwritten on every bind, so each value belongs to the row bound last.
     */
    private Date signDate, lateStartDate, lateEndDate;

    public TodaySignRcyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and resets the holder list, but calls no notify method, so the caller must
     * trigger the redraw.
     */
    public void setData(List<SignListBean> data) {
        myViewHolder = new ArrayList<>();
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_today_sign, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.headphoto = (ImageView) view.findViewById(R.id.iv_no);
        holder.tv_title = (TextView) view.findViewById(R.id.title);
        holder.tv_category = (TextView) view.findViewById(R.id.tv_category);
        // tv_name is bound to the view with id tv_time and receives the class start time.
        holder.tv_name = (TextView) view.findViewById(R.id.tv_time);
        holder.tv_staus = (TextView) view.findViewById(R.id.tv_status);
        holder.tv_sign_time = (TextView) view.findViewById(R.id.tv_signtime);
        holder.tv_miss_time = (TextView) view.findViewById(R.id.tv_missclass);
        holder.tv_tosign = (TextView) view.findViewById(R.id.tv_tosign);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setDataPosition(position);
        // Records the row this holder currently shows; notifyData uses it to pick and fill that
        // row's state. The contains check stops a rebound holder from being added twice.
        if (!myViewHolder.contains(holder)) {
            myViewHolder.add(holder);
        }
        holder.tv_title.setText(mData.get(position).getCourseName());
        holder.tv_category.setText(mData.get(position).getKnowName());
        holder.tv_name.setText("上课时间:" + mData.get(position).getCourseStartTime());
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        // Records hold full date-times in this pattern; format keeps only hour and minute, so a
        // value ending in 08:05:00 is shown as 08:05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strLateStart = mData.get(position).getLateStartTime();
        String strLateEnd = mData.get(position).getLateEndTime();
        // A parse failure is only logged, and the date fields keep whatever an earlier bind left
        // in them.
        try {
            signDate = sdf.parse(mData.get(position).getSignStartTime());

            lateStartDate = sdf.parse(strLateStart);
            lateEndDate = sdf.parse(strLateEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String lateStart = format.format(lateStartDate);
        String lateEnd = format.format(lateEndDate);
        String signStart = format.format(signDate);
        // The sign window has no end field of its own; its end comes from HxUtils.timeReduce
        // applied to the late start with 1.
        holder.tv_sign_time.setText("签到:" + signStart + "至" + HxUtils.timeReduce(lateStart, 1));
        holder.tv_miss_time.setText("迟到:" + lateStart + "至" + lateEnd);

        // The listener is attached only if one was registered before this bind, and the click
        // reports the position captured at bind time.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // With no list yet set, the adapter shows zero rows.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView headphoto;
        TextView tv_category, tv_miss_time, tv_sign_time;
        TextView tv_name;
        /**
         * Row last bound to this holder; the status refresh and the sign click both read it.
         */
        private int position;
        TextView tv_staus, tv_title;
        TextView tv_tosign;

        private void setDataPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * For each bound holder, the branches test late end, then late start, then sign start, and the
     * first match sets the row; a later not-started check can still override that result.
     */
    public void notifyData() {
        //刷新签到按钮状态
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Nothing happens until data is set and at least one row has been bound.
        if (mData != null && mData.size() > 0 && myViewHolder.size() > 0) {
            for (int i = 0; i < myViewHolder.size(); i++) {
                // Now is formatted in the records' own pattern, so compare_date receives two
                // strings of the same form; a result of 1 against the late end marks the row as
                // ended.
                if (1 == HxUtils.compare_date(sdf.format(new Date()), mData.get(myViewHolder.get(i).position).getLateEndTime())) {
                    myViewHolder.get(i).tv_staus.setText("签到结束");
                    myViewHolder.get(i).headphoto.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
                    myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
                    // An ended row hides its button; its status text and icon go grey.
                    myViewHolder.get(i).tv_tosign.setVisibility(View.GONE);
                } else if (1 == HxUtils.compare_date(sdf.format(new Date()), mData.get(myViewHolder.get(i).position).getLateStartTime())) {
                    myViewHolder.get(i).tv_staus.setText(mData.get(myViewHolder.get(i).position).getTime());

                    myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.text_bottom));
                    myViewHolder.get(i).headphoto.setImageDrawable(context.getResources().getDrawable(R.drawable.blueknock));
                    myViewHolder.get(i).tv_tosign.setBackground(context.getResources().getDrawable(R.drawable.shape_havey_orange));
                    myViewHolder.get(i).tv_tosign.setText("迟到");

                } else if (0 == HxUtils.compare_date(sdf.format(new Date()), mData.get(myViewHolder.get(i).position).getSignStartTime()) || 1 == HxUtils.compare_date(sdf.format(new Date()), mData.get(myViewHolder.get(i).position).getSignStartTime())) {
                    myViewHolder.get(i).headphoto.setImageDrawable(context.getResources().getDrawable(R.drawable.blueknock));
                    myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.text_bottom));
                    myViewHolder.get(i).tv_tosign.setBackground(context.getResources().getDrawable(R.drawable.shape_orange));
                    myViewHolder.get(i).tv_tosign.setText("签到");
                    myViewHolder.get(i).tv_staus.setText(mData.get(myViewHolder.get(i).position).getTime());

                }
                // Runs after the chain above and overrides its result when compare_date returns 1
                // for (sign start, now).
                if (mData.size() > 0 && 1 == HxUtils.compare_date(mData.get(myViewHolder.get(i).position).getSignStartTime(), sdf.format(new Date()))) {
                    myViewHolder.get(i).tv_staus.setText("未开始");
                    myViewHolder.get(i).headphoto.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
                    myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
                    myViewHolder.get(i).tv_tosign.setBackground(context.getResources().getDrawable(R.drawable.shape_havey_orange));
                    myViewHolder.get(i).tv_tosign.setText("签到");
                }
                // The handler is attached only to rows not marked not-started whose button reads
                // one of the two labels; those labels are whatever earlier notifyData runs left on
                // the holder.
                if (!"未开始".equals(myViewHolder.get(i).tv_staus.getText().toString())&& ("迟到".equals(myViewHolder.get(i).tv_tosign.getText().toString()) || "签到".equals(myViewHolder.get(i).tv_tosign.getText().toString()))) {
                    // The listener reads this holder's position when clicked, not the loop index,
                    // so it targets the record the holder shows at click time.
                    final ViewHolder finalHolder = myViewHolder.get(i);
                        myViewHolder.get(i).tv_tosign.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The record id is saved under signId before any permission check,
                                // so it is stored even when the scan does not start.
                                SpUtils.setInt(context, "signId", mData.get(finalHolder.position).getId());
                                // Below Android M, permissions are granted at install; the camera
                                // is tested through HxUtils.cameraIsCanUse and phone state is
                                // still checked.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    if (HxUtils.cameraIsCanUse()) {
                                        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
                                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                            // The cast requires the adapter's context to be an
                                            // Activity.
                                            ActivityCompat.requestPermissions((Activity) context,
                                                    new String[]{Manifest.permission.READ_PHONE_STATE},
                                                    REQUEST_READ_PHONE_STATE);
                                        } else {
                                            setImei();
                                        }
                                    } else {
                                        ToastUtil.showLongToastCenter("请打开相机权限");
                                    }
                                } else {
                                    int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
                                    // Both permissions are asked for together under one request
                                    // code; the scan starts here only when both are already
                                    // granted.
                                    if (permissionCheck != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions((Activity) context,
                                                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE},
                                                REQUEST_READ_PHONE_STATE);
                                    } else {
                                        setImei();
                                    }
                                }
                            }
                        });

                }
            }
        }
    }

    //扫一扫
    private void toSaoYiSao() {
        // The scan screen gets a default ZxingConfig; the result comes back with request code 111
        // to SignInActivity, so the context must be that activity or the cast fails.
        Intent intent = new Intent(context, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        intent.putExtra("zxingConfig", config);
        ((SignInActivity) context).startActivityForResult(intent, 111);
    }

    /**
     * Starts the scan first, then reads the device id; getDeviceId needs READ_PHONE_STATE, which
     * both callers check before calling this.
     */
    private void setImei() {
        toSaoYiSao();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        @SuppressLint("MissingPermission") String imei = telephonyManager.getDeviceId();
        DataProvider.setIMEI(imei);
    }
}
