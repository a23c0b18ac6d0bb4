/*
 * Read-only evaluation entry with a user name, a double score, content and a creation time string.
 * The getter for tId is spelled gettId, after the field's lowercase t, so a method named getTId
 * does not exist.
 */
package com.zalvetix.common.domain;

public class EvaListBean {
    private String tId;
    private String userName;
    private double score;
    private String content;
    private String createTimeStr;

    public String gettId() {
        return tId;
    }

    public String getUserName() {
        return userName;
    }

    public double getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }
}
