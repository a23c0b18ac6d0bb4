/*
 * Models a discussion entry that can nest replies: subList holds SubListBean, which extends
 * DiscussListBean itself, so each reply can carry its own subList in turn. subCount is a separate
 * String and is not taken from the list size.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class DiscussListBean {
    private String content;
    private String createTimeStr;
    private int id;
    private String subCount;
    private List<SubListBean> subList;

    public String getContent() {
        return content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public int getId() {
        return id;
    }

    public String getSubCount() {
        return subCount;
    }

    public List<SubListBean> getSubList() {
        return subList;
    }

    public static class SubListBean extends DiscussListBean {
    }
}
