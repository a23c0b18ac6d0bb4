/*
 * Fills a ListView with past roll-call sessions, one row per ManageSignBean.RowsBean. Each row
 * shows the course name, knowledge point, classroom number, start time, and a line of sign-in,
 * late and absent counts. getView reuses convertView through a ViewHolder kept in its tag and
 * rebinds every text and the click handler on each call. Tapping the detail area opens
 * HistorySignDetailActivity with the row's id under "roomId". setData must be called before the
 * list asks for its count, because mData starts null.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.domain.ManageSignBean;
import com.zalvetix.teacher.HistorySignDetailActivity;

import java.util.List;

public class TeacherHistorySignAdapter extends BaseAdapter {
    private Context context;
    private List<ManageSignBean.RowsBean> mData;
    public TeacherHistorySignAdapter(Context context) {
        this.context = context;
    }
    public void setData(List<ManageSignBean.RowsBean> data) {
        this.mData = data;
    }
    @Override
    public int getCount() {
        // Reads mData directly, so it requires setData to have been called with a non-null list.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A fresh row is inflated and its views are looked up once and stored in the tag; a
        // recycled row reuses those lookups from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated against the parent without attaching, because ListView adds the returned
            // row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_teacher_history_sign, parent, false);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_cateory = (TextView) convertView.findViewById(R.id.tv_cateory);
            viewHolder.tv_course_num = (TextView) convertView.findViewById(R.id.tv_course_num);
            viewHolder.tv_sign_time = (TextView) convertView.findViewById(R.id.tv_sign_time);

            viewHolder.tv_sign_people = (TextView) convertView.findViewById(R.id.tv_sign_people);
            viewHolder.rl_todetail = (RelativeLayout) convertView.findViewById(R.id.rl_todetail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each text gets a Chinese label prefix followed by the item's value.
        viewHolder.tv_name.setText("课程名称:" + mData.get(position).getCourseName());
        viewHolder.tv_cateory.setText("知识点名称:" + mData.get(position).getKnowName());
        viewHolder.tv_course_num.setText("课堂编号:" + mData.get(position).getCourseNum());
        viewHolder.tv_sign_time.setText("点名时间:"+mData.get(position).getSignStartTime());
        // The &#160; entities are non-breaking spaces that keep the three counts apart on one
        // line. The late and absent counts each get their own color.
        viewHolder.tv_sign_people.setText(Html.fromHtml("签到：" + mData.get(position).getSignCnt() + "&#160;&#160;&#160;&#160;迟到：<font color=\'#f1c40f\'>" + mData.get(position).getLateCnt() + "</font>&#160;&#160;&#160;&#160;缺勤：<font color=\'#e74b3c\'>" + mData.get(position).getNoSignCnt() + "</font>"));
        // The listener is replaced on every call, so a recycled row opens the record of the item
        // it now shows.
        viewHolder.rl_todetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HistorySignDetailActivity.class);
                // Prefixing "" turns the id into a String, so the extra is passed as a String.
                intent.putExtra("roomId", "" + mData.get(position).getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so getView can skip findViewById on recycled rows.
     */
    private class ViewHolder {
        TextView tv_name;
        TextView tv_cateory;
        TextView tv_course_num;
        TextView tv_sign_time;
        TextView tv_sign_people;
        RelativeLayout rl_todetail;
    }
}
