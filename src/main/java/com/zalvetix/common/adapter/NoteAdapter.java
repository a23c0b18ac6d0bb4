/*
 * Shows notes as two-line rows, with each note's content as the title and its formatted creation
 * time as the subtitle.
 */
package com.zalvetix.common.adapter;

import android.content.Context;

import com.zalvetix.common.domain.ClassNoteListBean;

/**
 * Notes of a course or lesson: content and creation time.
 */
public class NoteAdapter extends TwoLineAdapter<ClassNoteListBean> {

    public NoteAdapter(Context context) {
        super(context);
    }

    @Override
    protected CharSequence title(ClassNoteListBean item) {
        return item.getContent();
    }

    @Override
    protected CharSequence subtitle(ClassNoteListBean item) {
        return item.getCreateTimeStr();
    }
}
