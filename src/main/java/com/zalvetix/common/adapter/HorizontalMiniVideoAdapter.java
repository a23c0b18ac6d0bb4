/*
 * Binds a list of mini-video entries to RecyclerView rows, using the same row layout and fields as
 * the course list: cover, name, teacher, school, user count and score. onCreateViewHolder caches
 * the child views in a ViewHolder, and onBindViewHolder fills them from mData by position. setData
 * swaps the list without notifying the adapter. An OnItemClickLitener set before binding gets each
 * tap with the row view and position.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.domain.MiniVideoListBean;
import com.zalvetix.common.utils.SpUtils;

import java.util.List;

public class HorizontalMiniVideoAdapter extends RecyclerView.Adapter<HorizontalMiniVideoAdapter.ViewHolder> {
    private Context context;
    private List<MiniVideoListBean> mData;
    public HorizontalMiniVideoAdapter(Context context) {
        this.context = context;
    }
    public void setData(List<MiniVideoListBean> data) {
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, since RecyclerView adds
        // item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_homepage_hlistview, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.headphoto = (ImageView)view.findViewById(R.id.image);
        holder.tv_title=(TextView)view.findViewById(R.id.tv_title);
        holder.tv_name=(TextView)view.findViewById(R.id.tv_name);
        holder.tv_score=(TextView)view.findViewById(R.id.tv_score);
        holder.tv_school=(TextView)view.findViewById(R.id.tv_school);
        holder.tv_people=(TextView)view.findViewById(R.id.tv_people);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions();
        // The placeholder drawable is shown until Glide finishes loading the cover.
        options.placeholder(context.getResources().getDrawable(R.drawable.img_fault)); // 占位图的ID
        // Builds the cover URL by joining the "serviceIot" prefix stored in SpUtils with the
        // item's relative cover path.
        Glide.with(context).load(SpUtils.getString(LeXunApplication.get(),"serviceIot")+mData.get(position).getCover()).apply(options).into(holder.headphoto);

        holder.tv_title.setText(mData.get(position).getName());
        holder.tv_name.setText(mData.get(position).getTeacherName());
        holder.tv_school.setText(mData.get(position).getSchoolName());
        // Concatenating "" yields a String, so the count is displayed as text and never read as a
        // resource id.
        holder.tv_people.setText(mData.get(position).getUserCounts()+"");
        // The score sits inside a font tag colored orange, with "分" appended in the default color
        // after Html.fromHtml parses it.
        holder.tv_score.setText(Html.fromHtml("<font color=\'#ff7a3f\'>"+mData.get(position).getScore()+"</font>分"));
        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time together with the row's root
                    // view.
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, not a value taken from the item.
        return position;
    }

    @Override
    public int getItemCount() {
        // Returns zero while mData is null, so no row is bound before setData.
        return mData != null ? mData.size() : 0;
    }


    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView headphoto;
        TextView tv_title;
        TextView tv_school;
        TextView tv_score;
        TextView tv_name;
        TextView tv_people;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Null until setOnItemClickLitener is called; while null, rows get no click handler.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
