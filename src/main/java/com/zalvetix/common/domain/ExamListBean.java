/*
 * Holds a list of question entries of type TxarrBean, which, unlike most types in this package, is
 * fully mutable through setters. Each TxarrBean keeps its options as a list of strings and every
 * other field, including optionCount, order, score and type, as a String. myAnswer and trueOrder
 * are separate fields, and nothing here compares them.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class ExamListBean {
    private List<TxarrBean> txarr;

    public List<TxarrBean> getTxarr() {
        return txarr;
    }

    public void setTxarr(List<TxarrBean> txarr) {
        this.txarr = txarr;
    }

    /**
     * One question entry; every setter only assigns its argument, with no checks and no effect on
     * other fields.
     */
    public static class TxarrBean {
        private String myAnswer;
        private List<String> option;
        /**
         * A String count stored apart from option, so setOption leaves it unchanged; a list of
         * four options does not update this value to four.
         */
        private String optionCount;
        private String order;
        private String score;
        private String title;
        /**
         * Kept next to myAnswer as independent text; changing one through its setter never touches
         * the other.
         */
        private String trueOrder;
        private String type;

        public String getMyAnswer() {
            return myAnswer;
        }

        public void setMyAnswer(String myAnswer) {
            this.myAnswer = myAnswer;
        }

        public List<String> getOption() {
            return option;
        }

        public void setOption(List<String> option) {
            this.option = option;
        }

        public String getOptionCount() {
            return optionCount;
        }

        public void setOptionCount(String optionCount) {
            this.optionCount = optionCount;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTrueOrder() {
            return trueOrder;
        }

        public void setTrueOrder(String trueOrder) {
            this.trueOrder = trueOrder;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
