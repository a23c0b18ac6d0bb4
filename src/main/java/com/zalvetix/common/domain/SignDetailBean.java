/*
 * Holds a set of ids, names, counts and time strings, a long countTime, and three lists of
 * NosignListBean entries, each entry a userName and userId pair. Every method is a plain getter or
 * setter with no checks or derived values, so nothing keeps the counts and lists in agreement. The
 * class defines no equals or hashCode, so two beans with equal fields are still different objects
 * to collections.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class SignDetailBean {


    /**
     * Nothing is validated; ints start at 0 and strings and lists at null until a setter runs.
     */
    private int catId;
    private int courseId;
    private String courseName;
    private String courseNum;
    private int id;
    private int knowId;
    private String knowName;
    /**
     * lateCnt, noSignCnt, signCnt and stuCnt are stored counts, not sizes computed from the three
     * lists; setting a list leaves its count unchanged, so an empty signList can sit beside a
     * signCnt of 5.
     */
    private int lateCnt;
    /**
     * lateETime and lateEndTime, like lateSTime and lateStartTime, are separate strings; nothing
     * here copies or converts one into the other, so each must be set on its own.
     */
    private String lateETime;
    private String lateEndTime;
    private String lateSTime;
    private String lateStartTime;
    private int noSignCnt;
    private String qrcodePath;
    private int signCnt;
    private String signETime;
    private String time;
    private String callTime;
    /**
     * countTime is the only long field; it is stored as given, with no link to the time strings or
     * to signTimeLength.
     */
    private long countTime;
    private String signStartTime;
    private String signTime;
    /**
     * signTimeLength and videoLength are plain ints with no unit conversion in this class.
     */
    private int signTimeLength;
    private int stuCnt;
    private int studyId;
    private int videoLength;

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    /**
     * The three lists share one element type, so an entry looks the same in lateList, nosignList
     * or signList; only the list that holds it tells them apart.
     */
    private List<NosignListBean> lateList;
    private List<NosignListBean> nosignList;
    private List<NosignListBean> signList;

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKnowId() {
        return knowId;
    }

    public void setKnowId(int knowId) {
        this.knowId = knowId;
    }

    public String getKnowName() {
        return knowName;
    }

    public void setKnowName(String knowName) {
        this.knowName = knowName;
    }

    public int getLateCnt() {
        return lateCnt;
    }

    public void setLateCnt(int lateCnt) {
        this.lateCnt = lateCnt;
    }

    public String getLateETime() {
        return lateETime;
    }

    public void setLateETime(String lateETime) {
        this.lateETime = lateETime;
    }

    public String getLateEndTime() {
        return lateEndTime;
    }

    public void setLateEndTime(String lateEndTime) {
        this.lateEndTime = lateEndTime;
    }

    public String getLateSTime() {
        return lateSTime;
    }

    public void setLateSTime(String lateSTime) {
        this.lateSTime = lateSTime;
    }

    public String getLateStartTime() {
        return lateStartTime;
    }

    public void setLateStartTime(String lateStartTime) {
        this.lateStartTime = lateStartTime;
    }

    public int getNoSignCnt() {
        return noSignCnt;
    }

    public void setNoSignCnt(int noSignCnt) {
        this.noSignCnt = noSignCnt;
    }

    public String getQrcodePath() {
        return qrcodePath;
    }

    public void setQrcodePath(String qrcodePath) {
        this.qrcodePath = qrcodePath;
    }

    public int getSignCnt() {
        return signCnt;
    }

    public void setSignCnt(int signCnt) {
        this.signCnt = signCnt;
    }

    public String getSignETime() {
        return signETime;
    }

    public void setSignETime(String signETime) {
        this.signETime = signETime;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignStartTime() {
        return signStartTime;
    }

    public void setSignStartTime(String signStartTime) {
        this.signStartTime = signStartTime;
    }

    public int getSignTimeLength() {
        return signTimeLength;
    }

    public void setSignTimeLength(int signTimeLength) {
        this.signTimeLength = signTimeLength;
    }

    public int getStuCnt() {
        return stuCnt;
    }

    public void setStuCnt(int stuCnt) {
        this.stuCnt = stuCnt;
    }

    public int getStudyId() {
        return studyId;
    }

    public void setStudyId(int studyId) {
        this.studyId = studyId;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this bean; it is null if
     * never set.
     */
    public List<NosignListBean> getLateList() {
        return lateList;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setLateList(List<NosignListBean> lateList) {
        this.lateList = lateList;
    }

    public List<NosignListBean> getNosignList() {
        return nosignList;
    }

    public void setNosignList(List<NosignListBean> nosignList) {
        this.nosignList = nosignList;
    }

    public List<NosignListBean> getSignList() {
        return signList;
    }

    public void setSignList(List<NosignListBean> signList) {
        this.signList = signList;
    }

    /**
     * Static, so entries can be created on their own without an outer SignDetailBean.
     */
    public static class NosignListBean {

        private String userName;
        /**
         * userId defaults to 0, so an unset id cannot be told from an id of 0.
         */
        private int userId;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
