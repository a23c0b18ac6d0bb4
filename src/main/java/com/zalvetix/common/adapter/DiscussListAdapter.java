/*
 * Shows discussion topics as two-line rows, putting each topic's content on the title line and its
 * formatted creation time below.
 */
package com.zalvetix.common.adapter;

import android.content.Context;

import com.zalvetix.common.domain.DiscussListBean;

/**
 * Discussion topics of a course: content and creation time.
 */
public class DiscussListAdapter extends TwoLineAdapter<DiscussListBean> {

    public DiscussListAdapter(Context context) {
        super(context);
    }

    @Override
    protected CharSequence title(DiscussListBean item) {
        return item.getContent();
    }

    @Override
    protected CharSequence subtitle(DiscussListBean item) {
        return item.getCreateTimeStr();
    }
}
