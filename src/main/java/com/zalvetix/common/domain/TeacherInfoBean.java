/*
 * Combines a teacher profile, a summary of counts and a course list into one read-only object.
 * courseList is a list of string lists, so each course is positional text with no named fields.
 * SummaryBean and TeacherBean are nested types with getters only.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class TeacherInfoBean {
    /**
     * Each inner list is one row of strings; no index is named here, so code reading a row has to
     * know which position holds which value.
     */
    private List<List<String>> courseList;
    private SummaryBean summary;
    private TeacherBean teacher;

    public List<List<String>> getCourseList() {
        return courseList;
    }

    public SummaryBean getSummary() {
        return summary;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    /**
     * Seven int counters. total is stored, not computed, so it need not match free plus mooc plus
     * spoc: with free 2, mooc 3 and spoc 1 the sum is 6, yet total returns whatever value was
     * stored.
     */
    public static class SummaryBean {
        private int free;
        private int mooc;
        private int originTotal;
        private int replyTotal;
        private int spoc;
        private int studentTotal;
        private int total;

        public int getFree() {
            return free;
        }

        public int getMooc() {
            return mooc;
        }

        public int getOriginTotal() {
            return originTotal;
        }

        public int getReplyTotal() {
            return replyTotal;
        }

        public int getSpoc() {
            return spoc;
        }

        public int getStudentTotal() {
            return studentTotal;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * Profile fields are strings except sex, which is an int here while StuInfoBean.BaseInfoBean
     * keeps sex as a String, so the two cannot be compared directly.
     */
    public static class TeacherBean {
        private String collegeName;
        private String departmentName;
        private String description;
        private String email;
        private String jobTitleName;
        private String mobile;
        private String name;
        private String position;
        private String schoolName;
        private int sex;

        public String getCollegeName() {
            return collegeName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getDescription() {
            return description;
        }

        public String getEmail() {
            return email;
        }

        public String getJobTitleName() {
            return jobTitleName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public int getSex() {
            return sex;
        }
    }
}
