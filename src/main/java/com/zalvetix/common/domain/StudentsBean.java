/*
 * Flat record of one student's per-course figures: identifiers, counts, scores, percentages and
 * timestamps. Each is exposed by a plain getter and setter that store and return the value
 * unchanged. The check flag is the only boolean and is changed only through setCheck. No method
 * computes or cross-checks values, so totals, averages and percentages must arrive already
 * computed.
 */
package com.zalvetix.common.domain;

public class StudentsBean {
    /**
     * chapterPercent and totalHourPercent are Strings while homeworkPercent and signPercent are
     * doubles, so the percentage fields cannot be handled alike: the String ones may be null and
     * hold whatever text was set.
     */
    private String chapterPercent;
    /**
     * The primitive int and double fields read 0 or 0.0 when never set, so a zero cannot be told
     * apart from a missing value.
     */
    private int courseId;
    /**
     * createTime and modifyTime are kept as unparsed text, and no ordering between them is
     * checked.
     */
    private String createTime;
    private double experScoreAVG;
    private double finishClassScore;
    private double homeworkPercent;
    private int id;
    private String modifyTime;
    private int passCheck;
    private int schoolId;
    private double signPercent;
    private int status;
    private String stuNum;
    private double teachScore;
    private double testScoreAVG;
    /**
     * timeSpan and totalDay are ints but totalHour is a double, so hour totals keep fractions
     * while these counters do not.
     */
    private int timeSpan;
    private int totalClassnote;
    private int totalDay;
    private int totalDiscuss;
    private double totalHour;
    private String totalHourPercent;
    private int totalQuestion;
    /**
     * totalScore is held independently of teachScore, testScoreAVG, experScoreAVG and
     * finishClassScore; no method sums them, so changing one of those leaves totalScore as it was.
     */
    private double totalScore;
    private int userId;
    private String userName;
    /**
     * version is stored like any other int; nothing here increments or compares it.
     */
    private int version;
    /**
     * check defaults to false, and no other field or method here depends on its value.
     */
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getChapterPercent() {
        return chapterPercent;
    }

    public void setChapterPercent(String chapterPercent) {
        this.chapterPercent = chapterPercent;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getExperScoreAVG() {
        return experScoreAVG;
    }

    public void setExperScoreAVG(double experScoreAVG) {
        this.experScoreAVG = experScoreAVG;
    }

    public double getFinishClassScore() {
        return finishClassScore;
    }

    public void setFinishClassScore(double finishClassScore) {
        this.finishClassScore = finishClassScore;
    }

    public double getHomeworkPercent() {
        return homeworkPercent;
    }

    public void setHomeworkPercent(double homeworkPercent) {
        this.homeworkPercent = homeworkPercent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getPassCheck() {
        return passCheck;
    }

    public void setPassCheck(int passCheck) {
        this.passCheck = passCheck;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public double getSignPercent() {
        return signPercent;
    }

    public void setSignPercent(double signPercent) {
        this.signPercent = signPercent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStuNum() {
        return stuNum;
    }

    public void setStuNum(String stuNum) {
        this.stuNum = stuNum;
    }

    public double getTeachScore() {
        return teachScore;
    }

    public void setTeachScore(double teachScore) {
        this.teachScore = teachScore;
    }

    public double getTestScoreAVG() {
        return testScoreAVG;
    }

    public void setTestScoreAVG(double testScoreAVG) {
        this.testScoreAVG = testScoreAVG;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(int timeSpan) {
        this.timeSpan = timeSpan;
    }

    public int getTotalClassnote() {
        return totalClassnote;
    }

    public void setTotalClassnote(int totalClassnote) {
        this.totalClassnote = totalClassnote;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public int getTotalDiscuss() {
        return totalDiscuss;
    }

    public void setTotalDiscuss(int totalDiscuss) {
        this.totalDiscuss = totalDiscuss;
    }

    public double getTotalHour() {
        return totalHour;
    }

    public void setTotalHour(double totalHour) {
        this.totalHour = totalHour;
    }

    public String getTotalHourPercent() {
        return totalHourPercent;
    }

    public void setTotalHourPercent(String totalHourPercent) {
        this.totalHourPercent = totalHourPercent;
    }

    public int getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(int totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
