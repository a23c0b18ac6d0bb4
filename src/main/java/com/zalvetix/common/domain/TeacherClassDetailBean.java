/*
 * Read-only teacher and course text: description, job title, teacher description, image, name and
 * school name. CourseDetailBean extends it, so a course detail exposes these getters alongside its
 * own.
 */
package com.zalvetix.common.domain;

public class TeacherClassDetailBean {
    private String description;
    private String jobTitleName;
    private String teacherDec;
    private String teacherImg;
    private String teacherName;
    private String teacherSchoolName;

    public String getDescription() {
        return description;
    }

    public String getJobTitleName() {
        return jobTitleName;
    }

    public String getTeacherDec() {
        return teacherDec;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherSchoolName() {
        return teacherSchoolName;
    }
}
