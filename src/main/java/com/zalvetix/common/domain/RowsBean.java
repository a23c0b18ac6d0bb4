/*
 * Read-only title and content pair; the RowsBean nested in ManageSignBean is a different type.
 */
package com.zalvetix.common.domain;

public class RowsBean {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
