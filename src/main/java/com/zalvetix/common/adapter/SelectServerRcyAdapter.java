/*
 * Binds server choices to single-line RecyclerView rows: each row shows the server name, coloured
 * by the item's selected flag, and when a listener is set a click handler reports the row's view
 * and position.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.domain.ServersBean;

import java.util.List;

/**
 * Server choices of the login screen; the selected server is drawn in the highlight colour.
 */
public class SelectServerRcyAdapter extends RecyclerView.Adapter<SelectServerRcyAdapter.ViewHolder> {
    private Context context;
    /**
     * While this list is null, getItemCount reports zero rows and nothing is bound.
     */
    private List<ServersBean> mData;

    public SelectServerRcyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_one_line, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_title.setText(mData.get(position).getName());
        // Both branches set a colour because holders are recycled; setting only the selected
        // colour would leave it on rows reused for unselected servers.
        if (mData.get(position).isSelect()) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.text_bottom));
        } else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.tv_black));
        }
        // The handler is added only at bind time, so set the listener before rows are bound.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time.
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are their positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Null until setOnItemClickLitener is called.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
