/*
 * Wraps a list of MsgListBean entries, each reusing the fields of TeacherMessageBean.ListBean.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class MessageListBean {
    private List<MsgListBean> msgList;

    public List<MsgListBean> getMsgList() {
        return msgList;
    }
}
