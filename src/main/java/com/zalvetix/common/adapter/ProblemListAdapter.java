package com.zalvetix.common.adapter;

import android.content.Context;

/**
 * My questions in a course: content and creation time.
 */
public class ProblemListAdapter extends DiscussListAdapter {

    public ProblemListAdapter(Context context) {
        super(context);
    }
}
