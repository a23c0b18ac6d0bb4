/*
 * Record for one catalog item's video and answer data: numeric position and size fields, title and
 * order text, three time strings and a nested cellMap object. Each is reached through a getter and
 * setter that store and return the value unchanged. No method relates the fields to one another.
 * For example, videoIsFinish is an int the caller sets and is not derived from videoLength or
 * videoSize.
 */
package com.zalvetix.common.domain;

public class VideoProgressBean {

    private int id;
    private int hashVal;
    private int videoIsFinish;
    private int videoLength;
    private int videoSize;
    private int currentKnowledge;
    private int type;
    /**
     * row and col are independent ints with no range check, so negative or out-of-grid values are
     * stored as given.
     */
    private int row;
    private int col;
    /**
     * catalogOrder and catalogOrderStr are set separately, so nothing keeps the int and its String
     * form in agreement.
     */
    private int catalogOrder;
    private String title;
    private String catalogOrderStr;
    /**
     * cellMap stays null until setCellMap runs, and getCellMap returns that same object.
     */
    private CellMapBean cellMap;
    private int cbiId;
    /**
     * totalHour is an int here, so it cannot hold fractional hours, unlike the double totalHour in
     * StudentsBean.
     */
    private int totalHour;
    /**
     * The three time-string fields are plain text, and nothing checks that answerBeginTimeStr
     * comes before answerEndTimeStr.
     */
    private String deliveryTimeStr;
    private String answerEndTimeStr;
    private String answerBeginTimeStr;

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

    public int getCurrentKnowledge() {
        return currentKnowledge;
    }

    public void setCurrentKnowledge(int currentKnowledge) {
        this.currentKnowledge = currentKnowledge;
    }

    public String getDeliveryTimeStr() {
        return deliveryTimeStr;
    }

    public void setDeliveryTimeStr(String deliveryTimeStr) {
        this.deliveryTimeStr = deliveryTimeStr;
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

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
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

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    /**
     * CellMapBean declares no fields or methods, so an instance carries no data beyond its
     * identity.
     */
    public static class CellMapBean {
    }
}
