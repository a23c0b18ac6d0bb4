package com.zalvetix.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.domain.CourseCatalogListBean;
import com.zalvetix.common.domain.ListBean;

import java.util.List;

/**
 * Expandable list of course chapters, each holding its lessons. Groups come from a
 * CourseCatalogListBean list and children from a parallel list of ListBean lists, where
 * child.get(i) holds the lessons of chapter i. setData must run before the list asks for counts,
 * since those methods dereference both lists without null checks. A group row shows a chapter
 * label built from catalogOrder, the title, a finished icon and an arrow that follows the expanded
 * state. A child row shows an "order.index" number, a title prefix chosen from course type and
 * class type, and a watch-status icon. Group and child rows share one Holder class but fill
 * different fields.
 */
public class ClassExpandListViewAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CourseCatalogListBean> group;
    private List<List<ListBean>> child;

    public void setData(List<CourseCatalogListBean> group, List<List<ListBean>> child) {
        this.group = group;
        this.child = child;
    }

    public ClassExpandListViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // Equivalent to group.size(). A null group list throws here, so setData must come first.
        return group.size() <= 0 ? 0 : group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // child must have an entry for every group index, or this throws.
        return child.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CourseCatalogListBean groupItem = null;
        // groupItem stays null only for an empty list, and getGroupView is not expected to be
        // asked for a group then because getGroupCount returns 0.
        if (group.size() > 0) {
            groupItem = group.get(groupPosition);
        }
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classinfo_group, null);
            holder = new Holder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_group);
            holder.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.iv_finish = (ImageView) convertView.findViewById(R.id.iv_finish);
            holder.tv_position = (TextView) convertView.findViewById(R.id.tv_group_title);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The chapter label is hidden on the last group; with 4 groups, position 3 hides it. Both
        // branches are set so a recycled row does not keep the other state.
        if (groupPosition == (group.size() -1)){
            holder.tv_position.setVisibility(View.GONE);
        } else {
            holder.tv_position.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift between
        // finished and unfinished chapters.
        if (!groupItem.isChapterIsFinish()) {
            holder.iv_finish.setVisibility(View.INVISIBLE);
        }else{
            holder.iv_finish.setVisibility(View.VISIBLE);
        }
        if (isExpanded) {
            holder.iv_arrow.setBackgroundResource(R.drawable.up_top);
        } else {
            holder.iv_arrow.setBackgroundResource(R.drawable.up_arrow);
        }
        // For a catalogOrder of 3 this reads "第3章".
        holder.tv_position.setText("第" + groupItem.getCatalogOrder() + "章");
        holder.tv_title.setText(groupItem.getTitle());
        return convertView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ListBean childItem = child.get(groupPosition).get(childPosition);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classdetail_child, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_child);
            holder.tv_child_title = (TextView) convertView.findViewById(R.id.tv_child_title);
            holder.time = (TextView) convertView.findViewById(R.id.tv_cateory);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The number label and status icon are hidden on the last child of each group.
        if (isLastChild == false) {
            holder.time.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.time.setVisibility(View.INVISIBLE);
            holder.imageView.setVisibility(View.INVISIBLE);
        }
        // Every child of the last group hides both views too, overriding the isLastChild branch
        // above.
        if ( groupPosition == (group.size() -1)){
            holder.time.setVisibility(View.INVISIBLE);
            holder.imageView.setVisibility(View.INVISIBLE);
        }
        // Numbered from the chapter order and a 1-based child index; chapter order 2 with
        // childPosition 0 shows "2.1".
        holder.time.setText(group.get(groupPosition).getCatalogOrder()+"."+(childPosition+1));
        // Checked in order: course type "2" with class type not 1 gets the offline elective
        // prefix; "1" with class type not 1 gets the offline required prefix; "2" with class type
        // 1 gets the elective prefix. Everything else, including "1" with class type 1 and an
        // empty type, shows the bare title.
        if (!TextUtils.isEmpty(childItem.getCourseType()) && childItem.getCourseType().equals("2") && 1 != childItem.getClassType()){
            holder.tv_child_title.setText("(线下选修)" + childItem.getTitle());
        }else if (!TextUtils.isEmpty(childItem.getCourseType()) && childItem.getCourseType().equals("1") && 1 != childItem.getClassType()){
            holder.tv_child_title.setText("(线下必修)" + childItem.getTitle());
        }else if (!TextUtils.isEmpty(childItem.getCourseType()) && childItem.getCourseType().equals("2")){
            holder.tv_child_title.setText("(选修)" + childItem.getTitle());
        }else{
            holder.tv_child_title.setText(childItem.getTitle());
        }

        // A finished video wins. Otherwise a non-zero total hour shows half-watched, and zero
        // shows not watched.
        if (childItem.getVideoIsFinish() == 1) {
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.finish));
        } else if (childItem.getTotalHour() != 0) {
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.half_watch));
        } else {
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_watch));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for the list's child click callbacks to fire.
        return true;
    }

    /**
     * Shared holder: group rows fill the first four views and child rows the last three.
     */
    class Holder {
        // group
        TextView tv_title;
        ImageView iv_arrow;
        ImageView iv_finish;
        TextView tv_position;
        // children
        ImageView imageView;
        TextView time;
        TextView tv_child_title;
    }

}
