/*
 * Mutable holder of six string fields, each with a plain getter and setter, so callers fill it one
 * field at a time before use. Every field, ids included, is a String, so any numeric id has to be
 * passed as text.
 */
package com.zalvetix.common.domain;

public class CommitAnswerBean {
    private String cwId;
    private String answer;
    private String cataId;
    /**
     * A String rather than a boolean, so it holds whatever text the caller sets, with no checks.
     */
    private String correct;
    private String courseId;
    private String userId;

    public String getCwId() {
        return cwId;
    }

    public void setCwId(String cwId) {
        this.cwId = cwId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getCataId() {
        return cataId;
    }

    public void setCataId(String cataId) {
        this.cataId = cataId;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
