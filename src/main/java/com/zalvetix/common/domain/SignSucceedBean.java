/*
 * Data holder for a list of sign records: the outer object only wraps a List of ListBean entries,
 * and each ListBean carries five int fields and seven String fields through plain getter/setter
 * pairs. No method validates, converts or derives anything. Every value is stored and returned
 * exactly as given, so the time fields stay as text and any parsing falls to the caller.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class SignSucceedBean {

    /**
     * id : 0
     * status : 0
     * courseId : 0
     * secondTotal : 0
     * signTimeLength : 0
     * courseNum : String
     * courseName : String
     * courseStartTime : String
     * signStartTime : String
     * signTime : String
     * lateStartTime : String
     * lateEndTime : String
     */

    private List<ListBean> list;

    /**
     * Returns the stored reference itself, so it is null until setList runs, and changes made
     * through the returned list show up in this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be built without an outer SignSucceedBean instance; its
     * fields match the key list in the comment above.
     */
    public static class ListBean {
        /**
         * The numeric fields are primitive int, so an unset one reads 0 rather than null, and a
         * real 0 cannot be told apart from a missing value.
         */
        private int id;
        private int status;
        private int courseId;
        private int secondTotal;
        private int signTimeLength;
        /**
         * The String fields default to null until their setters run; callers reading courseNum or
         * courseName must allow for that.
         */
        private String courseNum;
        private String courseName;
        /**
         * Each time field is kept as an unparsed String with no format enforced, so ordering
         * checks such as signStartTime before lateStartTime before lateEndTime are left to the
         * caller.
         */
        private String courseStartTime;
        private String signStartTime;
        private String signTime;
        private String lateStartTime;
        private String lateEndTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getSecondTotal() {
            return secondTotal;
        }

        public void setSecondTotal(int secondTotal) {
            this.secondTotal = secondTotal;
        }

        public int getSignTimeLength() {
            return signTimeLength;
        }

        public void setSignTimeLength(int signTimeLength) {
            this.signTimeLength = signTimeLength;
        }

        public String getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(String courseNum) {
            this.courseNum = courseNum;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseStartTime() {
            return courseStartTime;
        }

        public void setCourseStartTime(String courseStartTime) {
            this.courseStartTime = courseStartTime;
        }

        public String getSignStartTime() {
            return signStartTime;
        }

        public void setSignStartTime(String signStartTime) {
            this.signStartTime = signStartTime;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public String getLateStartTime() {
            return lateStartTime;
        }

        public void setLateStartTime(String lateStartTime) {
            this.lateStartTime = lateStartTime;
        }

        public String getLateEndTime() {
            return lateEndTime;
        }

        public void setLateEndTime(String lateEndTime) {
            this.lateEndTime = lateEndTime;
        }
    }
}
