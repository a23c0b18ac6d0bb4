/*
 * Groups everything for one course detail: the isLearn and isLike flags, a CourseDetailBean, the
 * CourseCatalogListBean entries and the course announcements. Each getter returns the exact object
 * its setter stored, so the lists are null until set and changes made through them are shared.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class CourseDetailAllBean {

    /**
     * isLearn : 1
     * isLike : 0
     */

    private int isLearn;
    /**
     * isLearn and isLike are ints, not booleans, so checks must compare them with numbers such as
     * the sample's 1 and 0.
     */
    private int isLike;
    private CourseDetailBean courseDetail;
    private List<CourseCatalogListBean> courseCatalogList;
    private List<CourseAnnouncementBean> courseAnnouncement;

    public int getIsLearn() {
        return isLearn;
    }

    public void setIsLearn(int isLearn) {
        this.isLearn = isLearn;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public CourseDetailBean getCourseDetail() {
        return courseDetail;
    }

    public void setCourseDetail(CourseDetailBean courseDetail) {
        this.courseDetail = courseDetail;
    }

    public List<CourseCatalogListBean> getCourseCatalogList() {
        return courseCatalogList;
    }

    public void setCourseCatalogList(List<CourseCatalogListBean> courseCatalogList) {
        this.courseCatalogList = courseCatalogList;
    }

    public List<CourseAnnouncementBean> getCourseAnnouncement() {
        return courseAnnouncement;
    }

    public void setCourseAnnouncement(List<CourseAnnouncementBean> courseAnnouncement) {
        this.courseAnnouncement = courseAnnouncement;
    }

}
