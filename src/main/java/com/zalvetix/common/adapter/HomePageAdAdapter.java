/*
 * Shows banner pages in a ViewPager so that they seem to loop without end. getCount reports
 * Integer.MAX_VALUE whenever there is data, and instantiateItem maps the pager position back onto
 * the list with a modulo. Each page loads its image from the "serviceIot" prefix in SpUtils joined
 * to the item's image path. A tap opens BannerActivity with the item's URL. setData only swaps the
 * list reference and does not notify the pager.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.domain.BannerListBean;
import com.zalvetix.common.ui.BannerActivity;
import com.zalvetix.common.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * class note:
 * 首页广告adapter,可轮播
 */

public class HomePageAdAdapter extends PagerAdapter {
    private Context mContext;
    private List<BannerListBean> mData;
    public HomePageAdAdapter(Context context) {
        this.mContext = context;
        // Starts as an empty list, so getCount returns 0 until setData supplies banners.
        mData = new ArrayList<>();
    }
    public void setData(List<BannerListBean> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null or empty list yields no pages, which also keeps the modulo in instantiateItem
        // from dividing by zero; otherwise the huge count lets the user keep swiping.
        return mData == null || mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * 判断是否由对象生成界面
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    /**
     * 实例化
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Folds the pager position onto the list: with 3 banners, pager position 7 becomes 7 % 3 =
        // 1, the second banner.
        if (mData.size() != 0) {
            position = position % mData.size();
        }
        // Copied into a final local so the click listener below can capture the folded index.
        final int finalPosition = position;
        View view = View.inflate(mContext, R.layout.fragment_homepage_ad_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_homepage_ad);
        RequestOptions options = new RequestOptions();
        Glide.with(mContext).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + mData.get(position).getImage()).apply(options).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value "无" marks a banner without a link; tapping such a banner does nothing.
                if (!"无".equals(mData.get(finalPosition).getUrl())) {
                    Intent intent = new Intent(mContext, BannerActivity.class);
                    intent.putExtra("bannerUrl", mData.get(finalPosition).getUrl());
                    mContext.startActivity(intent);
                }
            }
        });
        // The page must be added to the container and returned, because destroyItem later removes
        // exactly this object.
        container.addView(view);
        return view;
    }

    /**
     * 销毁
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
