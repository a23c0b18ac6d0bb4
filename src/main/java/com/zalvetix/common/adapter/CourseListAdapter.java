/*
 * Fills course rows for a ListView: setData stores the list, and getView inflates item_course_list
 * only for new rows, caches its six views in a tagged holder, loads the cover with Glide and
 * writes the text fields for the row's position.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.domain.CourseListBean;
import com.zalvetix.common.utils.SpUtils;

import java.util.List;

/**
 * Course rows of the home page's filtered course list: cover, name, teacher, school, students, score.
 */
public class CourseListAdapter extends BaseAdapter {
    private Context context;
    private List<? extends CourseListBean> mData;

    public CourseListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<? extends CourseListBean> list) {
        mData = list;
    }

    @Override
    public int getCount() {
        // The count is read straight from the list, so setData must run before the adapter is
        // attached.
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
        // With no view to reuse, a row is inflated and its holder tagged onto it; a recycled row
        // hands back that holder and skips the lookups.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_course_list, viewGroup, false);
            viewHolder.headphoto = (ImageView) view.findViewById(R.id.image);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_school = (TextView) view.findViewById(R.id.tv_school);
            viewHolder.tv_people = (TextView) view.findViewById(R.id.tv_people);
            viewHolder.tv_score = (TextView) view.findViewById(R.id.tv_score);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(context.getResources().getDrawable(R.drawable.img_fault));
        // The image URL is the saved server address (preference "serviceIot") followed by the
        // course's cover path; the placeholder shows while loading.
        Glide.with(context).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + mData.get(position).getCover()).apply(options).into(viewHolder.headphoto);
        viewHolder.tv_title.setText(mData.get(position).getName());
        viewHolder.tv_name.setText(mData.get(position).getTeacherName());
        viewHolder.tv_school.setText(mData.get(position).getSchoolName());
        // Concatenating with an empty string passes the count as text, so setText does not take a
        // numeric count as a resource id.
        viewHolder.tv_people.setText(mData.get(position).getUserCounts() + "");
        // Only the number sits inside the font tag, so only it is coloured; a score of 4.5 yields
        // "<font color='#ff7a3f'>4.5</font>" followed by the unit character in the default colour.
        viewHolder.tv_score.setText(Html.fromHtml("<font color='#ff7a3f'>" + mData.get(position).getScore() + "</font>分"));
        return view;
    }

    private class ViewHolder {
        ImageView headphoto;
        TextView tv_title, tv_name, tv_school, tv_people, tv_score;
    }
}
