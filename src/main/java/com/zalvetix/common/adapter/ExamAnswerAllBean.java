/*
 * Holds exam answers, each pairing a question id with its list of answer strings; the blank-answer
 * type adds no fields and only gives the same shape its own type.
 */
package com.zalvetix.common.adapter;

import java.util.List;

public class ExamAnswerAllBean {
    public static class AnswersBean {
        private int qid;
        private List<String> value;

        public int getQid() {
            return qid;
        }

        public void setQid(int qid) {
            this.qid = qid;
        }

        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }

    public static class BlankAnswersBean extends AnswersBean {
    }
}
