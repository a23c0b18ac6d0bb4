/*
 * Models sign-in data made of one SignBean and a list of named entries. SignBean holds a session's
 * course, timing, late window and count fields, and each KnowsBean pairs a name with an int id.
 * Both nested types are static, so they can be built and filled on their own before being set on
 * the outer object, and every getter returns exactly what its setter stored. In SignBean all
 * fields are declared after the accessors, which Java allows.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class GetSignInfoBean {
    private SignBean sign;

    /**
     * Returns the stored SignBean itself, null until setSign is called, so reading its fields
     * needs a null check first.
     */
    public SignBean getSign() {
        return sign;
    }

    public void setSign(SignBean sign) {
        this.sign = sign;
    }

    public List<KnowsBean> getKnows() {
        return knows;
    }

    public void setKnows(List<KnowsBean> knows) {
        this.knows = knows;
    }

    /**
     * Declared under its accessors; it is null until setKnows is called.
     */
    private List<KnowsBean> knows;


    /**
     * Because id is an int, an unset id and an id of 0, as in the sample, both read as 0.
     */
    public static class KnowsBean {

        /**
         * name : 签到
         * id : 0
         */

        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class SignBean {
        private int catId;

        public int getCatId() {
            return catId;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }

        public int getClassType() {
            return classType;
        }

        public void setClassType(int classType) {
            this.classType = classType;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(String courseNum) {
            this.courseNum = courseNum;
        }

        public String getCourseStartTime() {
            return courseStartTime;
        }

        public void setCourseStartTime(String courseStartTime) {
            this.courseStartTime = courseStartTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getKnowId() {
            return knowId;
        }

        public void setKnowId(int knowId) {
            this.knowId = knowId;
        }

        public String getKnowName() {
            return knowName;
        }

        public void setKnowName(String knowName) {
            this.knowName = knowName;
        }

        public int getLateCnt() {
            return lateCnt;
        }

        public void setLateCnt(int lateCnt) {
            this.lateCnt = lateCnt;
        }

        /**
         * The late window's start and end times are Strings, like signStartTime and signTime, so
         * comparing them needs parsing first.
         */
        public String getLateEndTime() {
            return lateEndTime;
        }

        public void setLateEndTime(String lateEndTime) {
            this.lateEndTime = lateEndTime;
        }

        /**
         * lateMax and lateMin are independent ints; this class sets no order between them.
         */
        public int getLateMax() {
            return lateMax;
        }

        public void setLateMax(int lateMax) {
            this.lateMax = lateMax;
        }

        public int getLateMin() {
            return lateMin;
        }

        public void setLateMin(int lateMin) {
            this.lateMin = lateMin;
        }

        public String getLateStartTime() {
            return lateStartTime;
        }

        public void setLateStartTime(String lateStartTime) {
            this.lateStartTime = lateStartTime;
        }

        public int getNoSignCnt() {
            return noSignCnt;
        }

        public void setNoSignCnt(int noSignCnt) {
            this.noSignCnt = noSignCnt;
        }

        public int getSignCnt() {
            return signCnt;
        }

        public void setSignCnt(int signCnt) {
            this.signCnt = signCnt;
        }

        public int getSignStart() {
            return signStart;
        }

        public void setSignStart(int signStart) {
            this.signStart = signStart;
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

        /**
         * signTimeLength is an int while signStartTime is a String, so combining them needs the
         * string parsed first.
         */
        public int getSignTimeLength() {
            return signTimeLength;
        }

        public void setSignTimeLength(int signTimeLength) {
            this.signTimeLength = signTimeLength;
        }

        /**
         * status is a plain int; nothing here limits it to the three values in its field comment,
         * so other numbers pass through unchanged.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStuCnt() {
            return stuCnt;
        }

        public void setStuCnt(int stuCnt) {
            this.stuCnt = stuCnt;
        }

        public int getStudyId() {
            return studyId;
        }

        public void setStudyId(int studyId) {
            this.studyId = studyId;
        }

        public int getVideoLength() {
            return videoLength;
        }

        public void setVideoLength(int videoLength) {
            this.videoLength = videoLength;
        }

        /**
         * classType, courseId, id, knowId, studyId and videoLength are plain ints with no range
         * checks, so missing values read as 0.
         */
        private int classType;
        private int courseId;
        /*
        * 课程名字
        * */
        private String courseName;
        /**
         * courseNum is a String, not an int, so it can hold codes with leading zeros or letters.
         */
        private String courseNum;
        /*
        * 课程开始时间
        * */
        private String courseStartTime;
        private int id;
        private int knowId;
        /*
        * 知识点名称
        * */
        private String knowName;

        /*
        * 迟到人数
        * */
        private int lateCnt;

        /*
        * 迟到结束时间
        * */
        private String lateEndTime;
        /*
        * 迟到最晚
        * */
        private int lateMax;
        /*
        * 迟到最早
        * */
        private int lateMin;
        /*
        * 迟到开始时间
        * */
        private String lateStartTime;
        /*
        * 未签到人数
        * */
        private int noSignCnt;
        /*
        * 已签到人数
        * */
        private int signCnt;
        /**
         * signStart is an int kept apart from the String signStartTime; setting one does not
         * update the other.
         */
        private int signStart;
        /*
        * 开始签到时间
        * */
        private String signStartTime;
        /*
        * 签到时间
        * */
        private String signTime;
        /*
        * 签到时间长度
        * */
        private int signTimeLength;
        /*
        * 签到状态，1：已签到，0：未签到,-1：迟到
        * */
        private int status;
        /**
         * stuCnt, signCnt, noSignCnt and lateCnt are each stored separately, and none is derived
         * from the others; setting signCnt does not change noSignCnt or stuCnt.
         */
        private int stuCnt;
        private int studyId;
        /**
         * This videoLength is set on its own and is not linked to the videoLength in
         * CourseCatalogListBean.
         */
        private int videoLength;
    }

}
