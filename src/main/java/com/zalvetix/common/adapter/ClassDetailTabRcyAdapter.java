/*
 * RecyclerView adapter for a strip of text tabs built from StringBean items. Each row shows
 * getS(), colored text_bottom when isSelect() is true and tv_grey_666 otherwise. Taps are
 * forwarded to the OnItemClickLitener with the position the row was bound at. setData does not
 * notify, so the caller refreshes the list after swapping data. The click handler is attached only
 * while a listener is set, so the listener must be in place before rows are bound.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.domain.StringBean;

import java.util.List;

public class ClassDetailTabRcyAdapter extends RecyclerView.Adapter<ClassDetailTabRcyAdapter.ViewHolder> {
    private List<StringBean> mData;
    private OnItemClickLitener mOnItemClickLitener;
    private Context context;

    public ClassDetailTabRcyAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<StringBean> mData) {
        this.mData = mData;
    }

    @Override
    public ClassDetailTabRcyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rcy_classdetail_tab, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_tab = (TextView) view.findViewById(R.id.tv_tab);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Selection is read from the bean on every bind; changing isSelect needs a rebind (for
        // example a notify call) before the color follows.
        holder.tv_tab.setText(mData.get(position).getS()); //动态显示数据
        if (mData.get(position).isSelect()){
            holder.tv_tab.setTextColor(context.getResources().getColor(R.color.text_bottom));
        } else {
            holder.tv_tab.setTextColor(context.getResources().getColor(R.color.tv_grey_666));
        }
        // With no listener set, no click handler is attached at all. Rows bound before
        // setOnItemClickLitener stay unclickable until they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, not the holder's current
                    // adapter position.
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever items shift.
        return position;
    }

    /**
     * tv_tab is filled by onCreateViewHolder rather than by the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tab;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
