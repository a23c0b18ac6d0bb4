/*
 * Read-only certificate record: an int certificate type plus URL, course name, grade, creation
 * time, director name and study hours as strings. courseGrade and studyHour are text, so any
 * arithmetic on them needs parsing, and nothing here interprets certificateType values.
 */
package com.zalvetix.common.domain;

public class MyCertificateBean {
    private int certificateType;
    private String certificateUrl;
    private String courseGrade;
    private String courseName;
    private String createTime;
    private String directorName;
    private String studyHour;

    public int getCertificateType() {
        return certificateType;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public String getCourseGrade() {
        return courseGrade;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDirectorName() {
        return directorName;
    }

    public String getStudyHour() {
        return studyHour;
    }
}
