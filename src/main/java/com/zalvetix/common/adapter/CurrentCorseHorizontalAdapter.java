/*
 * Feeds a horizontal RecyclerView with one cell per day from a DataListBean list.
 * onCreateViewHolder inflates a cell and caches its week, date and point views in the holder, and
 * onBindViewHolder fills them. Position 0 is treated as today and uses the device's current date
 * rather than the record's date. Days whose flag is the string "false" are greyed and lose their
 * point marker. A listener registered through setOnItemClickLitener is attached at bind time and
 * reports the tapped position.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.domain.DataListBean;
import com.zalvetix.common.utils.HxUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 天的集合信息  横向 RecyclerView
 */
public class CurrentCorseHorizontalAdapter extends RecyclerView.Adapter<CurrentCorseHorizontalAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0, so no cell is bound before setData supplies a
     * list.
     */
    private List<DataListBean> mData;
    private Context context;

    public CurrentCorseHorizontalAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DataListBean> mData) {
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cur_course, parent, false);
        final ViewHolder holder = new CurrentCorseHorizontalAdapter.ViewHolder(view);
        holder.tv_title = view.findViewById(R.id.tv_week);
        holder.tv_date = view.findViewById(R.id.tv_date);
        holder.iv_point = view.findViewById(R.id.iv_point);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only the exact string "false" greys the title and hides the point; any other value
        // restores both, so a recycled view does not keep them.
        if ("false".equals(mData.get(position).getHavaOrNo())) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.tv_grey));
            holder.iv_point.setVisibility(View.GONE);
        } else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.tv_black));
            holder.iv_point.setVisibility(View.VISIBLE);
        }

        // The first cell ignores its record's date. Its date view shows 今天 and its title view
        // shows the current date as yyyy/MM/dd, the reverse of the other cells, which put the week
        // name in the title.
        if (position == 0) {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy/MM/dd");
            holder.tv_date.setText("今天");
            holder.tv_date.setTextColor(context.getResources().getColor(R.color.text_bottom));
            holder.tv_title.setText(format.format(cal.getTime()));


        } else {
            holder.tv_date.setTextColor(context.getResources().getColor(R.color.tv_black));
            try {
                // The record's date is parsed as yyyy-MM-dd and formatted again, and only the
                // third dash-separated piece, written from the dd field, is shown as the day.
                String date = HxUtils.dateToString(HxUtils.stringToDate(mData.get(position).getTimeDate(), "yyyy-MM-dd"), "yyyy-mm-dd");
                String[] dateParts = date.split("-");
                holder.tv_date.setText(dateParts[2]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.tv_title.setText(mData.get(position).getWeekString());
        }

        // The click listener is attached only when one exists at bind time. A listener set later
        // reaches a cell only once that cell is bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is reported, not the holder's current
                    // adapter position.
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_date;

        ImageView iv_point;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Receives the tapped cell's view and the position it was bound with.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
