/*
 * Fills a side-panel category list from CategoryListBean records set through setData. Each row
 * shows the category name and an icon loaded from the stored server prefix plus an image path. A
 * record's check flag selects the focus image and highlight color; otherwise the row gets the
 * plain image and grey text. Widgets are cached in a tag-held ViewHolder and rewritten on every
 * bind.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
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
import com.zalvetix.common.domain.CategoryListBean;
import com.zalvetix.common.utils.SpUtils;

import java.util.List;

/**
 * 分类列表，选中项显示高亮图标
 */
public class DrawLeftAdapter extends BaseAdapter {
    /**
     * Read without a null check by the count, item and view methods, so setData must run before
     * the list is shown.
     */
    private List<CategoryListBean> mData;
    private Context context;

    public DrawLeftAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CategoryListBean> mData) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //复用convertView
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            //创建View对象
            convertView = LayoutInflater.from(context).inflate(R.layout.item_drawleft, parent, false);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_cate);
            viewHolder.imageview = (ImageView) convertView.findViewById(R.id.iv_cate_img);
            //Tag用来绑定控件和数据
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        //绑定数据
        viewHolder.textView.setText(mData.get(position).getName());

        RequestOptions options = new RequestOptions();
        options.placeholder(context.getResources().getDrawable(R.drawable.img_fault));
        // The first row never shows an icon. Visibility is set both ways so that a view recycled
        // from row 0 regains its icon at other positions.
        if (position == 0) {
            viewHolder.imageview.setVisibility(View.GONE);
        } else {
            viewHolder.imageview.setVisibility(View.VISIBLE);
        }
        // The highlight follows each record's check flag and not any state kept in the adapter.
        // The icon is still requested for row 0 even though it is hidden there.
        if (mData.get(position).isCheck()) {
            Glide.with(context).load(SpUtils.getString(LeXunApplication.get(),"serviceIot")+mData.get(position).getImageFocusUrl()).apply(options).into(viewHolder.imageview);
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.text_bottom));

        } else {
            Glide.with(context).load(SpUtils.getString(LeXunApplication.get(),"serviceIot")+mData.get(position).getImageUrl()).apply(options).into(viewHolder.imageview);
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.tv_grey_666));
        }
        return convertView;
    }

    private class ViewHolder {
        TextView textView;
        ImageView imageview;

    }
}
