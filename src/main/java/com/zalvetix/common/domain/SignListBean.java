/*
 * Holds a flat set of ids, names, time strings, row and col ints, a status and a countTime, each
 * behind a plain getter and setter with no checks or derived values. The cellMap field uses an
 * empty nested CellMapBean type. No equals or hashCode is defined, so identity decides equality.
 */
package com.zalvetix.common.domain;

public class SignListBean {

    /**
     * CellMapBean declares no fields, so cellMap can only be null or an instance that holds
     * nothing.
     */
    private CellMapBean cellMap;
    private int col;
    private int courseId;
    private String courseName;
    private String courseNum;
    private String courseStartTime;
    /**
     * hashVal is an ordinary stored int; the class does not override hashCode, so hashVal takes no
     * part in hashing or equality.
     */
    private int hashVal;
    private int id;
    private String knowName;
    private String lateEndTime;
    private String lateStartTime;
    /**
     * row and col are independent ints with no bounds check; negative values are stored as given.
     */
    private int row;
    private String signStartTime;
    private String signTime;
    private int signTimeLength;
    /**
     * status is stored as a raw int; no constant or check here limits which values it takes.
     */
    private int status;
    private String time;
    /**
     * countTime is a long while signTimeLength is an int; neither is derived from the time
     * strings.
     */
    private long countTime;
    private String userName;


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public CellMapBean getCellMap() {
        return cellMap;
    }

    public void setCellMap(CellMapBean cellMap) {
        this.cellMap = cellMap;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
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

    public String getCourseStartTime() {
        return courseStartTime;
    }

    public void setCourseStartTime(String courseStartTime) {
        this.courseStartTime = courseStartTime;
    }

    public int getHashVal() {
        return hashVal;
    }

    public void setHashVal(int hashVal) {
        this.hashVal = hashVal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLateEndTime() {
        return lateEndTime;
    }

    public void setLateEndTime(String lateEndTime) {
        this.lateEndTime = lateEndTime;
    }

    public String getLateStartTime() {
        return lateStartTime;
    }

    public void setLateStartTime(String lateStartTime) {
        this.lateStartTime = lateStartTime;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public String getSignStartTime() {
        return signStartTime;
    }

    public void setSignStartTime(String signStartTime) {
        this.signStartTime = signStartTime;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public int getSignTimeLength() {
        return signTimeLength;
    }

    public void setSignTimeLength(int signTimeLength) {
        this.signTimeLength = signTimeLength;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
     * Static and empty: it can be created without an outer SignListBean and carries no data.
     */
    public static class CellMapBean {
    }

    public String getKnowName() {
        return knowName;
    }

    public void setKnowName(String knowName) {
        this.knowName = knowName;
    }
}
