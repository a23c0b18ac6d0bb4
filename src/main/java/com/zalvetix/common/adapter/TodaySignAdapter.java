/*
 * Lists today's sign-in sessions in a ListView. Each row shows the course name, class start time,
 * the sign-in window (sign start to late start) and the late window (late start to late end), each
 * cut to HH:mm from "yyyy-MM-dd HH:mm:ss" strings. Status text, icon and button style depend on
 * HxUtils.compare_date between the sign start and the current time. getView keeps each ViewHolder
 * it creates in myViewHolder, together with the row position that holder last bound. notifyData
 * uses this to write each item's getSignTimeLength into the status text of those rows without
 * rebinding.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.domain.SignListBean;
import com.zalvetix.common.utils.HxUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TodaySignAdapter extends BaseAdapter {
    private Context context;
    private List<SignListBean> mData;
    /**
     * Holds each ViewHolder at most once, and holders are created only when a row is inflated, so
     * its size matches the number of inflated rows.
     */
    private List<ViewHolder> myViewHolder = new ArrayList<>();
    /**
     * These three dates are shared across all rows and are overwritten on every getView call.
     */
    private Date signDate;
    private Date lateStartDate;
    private Date lateEndDate;
    public TodaySignAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SignListBean> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        // Reads mData directly, so setData with a non-null list must come first.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_today_sign, parent, false);
            viewHolder.headphoto = (ImageView) convertView.findViewById(R.id.iv_no);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_staus = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.tv_sign_time = (TextView) convertView.findViewById(R.id.tv_signtime);
            viewHolder.tv_miss_time = (TextView) convertView.findViewById(R.id.tv_missclass);
            viewHolder.tv_tosign = (TextView) convertView.findViewById(R.id.tv_tosign);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Records the row this view shows now, also when the view is recycled; notifyData reads it.
        viewHolder.setDataPosition(position);

        // ViewHolder does not override equals, so contains compares identity and a recycled holder
        // is not added twice.
        if (!myViewHolder.contains(viewHolder)) {
            myViewHolder.add(viewHolder);
        }
        viewHolder.tv_title.setText(mData.get(position).getCourseName());
        viewHolder.tv_name.setText("上课时间:" + mData.get(position).getCourseStartTime());


        // sdf parses the stored strings and format renders only the time: a value whose time part
        // is 08:05:30 displays as 08:05.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strLateStart = mData.get(position).getLateStartTime();
        String strLateEnd = mData.get(position).getLateEndTime();
        // The three parses run in order; if one throws, the remaining ones are skipped and their
        // fields keep whatever the previous call left there.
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
        // With sign start 08:00 and late start 08:10, this shows "签到:08:00至08:10"; the late line
        // runs from late start to late end in the same way.
        viewHolder.tv_sign_time.setText("签到:" + signStart + "至" + lateStart);
        viewHolder.tv_miss_time.setText("迟到:" + lateStart + "至" + lateEnd);
        // When compare_date returns 1 for sign start against the current time, the row shows "未开始"
        // and a grey button; otherwise it has started. Each state sets every part the other one
        // sets, so a recycled row keeps nothing of the item it showed before.
        if (1 == HxUtils.compare_date(mData.get(position).getSignStartTime(), sdf.format(new Date()))) {
            viewHolder.tv_staus.setText("未开始");
            viewHolder.tv_tosign.setBackground(context.getResources().getDrawable(R.drawable.shape_grey));
            viewHolder.headphoto.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
            viewHolder.tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
        }
        // Here the current time is the first argument, and a result of 0 or 1 selects the started
        // state: the button reads "签到", turns orange, and the status text is cleared for
        // notifyData to fill.
        if (0 == HxUtils.compare_date(sdf.format(new Date()), mData.get(position).getSignStartTime()) ||
                1 == HxUtils.compare_date(sdf.format(new Date()), mData.get(position).getSignStartTime())) {
            viewHolder.headphoto.setImageDrawable(context.getResources().getDrawable(R.drawable.blueknock));
            viewHolder.tv_staus.setTextColor(context.getResources().getColor(R.color.text_bottom));
            viewHolder.tv_tosign.setText("签到");
            viewHolder.tv_staus.setText("");
            viewHolder.tv_tosign.setBackground(context.getResources().getDrawable(R.drawable.shape_orange));

        }
        return convertView;
    }

    /**
     * Walks every cached holder, looks up the item at the position that holder last bound, and
     * sets its status text to that item's sign time length. Because it touches views, it must run
     * on the UI thread, and any getView call afterwards sets the status text again.
     */
    public void notifyData() {
        for (int i = 0; i < myViewHolder.size(); i++) {
            myViewHolder.get(i).tv_staus.setText(mData.get(myViewHolder.get(i).position).getSignTimeLength());
        }
    }

    class ViewHolder {
        ImageView headphoto;
        TextView tv_title;
        TextView tv_staus;
        TextView tv_name;
        TextView tv_sign_time;
        TextView tv_miss_time;
        TextView tv_tosign;
        /**
         * The list index this holder was last bound to; notifyData uses it to find the item to
         * show.
         */
        private int position;

        private void setDataPosition(int position) {
            this.position = position;
        }

    }
}
