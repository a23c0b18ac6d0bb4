/*
 * Binds notices to RecyclerView rows built from item_two_line: onBindViewHolder writes the title
 * and creation time of the item at the row's position and, when a listener has been set, attaches
 * a click handler that reports the row's view and position.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.domain.InfoListBean;

import java.util.List;

/**
 * Latest notices at the bottom of the home page: title and publication time.
 */
public class HomePageRcyBottomAdapter extends RecyclerView.Adapter<HomePageRcyBottomAdapter.ViewHolder> {
    private Context context;
    private List<InfoListBean> mData;

    public HomePageRcyBottomAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list by reference; a null list shows no rows.
     */
    public void setmData(List<InfoListBean> data) {
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_two_line, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        holder.tv_subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_title.setText(mData.get(position).getTitle());
        holder.tv_subtitle.setText(mData.get(position).getCreateTime());
        // Handlers are attached only at bind time, so setOnItemClickLitener must be called before
        // rows are bound for their clicks to be reported.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound.
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so a row's id changes when it moves.
        return position;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_subtitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Null until set; rows bound while it is null get no click handler.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
