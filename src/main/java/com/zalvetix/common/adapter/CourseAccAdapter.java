/*
 * Supplies the two-line rows for course announcements, showing each title and its content parsed
 * as HTML.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.text.Html;

import com.zalvetix.common.domain.CourseAnnouncementBean;

/**
 * Announcements of a course: title and content.
 */
public class CourseAccAdapter extends TwoLineAdapter<CourseAnnouncementBean> {

    public CourseAccAdapter(Context context) {
        super(context);
    }

    @Override
    protected CharSequence title(CourseAnnouncementBean item) {
        return item.getTitle();
    }

    @Override
    protected CharSequence subtitle(CourseAnnouncementBean item) {
        // Parsing as HTML renders markup in the content as styled text instead of showing the
        // tags.
        return Html.fromHtml(item.getContent());
    }
}
