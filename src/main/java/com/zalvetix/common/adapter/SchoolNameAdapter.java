package com.zalvetix.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.domain.SchoolNumberBean;

import java.util.List;

/**
 * School names in the login screen's school picker.
 */
public class SchoolNameAdapter extends BaseAdapter {
    private Context context;
    private List<SchoolNumberBean> mData;

    public SchoolNameAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SchoolNumberBean> list) {
        mData = list;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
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
            view = LayoutInflater.from(context).inflate(R.layout.item_one_line, viewGroup, false);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv_title.setText(mData.get(position).getSchool());
        return view;
    }

    private class ViewHolder {
        TextView tv_title;
    }
}
