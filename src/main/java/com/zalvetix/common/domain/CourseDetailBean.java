/*
 * Adds course-level data to the teacher and description fields of TeacherClassDetailBean: cover,
 * name, share title and URL, video strings and two int counters. Every field has only a getter.
 * getName returns the course's own name field, while the teacher's name comes from the parent's
 * getTeacherName.
 */
package com.zalvetix.common.domain;

public class CourseDetailBean extends TeacherClassDetailBean {
    private int chargePerson;
    private String cover;
    private String inClassStatus;
    private String modeltype;
    private String name;
    private String shareTitle;
    private String shareUrl;
    /**
     * An int here, while FavoriteCourseBean keeps its userCounts as a String, so the two cannot be
     * compared without parsing.
     */
    private int userCounts;
    private String video;
    private String videoplay;

    public int getChargePerson() {
        return chargePerson;
    }

    public String getCover() {
        return cover;
    }

    public String getInClassStatus() {
        return inClassStatus;
    }

    public String getModeltype() {
        return modeltype;
    }

    public String getName() {
        return name;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getUserCounts() {
        return userCounts;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoplay() {
        return videoplay;
    }
}
