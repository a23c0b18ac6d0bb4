/*
 * Pairs a user id and a course id with the course name and two time strings, joinTime and
 * enrollment_time, each behind a direct getter and setter; the String fields sit beside their
 * accessors and stay null until set.
 */
package com.zalvetix.common.domain;

public class CoursesInfoBean {
    private int userId;
    private int courseId;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    private String courseName;

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    private String joinTime;

    public String getEnrollment_time() {
        return enrollment_time;
    }

    public void setEnrollment_time(String enrollment_time) {
        this.enrollment_time = enrollment_time;
    }

    /**
     * The underscore carries into the accessor names getEnrollment_time and setEnrollment_time.
     */
    private String enrollment_time;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
