/*
 * Holds one learner's study figures for a course: chapter averages and rates, question and note
 * totals, scores, homework rate, time totals and join date. Most figures are Strings, even ones
 * that look numeric in the sample, while certType is an int and totalHour and offlineTime are
 * doubles. Each accessor reads or writes its field directly, with no parsing or rounding.
 */
package com.zalvetix.common.domain;

public class CourseStudyBean {

    /**
     * chapterScoreAvg : 81.176470588235
     * certType : -1
     * chapterRate : 18
     * notesTotal : 1
     * discussTotal : 3
     * examScore : 51
     * homeworkRate : 98
     * totalScore : 75.8
     * joinTime : 2019-06-11
     */

    private String chapterScoreAvg;
    /**
     * 学习进度
     */
    private String chapterRate;
    /**
     * certType is the only int field and may be negative, as in the sample; nothing here restricts
     * its range.
     */
    private int certType;
    /**
     * questionTotal and experScore do not appear in the sample, and they stay null until set.
     */
    private String questionTotal;
    private String experScore;
    /*
    * 累计学习时间
    * */
    private double totalHour;
    /**
     * Numeric-looking values such as notesTotal are Strings, so arithmetic needs parsing, and a
     * null value, as before any set, must be handled first.
     */
    private String notesTotal;
    /**
     * 讨论互动
     */
    private String discussTotal;
    /**
     * 考试分数
     */
    private String examScore;
    /**
     * 作业完成率
     */
    private String homeworkRate;
    /*
    * 总成绩
    * */
    private String totalScore;
    /*
    * 加入时间
    * */
    private String joinTime;

    /**
     * Returns the text as given, so a sample like 81.176470588235 keeps all its digits; any
     * rounding for display is up to the caller.
     */
    public String getChapterScoreAvg() {
        return chapterScoreAvg;
    }

    public void setChapterScoreAvg(String chapterScoreAvg) {
        this.chapterScoreAvg = chapterScoreAvg;
    }

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public String getQuestionTotal() {
        return questionTotal;
    }

    public void setQuestionTotal(String questionTotal) {
        this.questionTotal = questionTotal;
    }

    public String getExperScore() {
        return experScore;
    }

    public void setExperScore(String experScore) {
        this.experScore = experScore;
    }

    public double getTotalHour() {
        return totalHour;
    }

    public void setTotalHour(double totalHour) {
        this.totalHour = totalHour;
    }

    public String getNotesTotal() {
        return notesTotal;
    }

    public void setNotesTotal(String notesTotal) {
        this.notesTotal = notesTotal;
    }

    public String getDiscussTotal() {
        return discussTotal;
    }

    public void setDiscussTotal(String discussTotal) {
        this.discussTotal = discussTotal;
    }

    public String getExamScore() {
        return examScore;
    }

    public void setExamScore(String examScore) {
        this.examScore = examScore;
    }

    public String getHomeworkRate() {
        return homeworkRate;
    }

    public void setHomeworkRate(String homeworkRate) {
        this.homeworkRate = homeworkRate;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getChapterRate() {
        return chapterRate;
    }

    public void setChapterRate(String chapterRate) {
        this.chapterRate = chapterRate;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }


    /**
     * offlineTime is a double here, unlike the int offlineTime in CourseBaseInfoBean, so moving
     * values between the two needs a cast.
     */
    private double offlineTime;

    public double getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(double offlineTime) {
        this.offlineTime = offlineTime;
    }
}
