package com.zalvetix.common.adapter;

import android.content.Context;

import java.util.List;

/**
 * A teacher's courses. Each row is the course's string list: name first, start time second.
 */
public class TeacherInfoBottomListAdapter extends TwoLineAdapter<List<String>> {

    public TeacherInfoBottomListAdapter(Context context) {
        super(context);
    }

    @Override
    protected CharSequence title(List<String> item) {
        return item.get(0);
    }

    @Override
    protected CharSequence subtitle(List<String> item) {
        return item.get(1);
    }
}
