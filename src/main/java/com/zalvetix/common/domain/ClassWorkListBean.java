/*
 * Serializable model of a class-work item that owns a list of nested ListBean questions. The outer
 * object carries an id, an option count, a popup time, an answer string and a done flag. Each
 * ListBean carries a question's content, option texts, type, the ids cbiId and ccId, a correctness
 * flag, the answer and the user's own answer. Both levels implement Serializable, so the whole
 * tree can be serialized together as long as the list implementation can be.
 */
package com.zalvetix.common.domain;

import java.io.Serializable;
import java.util.List;

public class ClassWorkListBean implements Serializable {

    /**
     * This outer answerStr is separate from each ListBean's answerStr; setting one does not change
     * the other.
     */
    private String answerStr;

    private int id;
    /**
     * The accessors are isDone() and setDone(), so bean-style naming sees a property called done
     * rather than isDone.
     */
    private boolean isDone;

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    private int optionCount;
    /**
     * 倒计时的时间
     */

    private int popupTime;
    /**
     * Holds the nested questions; it is null until setList is called, and getList hands back that
     * same reference, so changes made through it are shared.
     */
    private List<ListBean> list;

    public String getAnswerStr() {
        return answerStr;
    }

    public void setAnswerStr(String answerStr) {
        this.answerStr = answerStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }

    public int getPopupTime() {
        return popupTime;
    }

    public void setPopupTime(int popupTime) {
        this.popupTime = popupTime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested question record, so it can be created and serialized without an outer
     * ClassWorkListBean instance.
     */
    public static class ListBean implements Serializable {

        private String answerStr;

        private int cbiId;
        private int ccId;
        private int id;
        private int optionCount;

        private String optionTexts;

        private String quesContent;

        private int type;

        /**
         * Read and written through isRigth() and setRigth(), matching the field's spelling.
         */
        private boolean isRigth;

        /**
         * Starts as an empty string rather than null, so string methods can be called on it before
         * any answer is set.
         */
        private String myAnswer = "";

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        /**
         * Declared below its accessors; unlike myAnswer it has no initial value, so it stays null
         * until setAnswer is called.
         */
        private String answer;


        public String getAnswerStr() {
            return answerStr;
        }

        public void setAnswerStr(String answerStr) {
            this.answerStr = answerStr;
        }

        public int getCbiId() {
            return cbiId;
        }

        public void setCbiId(int cbiId) {
            this.cbiId = cbiId;
        }

        public int getCcId() {
            return ccId;
        }

        public void setCcId(int ccId) {
            this.ccId = ccId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOptionCount() {
            return optionCount;
        }

        public void setOptionCount(int optionCount) {
            this.optionCount = optionCount;
        }

        public String getOptionTexts() {
            return optionTexts;
        }

        public void setOptionTexts(String optionTexts) {
            this.optionTexts = optionTexts;
        }

        public String getQuesContent() {
            return quesContent;
        }

        public void setQuesContent(String quesContent) {
            this.quesContent = quesContent;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isRigth() {
            return isRigth;
        }

        public void setRigth(boolean rigth) {
            isRigth = rigth;
        }

        public String getMyAnswer() {
            return myAnswer;
        }

        public void setMyAnswer(String myAnswer) {
            this.myAnswer = myAnswer;
        }
    }
}
