/*
 * Wraps one list of ClassNoteListBean; the getter hands back that list itself, so edits to it
 * change this bean.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class NoteAllBean {


    private List<ClassNoteListBean> classNoteList;

    public List<ClassNoteListBean> getClassNoteList() {
        return classNoteList;
    }

    public void setClassNoteList(List<ClassNoteListBean> classNoteList) {
        this.classNoteList = classNoteList;
    }
}
