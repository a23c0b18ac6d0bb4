/*
 * Holds a list of message entries of type ListBean, which MsgListBean also reuses. Entries are
 * read-only except for status and the check flag, which have setters, so a caller can change those
 * two in place on the objects inside the list.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class TeacherMessageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String content;
        private String createTime;
        private String creatorName;
        private int id;
        private String image;
        private String modifyTimeS;
        /**
         * An int code with a setter that only assigns; nothing here limits which values may be
         * stored.
         */
        private int status;
        private String title;
        /**
         * Independent of status and starts as false; setting either one leaves the other as it
         * was.
         */
        private boolean check;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getModifyTimeS() {
            return modifyTimeS;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
