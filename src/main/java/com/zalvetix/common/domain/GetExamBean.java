/*
 * Combines one ExaminationBean with a list of ExamAnswerBean entries, both read-only. Each
 * ExamAnswerBean holds an int id, option count and score, and the examination holds an int id, a
 * file path and an end time string.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class GetExamBean {
    private List<ExamAnswerBean> examAnswer;
    private ExaminationBean examination;

    public List<ExamAnswerBean> getExamAnswer() {
        return examAnswer;
    }

    public ExaminationBean getExamination() {
        return examination;
    }

    public static class ExamAnswerBean {
        private int id;
        private int optionCount;
        private int score;

        public int getId() {
            return id;
        }

        public int getOptionCount() {
            return optionCount;
        }

        public int getScore() {
            return score;
        }
    }

    public static class ExaminationBean {
        /**
         * Kept as text; nothing in this class parses it into a date or compares it with the
         * current time.
         */
        private String endTimeToDate;
        private String filePath;
        private int id;

        public String getEndTimeToDate() {
            return endTimeToDate;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getId() {
            return id;
        }
    }
}
