/*
 * RecyclerView adapter for sign-in sessions. Binding fills the course and knowledge-point names,
 * wires the detail area to open SignDetailActivity with the row id as "roomId", and records the
 * holder with the row it now shows. Status text and icon are not set at bind time. They come from
 * either notifyData overload, which walks every recorded holder and compares the current time,
 * formatted as "yyyy-MM-dd HH:mm:ss", with the row's sign-start and late-end times through
 * HxUtils.compare_date. setData must be called before any bind or notifyData, because it creates
 * the holder list both of them read.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.domain.ManageSignBean;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.teacher.SignDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClassSignRcyAdapter extends RecyclerView.Adapter<ClassSignRcyAdapter.ViewHolder> {
    private List<ManageSignBean.RowsBean> mData;
    /**
     * Distinct holders bound since the last setData. Holders are recycled, so the list grows only
     * with the number of holders created, not with the number of rows.
     */
    private List<ViewHolder> myViewHolder;
    private OnItemClickLitener mOnItemClickLitener;
    private Context context;

    public ClassSignRcyAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ManageSignBean.RowsBean> mData) {
        // Resetting here drops holders recorded for the previous data. Until this runs the list is
        // null, and onBindViewHolder and notifyData would throw.
        this.myViewHolder = new ArrayList<>();
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_manage_sign, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.headphoto = (ImageView) view.findViewById(R.id.iv_no);
        holder.tv_title = (TextView) view.findViewById(R.id.tv_course_name);
        holder.tv_category = (TextView) view.findViewById(R.id.tv_cata_name);
        holder.tv_staus = (TextView) view.findViewById(R.id.tv_status);
        holder.rl_todetail = (RelativeLayout) view.findViewById(R.id.rl_todetail);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ClassSignRcyAdapter.ViewHolder holder, final int position) {
        // Records the row this holder currently shows; notifyData uses it to pick and fill that
        // row's status.
        holder.setDataPosition(position);
        // The contains check keeps one entry per holder; a rebound holder keeps its entry and only
        // its recorded position changes.
        if (!myViewHolder.contains(holder)) { myViewHolder.add(holder); }
        holder.tv_title.setText("课程名称:"+mData.get(position).getCourseName()); //动态显示数据
        holder.tv_category.setText("知识点名称:"+mData.get(position).getKnowName()); //动态显示数据
        // position is captured at bind time, so the opened detail uses the id of the row as it was
        // bound.
        holder.rl_todetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SignDetailActivity.class);
                // Concatenating with "" turns the id into a String extra.
                intent.putExtra("roomId",""+mData.get(position).getId());
                context.startActivity(intent);
            }
        });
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
        return mData != null ? mData.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headphoto;
        TextView tv_title;
        TextView tv_category;
        TextView tv_staus;
        RelativeLayout rl_todetail;
        /**
         * Last row index this holder was bound to; notifyData reads it directly to pick that row's
         * times.
         */
        private int position;


        private void setDataPosition(int position) {
            this.position = position;
        }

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


    /**
     * Indexes the passed list with positions recorded against the stored list, so the argument
     * must hold those rows at the same indexes. The stored list is not replaced. A new formatter
     * is built and the current time formatted again for each comparison, so the checks in one pass
     * may see slightly different seconds.
     */
    public void notifyData(List<ManageSignBean.RowsBean>  mData) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (mData != null && mData.size() > 0 && myViewHolder.size() >0){
            for (int i = 0; i < myViewHolder.size(); i++) {
                // If/else chain: compare_date(now, lateEnd) returning 1 shows the ended text in
                // grey. Otherwise compare_date(now, signStart) returning 1 shows getTime()
                // followed by the ends-in text in text_bottom with the blue icon. A holder
                // matching neither keeps its earlier status.
                if (1 == HxUtils.compare_date(sdf.format(new Date()),mData.get(myViewHolder.get(i).position).getLateEndTime())){
                    myViewHolder.get(i).tv_staus.setText("签到结束");
                    myViewHolder.get(i).headphoto.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
                    myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
                }else if (1 == HxUtils.compare_date(sdf.format(new Date()),mData.get(myViewHolder.get(i).position).getSignStartTime())){
                    myViewHolder.get(i).tv_staus.setText(mData.get(myViewHolder.get(i).position).getTime()+ "后结束");
                    myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.text_bottom));
                    myViewHolder.get(i).headphoto.setImageDrawable(context.getResources().getDrawable(R.drawable.blueknock));
                }
                // These two checks run after the chain and independently of it, so when they match
                // they overwrite its text, icon and color.
                if (HxUtils.compare_date(sdf.format(new Date()),mData.get(myViewHolder.get(i).position).getSignStartTime()) == 0){
                    myViewHolder.get(i).tv_staus.setText("0秒后开始签到");
                    myViewHolder.get(i).headphoto.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
                    myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
                }
                // Arguments are swapped here: compare_date(signStart, now) returning 1 shows
                // getTime() followed by the starts-in text. The size check is already guaranteed
                // by the outer condition.
                if (mData.size() > 0 && (1 == HxUtils.compare_date(mData.get(myViewHolder.get(i).position).getSignStartTime(),sdf.format(new Date())))) {
                    myViewHolder.get(i).tv_staus.setText(mData.get(myViewHolder.get(i).position).getTime() + "后开始签到");
                    myViewHolder.get(i).headphoto.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
                    myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
                }

            }
        }
    }

    /**
     * Same status pass as the overload above, but it reads the stored list, so recorded positions
     * always refer to the data they were bound from.
     */
    public void notifyData(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (mData != null && mData.size() > 0 && myViewHolder.size() >0){
            for (int i = 0; i < myViewHolder.size(); i++) {
                // Same order as above: ended first, then in progress; the two later checks
                // overwrite whatever this chain set.
                if (1 == HxUtils.compare_date(sdf.format(new Date()), mData.get(myViewHolder.get(i).position).getLateEndTime())){
                    myViewHolder.get(i).tv_staus.setText("签到结束");
                    myViewHolder.get(i).headphoto.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
                    myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
                }else if (1 == HxUtils.compare_date(sdf.format(new Date()),mData.get(myViewHolder.get(i).position).getSignStartTime())){
                    myViewHolder.get(i).tv_staus.setText(mData.get(myViewHolder.get(i).position).getTime()+ "后结束");
                    myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.text_bottom));
                    myViewHolder.get(i).headphoto.setImageDrawable(context.getResources().getDrawable(R.drawable.blueknock));
                }
                if (HxUtils.compare_date(sdf.format(new Date()),mData.get(myViewHolder.get(i).position).getSignStartTime()) == 0){
                    myViewHolder.get(i).tv_staus.setText("0秒后开始签到");
                    myViewHolder.get(i).headphoto.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
                    myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
                }
                // compare_date(signStart, now) returning 1 shows getTime() with the starts-in text
                // in grey, overwriting earlier results for that holder.
                if (mData.size() > 0 && (1 == HxUtils.compare_date(mData.get(myViewHolder.get(i).position).getSignStartTime(),sdf.format(new Date())))) {
                    myViewHolder.get(i).tv_staus.setText(mData.get(myViewHolder.get(i).position).getTime() + "后开始签到");
                    myViewHolder.get(i).headphoto.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
                    myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
                }

            }
        }
    }
}
