/*
 * Holds one double score, with a getter and no setter.
 */
package com.zalvetix.common.domain;

public class CommitExamScoreBean {
    private double score;

    public double getScore() {
        return score;
    }
}
