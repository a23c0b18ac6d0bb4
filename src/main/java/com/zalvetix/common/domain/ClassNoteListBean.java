/*
 * Read-only note entry holding content text and a creation time kept as a string.
 */
package com.zalvetix.common.domain;

public class ClassNoteListBean {
    private String content;
    private String createTimeStr;

    public String getContent() {
        return content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }
}
