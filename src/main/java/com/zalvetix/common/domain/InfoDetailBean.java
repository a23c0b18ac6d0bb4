/*
 * Read-only article record with an int id and click rate, plus content, creation time, source and
 * title strings. InfoListBean extends it unchanged, so list items carry every one of these fields.
 */
package com.zalvetix.common.domain;

public class InfoDetailBean {
    private int id;
    private int clickRate;
    private String content;
    private String createTime;
    private String source;
    private String title;

    public int getId() {
        return id;
    }

    public int getClickRate() {
        return clickRate;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }
}
