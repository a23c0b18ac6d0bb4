/*
 * Flat data model for the summary figures of one course: scores, totals of notes, discussions,
 * exams, students and videos, timing values and identifiers. Each field is reached only through a
 * matching getter and setter that read or write it directly, with no validation, conversion or
 * derived value. The sample in the field comment shows the expected shape of the data, but the
 * Java types decide what is stored: some totals are doubles, others ints, and two sample numbers
 * are held as text.
 */
package com.zalvetix.common.domain;

public class CourseBaseInfoBean {
    /**
     * avgScore : 4.6
     * beginTime : 1528326854000
     * classNoteTotal : 0
     * discussTotal : 0
     * examTotal : 0
     * id : 291
     * learnHour : 389
     * modelType : 9
     * name : 法理学
     * offlineTime : 1529631048
     * originTotal : 0
     * passingNum : 11
     * passingRate : 0
     * schoolId : 1
     * stuQuesTotal : 7
     * studentTotal : 12
     * teaDiscTotal : 0
     * totalScore : 5
     * vedioLength : 200
     * videoLearnTotal : 0
     * videoTotal : 0
     */

    private double avgScore;
    /**
     * beginTime is kept as a String even though the sample gives a long number, so any date
     * handling must parse it first.
     */
    private String beginTime;
    private int classNoteTotal;
    private int discussTotal;
    private int examTotal;
    private int id;

    private int learnHour;
    /**
     * modelType is held as text, not an int, so comparing it with a number needs a conversion.
     */
    private String modelType;
    private String name;
    /**
     * offlineTime is an int while beginTime is a String, so the two cannot be compared without
     * converting one of them.
     */
    private int offlineTime;
    private int originTotal;
    private int passingNum;
    /**
     * Nothing in this class derives passingRate from passingNum and studentTotal; it holds
     * whatever value is set, which is why the sample can show 0 beside a passingNum of 11.
     */
    private double passingRate;
    /**
     * schoolId is an int here, while DataProvider stores the school id as a String, so comparing
     * the two needs a conversion.
     */
    private int schoolId;
    private int stuQuesTotal;
    private int studentTotal;
    private int teaDiscTotal;
    /**
     * No range check ties avgScore to totalScore; either can be set to any double, including a
     * negative one.
     */
    private double totalScore;
    /**
     * vedioLength is an int, while the video totals below are doubles and may carry fractions.
     */
    private int vedioLength;
    private double videoLearnTotal;
    private double videoTotal;

    public double getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getClassNoteTotal() {
        return classNoteTotal;
    }

    public void setClassNoteTotal(int classNoteTotal) {
        this.classNoteTotal = classNoteTotal;
    }

    public int getDiscussTotal() {
        return discussTotal;
    }

    public void setDiscussTotal(int discussTotal) {
        this.discussTotal = discussTotal;
    }

    public int getExamTotal() {
        return examTotal;
    }

    public void setExamTotal(int examTotal) {
        this.examTotal = examTotal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLearnHour() {
        return learnHour;
    }

    public void setLearnHour(int learnHour) {
        this.learnHour = learnHour;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(int offlineTime) {
        this.offlineTime = offlineTime;
    }

    public int getOriginTotal() {
        return originTotal;
    }

    public void setOriginTotal(int originTotal) {
        this.originTotal = originTotal;
    }

    public int getPassingNum() {
        return passingNum;
    }

    public void setPassingNum(int passingNum) {
        this.passingNum = passingNum;
    }

    public double getPassingRate() {
        return passingRate;
    }

    public void setPassingRate(double passingRate) {
        this.passingRate = passingRate;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getStuQuesTotal() {
        return stuQuesTotal;
    }

    public void setStuQuesTotal(int stuQuesTotal) {
        this.stuQuesTotal = stuQuesTotal;
    }

    public int getStudentTotal() {
        return studentTotal;
    }

    public void setStudentTotal(int studentTotal) {
        this.studentTotal = studentTotal;
    }

    public int getTeaDiscTotal() {
        return teaDiscTotal;
    }

    public void setTeaDiscTotal(int teaDiscTotal) {
        this.teaDiscTotal = teaDiscTotal;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public int getVedioLength() {
        return vedioLength;
    }

    public void setVedioLength(int vedioLength) {
        this.vedioLength = vedioLength;
    }

    public double getVideoLearnTotal() {
        return videoLearnTotal;
    }

    public void setVideoLearnTotal(double videoLearnTotal) {
        this.videoLearnTotal = videoLearnTotal;
    }

    public double getVideoTotal() {
        return videoTotal;
    }

    public void setVideoTotal(double videoTotal) {
        this.videoTotal = videoTotal;
    }
}
