/*
 * Binds a list of favorite-course records to the rows of a list view. setData supplies the list,
 * and the base-adapter callbacks read it by position. Each row's widgets are looked up once,
 * cached in a ViewHolder stored as the view's tag, and refilled on every getView. The cover image
 * address is built from a stored server prefix plus the record's cover path. Tapping a row's grade
 * control opens CourseActivity for that course, and this requires the adapter's context to be
 * MainActivity.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.FavoriteCourseBean;
import com.zalvetix.common.ui.MainActivity;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.student.CourseActivity;

import java.util.List;

/**
 * 我收藏的课程
 */
public class CollectCourseAdapter extends BaseAdapter {
    /**
     * Null until setData runs; getCount, getItem and getView all read it without a check, so
     * setData must be called before the list asks for rows.
     */
    private List<FavoriteCourseBean> mData;
    private Context context;

    public CollectCourseAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FavoriteCourseBean> mData) {
        this.mData = mData;

    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the position, not the course, when
        // the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //复用convertView
        ViewHolder viewHolder;
        // A new row inflates the layout and caches its widgets, while a recycled row takes the
        // holder back from its tag. Every widget below is rewritten on each bind so a recycled row
        // never shows another course's values.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            //创建View对象
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_course, parent, false);
            viewHolder.headphoto = convertView.findViewById(R.id.image);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_percent = convertView.findViewById(R.id.tv_percent);
            viewHolder.pb_progressbar = convertView.findViewById(R.id.pb_progressbar);
            viewHolder.tv_score = convertView.findViewById(R.id.tv_score);
            viewHolder.tv_school = convertView.findViewById(R.id.tv_school);
            viewHolder.tv_people = convertView.findViewById(R.id.tv_people);
            viewHolder.tv_grade = convertView.findViewById(R.id.tv_see_grade);
            viewHolder.tv_putAway = convertView.findViewById(R.id.tv_putaway);
            //Tag用来绑定控件和数据
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        //绑定数据
        RequestOptions options = new RequestOptions();
        options.placeholder(context.getResources().getDrawable(R.drawable.img_fault));
        // The URL is the string saved under "serviceIot" through SpUtils with the cover path
        // appended, and the placeholder drawable is shown while it loads.
        Glide.with(context).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + mData.get(position).getCover()).apply(options).into(viewHolder.headphoto);
        viewHolder.tv_title.setText(mData.get(position).getName());
        viewHolder.tv_name.setText(mData.get(position).getTeacherName());
        viewHolder.tv_school.setText(mData.get(position).getTeacherSchoolName());
        // One learnProgress value feeds both the text and the bar, so 40 shows "40%" and fills the
        // bar to 40 of its maximum.
        viewHolder.tv_percent.setText(mData.get(position).getLearnProgress() + "%");
        viewHolder.pb_progressbar.setProgress(mData.get(position).getLearnProgress());
        // When stuCount is null the people count falls back to userCounts.
        if (mData.get(position).getStuCount() == null) {
            viewHolder.tv_people.setText(mData.get(position).getUserCounts());
        } else {
            viewHolder.tv_people.setText(mData.get(position).getStuCount());
        }
        // A putaway value of 0 shows the putaway label and any other value hides it, so recycled
        // rows are reset both ways.
        if (mData.get(position).getPutaway() == 0) {
            viewHolder.tv_putAway.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_putAway.setVisibility(View.GONE);

        }
        // The listener is replaced on each bind and captures this call's position, so a recycled
        // row opens the course it now shows.
        viewHolder.tv_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Course id and name are sent as strings through the empty-string concatenation,
                // together with the current user's id. The result returns to MainActivity under
                // request code 3456, and the cast below fails if the context is any other
                // activity.
                Intent intent = new Intent(context, CourseActivity.class);
                intent.putExtra("courseId", mData.get(position).getId() + "");
                intent.putExtra("coursename", mData.get(position).getName() + "");
                intent.putExtra("stuId", DataProvider.getUser_Id());
                ((MainActivity) context).startActivityForResult(intent, 3456);
            }
        });
        // The score is rendered as HTML, with the number in a colored font followed by 分.
        viewHolder.tv_score.setText(Html.fromHtml("<font color='#ff7a3f'>" + mData.get(position).getScore() + "</font>分"));
        return convertView;
    }

    /**
     * Holds one row's widgets so findViewById runs only once per inflated row.
     */
    private class ViewHolder {
        ImageView headphoto;
        TextView tv_title, tv_name, tv_percent, tv_school, tv_people, tv_grade, tv_score, tv_putAway;
        ProgressBar pb_progressbar;
    }
}
