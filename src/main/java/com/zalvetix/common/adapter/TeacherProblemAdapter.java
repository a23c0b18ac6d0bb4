/*
 * Shows replies as two-line rows: each reply's content as the title and its formatted creation
 * time as the subtitle.
 */
package com.zalvetix.common.adapter;

import android.content.Context;

import com.zalvetix.common.domain.DiscussListBean;

/**
 * Replies under a question or topic: content and creation time.
 */
public class TeacherProblemAdapter extends TwoLineAdapter<DiscussListBean.SubListBean> {

    public TeacherProblemAdapter(Context context) {
        super(context);
    }

    @Override
    protected CharSequence title(DiscussListBean.SubListBean item) {
        return item.getContent();
    }

    @Override
    protected CharSequence subtitle(DiscussListBean.SubListBean item) {
        return item.getCreateTimeStr();
    }
}
