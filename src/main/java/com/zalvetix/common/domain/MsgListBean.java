/*
 * Reuses TeacherMessageBean.ListBean unchanged, including its settable status and check fields.
 */
package com.zalvetix.common.domain;

public class MsgListBean extends TeacherMessageBean.ListBean {
}
