/*
 * Shows announcements of a teacher's course as two-line rows: the title above, the content parsed
 * as HTML below.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.text.Html;

import com.zalvetix.common.domain.TeacherPublicColumnBean;

/**
 * Announcements of a teacher's course: title and content.
 */
public class TeacherCourseAccAdapter extends TwoLineAdapter<TeacherPublicColumnBean.CalistBean> {

    public TeacherCourseAccAdapter(Context context) {
        super(context);
    }

    @Override
    protected CharSequence title(TeacherPublicColumnBean.CalistBean item) {
        return item.getTitle();
    }

    @Override
    protected CharSequence subtitle(TeacherPublicColumnBean.CalistBean item) {
        // Markup in the content is rendered as styled text instead of shown as tags.
        return Html.fromHtml(item.getContent());
    }
}
