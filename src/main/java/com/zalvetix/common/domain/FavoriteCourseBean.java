/*
 * Read-only course summary with cover, name, school and teacher names and several counters. Types
 * are mixed: id, learnProgress and putaway are ints, while score, stuCount and userCounts are
 * Strings, so numeric use of those three needs parsing. CourseListBean extends it, and
 * MiniVideoListBean and TeacherCourseBean.CourseListBean extend that in turn.
 */
package com.zalvetix.common.domain;

public class FavoriteCourseBean {
    private String cover;
    private int id;
    private int learnProgress;
    private String name;
    private int putaway;
    private String schoolName;
    private String score;
    private String stuCount;
    private String teacherName;
    private String teacherSchoolName;
    private String userCounts;

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public int getLearnProgress() {
        return learnProgress;
    }

    public String getName() {
        return name;
    }

    public int getPutaway() {
        return putaway;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getScore() {
        return score;
    }

    public String getStuCount() {
        return stuCount;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherSchoolName() {
        return teacherSchoolName;
    }

    public String getUserCounts() {
        return userCounts;
    }
}
