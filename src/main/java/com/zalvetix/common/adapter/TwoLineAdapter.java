/*
 * Base adapter for ListView rows of one or two lines: subclasses map an item to text through title
 * and subtitle, and getView inflates the chosen layout, caches its text views in a tagged holder
 * and writes both texts for the row's position.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvetix.R;

import java.util.List;

/**
 * List rows of a title and a subtitle (item_two_line), or of a title only when built with item_one_line.
 */
public abstract class TwoLineAdapter<T> extends BaseAdapter {
    private Context context;
    /**
     * Layout resource inflated for every new row; item_two_line unless a subclass passes another.
     */
    private int layout;
    protected List<T> mData;

    public TwoLineAdapter(Context context) {
        this(context, R.layout.item_two_line);
    }

    protected TwoLineAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    protected abstract CharSequence title(T item);

    protected abstract CharSequence subtitle(T item);

    public void setData(List<T> list) {
        mData = list;
    }

    @Override
    public int getCount() {
        // Reads the list directly, so setData must run before the adapter is attached; subclasses
        // may override this to allow a null list.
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
            view = LayoutInflater.from(context).inflate(layout, viewGroup, false);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tv_subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv_title.setText(title(mData.get(position)));
        // A layout without tv_subtitle leaves the field null, so the subtitle is skipped and
        // subtitle() is never called for that row.
        if (viewHolder.tv_subtitle != null) {
            viewHolder.tv_subtitle.setText(subtitle(mData.get(position)));
        }
        return view;
    }

    private class ViewHolder {
        TextView tv_title;
        TextView tv_subtitle;
    }
}
