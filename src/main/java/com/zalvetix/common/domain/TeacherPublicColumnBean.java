/*
 * Read-only holder for a list of CalistBean items, each with an id, title and content; it has
 * getters only, and getCalist gives null until the field is filled.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class TeacherPublicColumnBean {
    private List<CalistBean> calist;

    public List<CalistBean> getCalist() {
        return calist;
    }

    public static class CalistBean {
        private String content;
        private int id;
        private String title;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
