/*
 * Combines three read-only parts of one student's information: a BaseInfoBean for personal and
 * school details, a list of CoursesInfoBean, and a StatisticsBean with activity totals. No field
 * in this class or in its two nested types has a setter, so code outside these classes can only
 * read the values.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class StuInfoBean {
    private BaseInfoBean baseInfo;
    private List<CoursesInfoBean> coursesInfo;
    private StatisticsBean statistics;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public List<CoursesInfoBean> getCoursesInfo() {
        return coursesInfo;
    }

    public StatisticsBean getStatistics() {
        return statistics;
    }

    /**
     * Personal and placement details, all kept as strings, including sex and studentNumber, which
     * are text here rather than numbers; TeacherInfoBean.TeacherBean, by contrast, keeps sex as an
     * int.
     */
    public static class BaseInfoBean {
        private String className;
        private String collegeName;
        private String departmentName;
        private String educationName;
        private String email;
        private String professionalName;
        private String schoolName;
        private String sex;
        private String studentName;
        private String studentNumber;
        private String telephone;

        public String getClassName() {
            return className;
        }

        public String getCollegeName() {
            return collegeName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getEducationName() {
            return educationName;
        }

        public String getEmail() {
            return email;
        }

        public String getProfessionalName() {
            return professionalName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getSex() {
            return sex;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentNumber() {
            return studentNumber;
        }

        public String getTelephone() {
            return telephone;
        }
    }

    /**
     * Activity totals with mixed types: most counts are ints, but offlineTime and videoTime are
     * doubles while onlineTime is an int. Adding them in Java widens to double, so onlineTime 3
     * plus videoTime 1.5 gives 4.5 rather than a truncated 4.
     */
    public static class StatisticsBean {
        private int activeSort;
        private int courseTotal;
        private int discussTotal;
        private int notesTotal;
        /**
         * A double, so fractional values survive; storing it in an int would drop the fraction,
         * turning 2.5 into 2.
         */
        private double offlineTime;
        private int onlineTime;
        private int questionTotal;
        /**
         * Stored on its own; it is not computed from courseTotal, discussTotal, notesTotal or
         * questionTotal, so it need not equal their sum.
         */
        private int totalPoint;
        private double videoTime;

        public int getActiveSort() {
            return activeSort;
        }

        public int getCourseTotal() {
            return courseTotal;
        }

        public int getDiscussTotal() {
            return discussTotal;
        }

        public int getNotesTotal() {
            return notesTotal;
        }

        public double getOfflineTime() {
            return offlineTime;
        }

        public int getOnlineTime() {
            return onlineTime;
        }

        public int getQuestionTotal() {
            return questionTotal;
        }

        public int getTotalPoint() {
            return totalPoint;
        }

        public double getVideoTime() {
            return videoTime;
        }
    }
}
