/*
 * Shows the teacher's discussion topics as two-line rows, with each topic's content as title and
 * its formatted creation time as subtitle.
 */
package com.zalvetix.common.adapter;

import android.content.Context;

import com.zalvetix.common.domain.TeacherDiscussBean;

/**
 * The teacher's discussion topics: content and creation time.
 */
public class TeacherDiscussAdapter extends TwoLineAdapter<TeacherDiscussBean.ListBean> {

    public TeacherDiscussAdapter(Context context) {
        super(context);
    }

    @Override
    protected CharSequence title(TeacherDiscussBean.ListBean item) {
        return item.getContent();
    }

    @Override
    protected CharSequence subtitle(TeacherDiscussBean.ListBean item) {
        return item.getCreateTimeStr();
    }
}
