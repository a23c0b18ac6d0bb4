/*
 * Reuses the content, id and title of TeacherPublicColumnBean.CalistBean without adding fields.
 */
package com.zalvetix.common.domain;

public class PublicColumnBean extends TeacherPublicColumnBean.CalistBean {
}
