/*
 * Binds a list of course entries to RecyclerView rows showing cover, course name, teacher, school,
 * user count and score. onCreateViewHolder looks up the row's child views once and keeps them in a
 * ViewHolder. onBindViewHolder fills them from mData at the bound position. setData only replaces
 * the list without notifying. An optional OnItemClickLitener, if present at bind time, receives
 * taps with the row view and position.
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
import com.zalvetix.common.domain.CourseListBean;
import com.zalvetix.common.utils.SpUtils;

import java.util.List;

public class HorizontalListViewAdapter extends RecyclerView.Adapter<HorizontalListViewAdapter.ViewHolder> {
    private Context context;
    private List<CourseListBean> mData;
    public HorizontalListViewAdapter(Context context) {
        this.context = context;
    }
    public void setData(List<CourseListBean> data) {
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving the attach to RecyclerView.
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
        options.placeholder(context.getResources().getDrawable(R.drawable.img_fault)); // 占位图的ID
        // The image URL is the "serviceIot" string from SpUtils with the item's relative cover
        // path appended; the placeholder shows until it loads.
        Glide.with(context).load(SpUtils.getString(LeXunApplication.get(),"serviceIot")+mData.get(position).getCover()).apply(options).into(holder.headphoto);
        holder.tv_title.setText(mData.get(position).getName());
        holder.tv_name.setText(mData.get(position).getTeacherName());
        holder.tv_school.setText(mData.get(position).getSchoolName());
        // Appending "" makes the value a String, so setText shows it as text rather than taking a
        // number as a resource id.
        holder.tv_people.setText(mData.get(position).getUserCounts()+"");
        // Html.fromHtml turns the markup into styled text: the score is drawn in orange and
        // followed by "分" in the normal color.
        holder.tv_score.setText(Html.fromHtml("<font color=\'#ff7a3f\'>"+mData.get(position).getScore()+"</font>分"));
        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when this row was bound, not looked up again
                    // at click time.
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal the position, so they follow the slot rather than the course.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is not reached before setData provides
        // data.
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
     * Stays null until setOnItemClickLitener is called, in which case rows get no click handler.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
