/*
 * Pairs an int commit status and a student score with an ExamTitleBean that describes the exam's
 * course, chapter and timing. stuScore is a String while jigeScore in the title is an int, so
 * comparing the two needs parsing first.
 */
package com.zalvetix.common.domain;

public class GetExamInfoBean {
    private int commitStatus;
    private ExamTitleBean examTitle;
    private String stuScore;

    public int getCommitStatus() {
        return commitStatus;
    }

    public ExamTitleBean getExamTitle() {
        return examTitle;
    }

    public String getStuScore() {
        return stuScore;
    }

    /**
     * Read-only exam header; chapterOrder is an int but catalogOrder is a String, so the two
     * orders do not sort the same way.
     */
    public static class ExamTitleBean {
        private String begintime;
        private String catalogOrder;
        private String chapterName;
        private int chapterOrder;
        private String courseName;
        private String endTime;
        private int jigeScore;
        /**
         * The only long field here; begintime and endTime stay as strings, so no duration is
         * derived from them and keepLong is not checked against them.
         */
        private long keepLong;
        private String knowledgeName;

        public String getBegintime() {
            return begintime;
        }

        public String getCatalogOrder() {
            return catalogOrder;
        }

        public String getChapterName() {
            return chapterName;
        }

        public int getChapterOrder() {
            return chapterOrder;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getJigeScore() {
            return jigeScore;
        }

        public long getKeepLong() {
            return keepLong;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }
    }
}
