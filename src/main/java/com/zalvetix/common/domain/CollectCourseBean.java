/*
 * Wraps one list of FavoriteCourseBean entries; the getter returns exactly the reference the
 * setter stored, null until set.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class CollectCourseBean {
    private List<FavoriteCourseBean>favoriteCourse;

    public List<FavoriteCourseBean> getFavoriteCourse() {
        return favoriteCourse;
    }

    public void setFavoriteCourse(List<FavoriteCourseBean> favoriteCourse) {
        this.favoriteCourse = favoriteCourse;
    }
}
