/*
 * Groups three lists of FavoriteCourseBean under endClass, readyClass and nowClass. Each getter
 * returns the stored list itself, and each list is null until set; nothing here stops one course
 * object appearing in more than one list.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class MyCourseBean {


    private List<FavoriteCourseBean> endClass;
    private List<FavoriteCourseBean> readyClass;
    private List<FavoriteCourseBean> nowClass;

    public List<FavoriteCourseBean> getEndClass() {
        return endClass;
    }

    public void setEndClass(List<FavoriteCourseBean> endClass) {
        this.endClass = endClass;
    }

    public List<FavoriteCourseBean> getReadyClass() {
        return readyClass;
    }

    public void setReadyClass(List<FavoriteCourseBean> readyClass) {
        this.readyClass = readyClass;
    }

    public List<FavoriteCourseBean> getNowClass() {
        return nowClass;
    }

    public void setNowClass(List<FavoriteCourseBean> nowClass) {
        this.nowClass = nowClass;
    }

}
