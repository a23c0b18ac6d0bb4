/*
 * Groups an int count, a list of EvaListBean entries and a double score; count is stored on its
 * own and is not taken from the list size.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class ClassCommentBean {
    private int count;
    private List<EvaListBean> evaList;
    private double score;

    public int getCount() {
        return count;
    }

    public List<EvaListBean> getEvaList() {
        return evaList;
    }

    public double getScore() {
        return score;
    }
}
