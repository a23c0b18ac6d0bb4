/*
 * Lists school names in single-line rows by building the shared two-line adapter with
 * item_one_line.
 */
package com.zalvetix.common.adapter;

import android.content.Context;

import com.zalvetix.R;
import com.zalvetix.common.domain.SchoolNumberBean;

/**
 * School names in the login screen's school picker.
 */
public class SchoolNameAdapter extends TwoLineAdapter<SchoolNumberBean> {

    public SchoolNameAdapter(Context context) {
        super(context, R.layout.item_one_line);
    }

    @Override
    public int getCount() {
        // Unlike the base count, a null list gives zero rows here.
        return mData != null ? mData.size() : 0;
    }

    @Override
    protected CharSequence title(SchoolNumberBean item) {
        return item.getSchool();
    }

    @Override
    protected CharSequence subtitle(SchoolNumberBean item) {
        // Only used if the layout has a tv_subtitle view; the base skips the subtitle otherwise.
        return null;
    }
}
