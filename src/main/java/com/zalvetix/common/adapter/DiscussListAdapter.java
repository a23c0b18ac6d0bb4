package com.zalvetix.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.domain.DiscussListBean;

import java.util.List;

/**
 * Discussion topics of a course: content and creation time.
 */
public class DiscussListAdapter extends BaseAdapter {
    private Context context;
    private List<DiscussListBean> mData;

    public DiscussListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DiscussListBean> list) {
        mData = list;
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_two_line, viewGroup, false);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tv_subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv_title.setText(mData.get(position).getContent());
        viewHolder.tv_subtitle.setText(mData.get(position).getCreateTimeStr());
        return view;
    }

    private class ViewHolder {
        TextView tv_title;
        TextView tv_subtitle;
    }
}
