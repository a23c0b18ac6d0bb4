/*
 * Binds course reviews to RecyclerView rows: setData stores the list, onCreateViewHolder inflates
 * item_comment and caches its four views in the holder, and onBindViewHolder copies name, score,
 * content and time from the item at the row's position.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.domain.EvaListBean;
import com.zalvetix.common.views.HalfRatingBar;

import java.util.List;

/**
 * Reviews of a course: reviewer, stars, text and time.
 */
public class ClassCommentAdapter extends RecyclerView.Adapter<ClassCommentAdapter.ViewHolder> {
    private Context context;
    private List<EvaListBean> mData;

    public ClassCommentAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<EvaListBean> data) {
        // Stores the reference as given; nothing here signals a data change, so the caller must
        // notify the adapter after calling this.
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        holder.star = (HalfRatingBar) view.findViewById(R.id.star);
        holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
        holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText(mData.get(position).getUserName());
        // The score is passed to setStar as a float, so a score of 4 becomes 4.0f.
        holder.star.setStar((float) mData.get(position).getScore());
        holder.tv_content.setText(mData.get(position).getContent());
        holder.tv_time.setText(mData.get(position).getCreateTimeStr());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before setData is called.
        return mData != null ? mData.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        HalfRatingBar star;
        TextView tv_content;
        TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
