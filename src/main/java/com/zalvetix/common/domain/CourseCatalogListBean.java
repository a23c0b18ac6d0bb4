/*
 * Serializable model of one catalog entry in a course: its order, title, timing strings, flags for
 * class work, chapter test and after-school work, video length, size and status, and a nested list
 * of items. Two booleans, isFinish and chapterIsFinish, are not in the sample data and change only
 * through their setters. CourseDetailAllBean holds a list of these entries. Each accessor reads or
 * writes its field directly, with no parsing or checks.
 */
package com.zalvetix.common.domain;

import java.io.Serializable;
import java.util.List;

public class CourseCatalogListBean implements Serializable {

    /**
     * answerBeginTimeStr : 2019-06-11 11:39
     * answerEndTimeStr : 2019-06-25 00:00
     * catalogOrder : 1
     * catalogOrderStr : 1
     * cbiId : 3122
     * createTime : 2019-07-14 02:14:50
     * deliveryTimeStr : 2019-06-15 10:00
     * id : 3161
     * isAfterSchoolWork : 0
     * isChapterTest : 0
     * isClassWork : 1
     * list : []
     * parentId : 0
     * status : 0
     * title : 第一节:祖国宪法
     * totalHour : 87
     * type : 0
     * videoIsFinish : 2
     * videoLength : 87
     * videoSize : 5
     */

    private String answerBeginTimeStr;
    /**
     * The time values are kept as preformatted strings like the sample's, and nothing here parses
     * or compares them.
     */
    private String answerEndTimeStr;
    private int catalogOrder;
    /**
     * catalogOrder and catalogOrderStr are stored separately; setting one does not update the
     * other, so both must be set to keep them matching.
     */
    private String catalogOrderStr;
    private int cbiId;
    private String createTime;
    private String deliveryTimeStr;
    private int id;
    /**
     * isAfterSchoolWork, isChapterTest and isClassWork are ints rather than booleans, so checks
     * must compare numbers such as the sample's 0 and 1.
     */
    private int isAfterSchoolWork;
    private int isChapterTest;
    private int isClassWork;
    /**
     * parentId is a plain int; no code here resolves it to another entry.
     */
    private int parentId;
    private int status;
    private String title;
    private int totalHour;
    private int type;
    /**
     * Read and written as a plain int; nothing here limits it to the values listed beside it.
     */
    private int videoIsFinish;//-1:1:播放 0：不可播放，未添加 1：可播放=2：播放完成

    /**
     * Exposed as isFinish() and setFinish(), so bean-style naming sees a property called finish,
     * while chapterIsFinish keeps its full name in isChapterIsFinish().
     */
    private boolean isFinish;
    private boolean chapterIsFinish;

    public boolean isChapterIsFinish() {
        return chapterIsFinish;
    }

    public void setChapterIsFinish(boolean chapterIsFinish) {
        this.chapterIsFinish = chapterIsFinish;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    /**
     * Declared below its accessors; Java field order does not matter, so the getter above still
     * reads this field.
     */
    private int videoLength;
    /**
     * 总大小
     */

    private double videoSize;
    /**
     * 目录下面预习，练习，论坛讨论
     */

    private List<ListBean> list;

    public String getAnswerBeginTimeStr() {
        return answerBeginTimeStr;
    }

    public void setAnswerBeginTimeStr(String answerBeginTimeStr) {
        this.answerBeginTimeStr = answerBeginTimeStr;
    }

    public String getAnswerEndTimeStr() {
        return answerEndTimeStr;
    }

    public void setAnswerEndTimeStr(String answerEndTimeStr) {
        this.answerEndTimeStr = answerEndTimeStr;
    }

    public int getCatalogOrder() {
        return catalogOrder;
    }

    public void setCatalogOrder(int catalogOrder) {
        this.catalogOrder = catalogOrder;
    }

    public String getCatalogOrderStr() {
        return catalogOrderStr;
    }

    public void setCatalogOrderStr(String catalogOrderStr) {
        this.catalogOrderStr = catalogOrderStr;
    }

    public int getCbiId() {
        return cbiId;
    }

    public void setCbiId(int cbiId) {
        this.cbiId = cbiId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeliveryTimeStr() {
        return deliveryTimeStr;
    }

    public void setDeliveryTimeStr(String deliveryTimeStr) {
        this.deliveryTimeStr = deliveryTimeStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAfterSchoolWork() {
        return isAfterSchoolWork;
    }

    public void setIsAfterSchoolWork(int isAfterSchoolWork) {
        this.isAfterSchoolWork = isAfterSchoolWork;
    }

    public int getIsChapterTest() {
        return isChapterTest;
    }

    public void setIsChapterTest(int isChapterTest) {
        this.isChapterTest = isChapterTest;
    }

    public int getIsClassWork() {
        return isClassWork;
    }

    public void setIsClassWork(int isClassWork) {
        this.isClassWork = isClassWork;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalHour() {
        return totalHour;
    }

    public void setTotalHour(int totalHour) {
        this.totalHour = totalHour;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVideoIsFinish() {
        return videoIsFinish;
    }

    public void setVideoIsFinish(int videoIsFinish) {
        this.videoIsFinish = videoIsFinish;
    }


    public double getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(double videoSize) {
        this.videoSize = videoSize;
    }

    /**
     * Returns the stored list itself, null until setList is called; the sample's empty list shows
     * it may also be empty.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
