/*
 * Fills a ListView with attendance records, one row per ListBean, showing course, category, sign
 * status and the sign-in and roll-call times. Rows are recycled through a view tag holding the
 * looked-up text views, and setData must be called before the list asks for its count.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.domain.ListBean;
import com.zalvetix.common.utils.MyLogUtil;

import java.util.List;

public class HistorySignAdapter extends BaseAdapter {
    private Context context;
    private List<ListBean> mData;

    public HistorySignAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ListBean> list) {
        mData = list;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated only when the ListView has none to recycle; otherwise the holder
        // stored in the tag spares the view lookups.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_history_sign, viewGroup, false);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_cateory = (TextView) view.findViewById(R.id.tv_cateory);

            viewHolder.tv_staus = (TextView) view.findViewById(R.id.tv_status);
            viewHolder.tv_sign_time = (TextView) view.findViewById(R.id.tv_sign_time);
            viewHolder.tv_order_time = (TextView) view.findViewById(R.id.tv_order_time);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        viewHolder.tv_name.setText(mData.get(position).getCourseName());
        viewHolder.tv_cateory.setText(mData.get(position).getKnowName());
        // Logs the raw sign type under the tag "statussqueq".
        MyLogUtil.d("statussqueq", "" + mData.get(position).getSignType());
        // signType 1 shows "已签到" (signed in) in black. Type 2 shows "迟到" (late) and any other
        // value shows "缺勤" (absent), both in orange on pink.
        if (1 == mData.get(position).getSignType()) {
            viewHolder.tv_staus.setText("已签到");
            viewHolder.tv_staus.setTextColor(context.getResources().getColor(R.color.tv_black));
            viewHolder.tv_staus.setBackgroundColor(context.getResources().getColor(R.color.text_bottom));

        } else if (2 == mData.get(position).getSignType()) {
            viewHolder.tv_staus.setText("迟到");
            viewHolder.tv_staus.setTextColor(context.getResources().getColor(R.color.tv_orange));
            viewHolder.tv_staus.setBackgroundColor(context.getResources().getColor(R.color.pink));

        } else {
            viewHolder.tv_staus.setText("缺勤");
            viewHolder.tv_staus.setTextColor(context.getResources().getColor(R.color.tv_orange));
            viewHolder.tv_staus.setBackgroundColor(context.getResources().getColor(R.color.pink));
        }
        // The labels read "sign-in time:" and "roll-call time:", and the values are appended as
        // returned, so a null time prints "null".
        viewHolder.tv_sign_time.setText("签到时间:" + mData.get(position).getStuSignTime());
        viewHolder.tv_order_time.setText("点名时间:" + mData.get(position).getCallTime());
        return view;
    }

    /**
     * Caches the five text views of one row.
     */
    private class ViewHolder {
        TextView tv_name;
        TextView tv_cateory;
        TextView tv_staus;
        TextView tv_sign_time;
        TextView tv_order_time;
    }
}
