/*
 * Wraps a list of DiscussListBean entries, each of which may nest replies.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class ProblemListBean {
    private List<DiscussListBean> discussList;

    public List<DiscussListBean> getDiscussList() {
        return discussList;
    }
}
