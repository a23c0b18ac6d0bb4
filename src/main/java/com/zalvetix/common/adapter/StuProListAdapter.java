package com.zalvetix.common.adapter;

import android.content.Context;

/**
 * Students' questions in a teacher's course: content and creation time.
 */
public class StuProListAdapter extends TeacherDiscussAdapter {

    public StuProListAdapter(Context context) {
        super(context);
    }
}
