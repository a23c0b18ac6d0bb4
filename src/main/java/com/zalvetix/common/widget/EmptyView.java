/*
 * State overlay for a bound content view that shows loading, no data or a network error. Each
 * state hides the other states and the content, then shows itself and the overlay. success hides
 * the overlay and shows the content. The overlay starts GONE, and without bind only the overlay
 * changes.
 */
package com.zalvetix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvetix.R;

/**
 * 内容区的状态视图：加载中、无数据、网络错误；成功时显示绑定的内容
 */
public class EmptyView extends LinearLayout {
    private View mContent;
    private View mLoading;
    private View mNoDataImage;
    private View mNoDataNotice;
    private View mErrorNet;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The inflated layout must provide iv_loding, empty_iv_nodata, empty_nodata_notice and
        // empty_tv_error_net.
        inflate(context, R.layout.view_empty, this);
        mLoading = findViewById(R.id.iv_loding);
        mNoDataImage = findViewById(R.id.empty_iv_nodata);
        mNoDataNotice = findViewById(R.id.empty_nodata_notice);
        mErrorNet = findViewById(R.id.empty_tv_error_net);
        setVisibility(GONE);
    }

    public void bind(View content) {
        mContent = content;
    }

    /**
     * 加载中内容只是不可见, 仍然布局: 列表在加载时还要绑定条目 (交卷时从条目收集答案)
     */
    public void loading() {
        show(mLoading);
        if (mContent != null) {
            // show has just set the content to GONE, and this switches it to INVISIBLE.
            mContent.setVisibility(INVISIBLE);
        }
    }

    public void success() {
        setVisibility(GONE);
        if (mContent != null) {
            mContent.setVisibility(VISIBLE);
        }
    }

    public void nodata() {
        // The no-data state shows both the image and the notice.
        show(mNoDataImage);
        mNoDataNotice.setVisibility(VISIBLE);
    }

    public void errorNet() {
        show(mErrorNet);
    }

    /**
     * Every state view is hidden first, so only the requested one stays visible.
     */
    private void show(View state) {
        if (mContent != null) {
            mContent.setVisibility(GONE);
        }
        mLoading.setVisibility(GONE);
        mNoDataImage.setVisibility(GONE);
        mNoDataNotice.setVisibility(GONE);
        mErrorNet.setVisibility(GONE);
        state.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }
}
