/*
 * Reuses the content, id and title fields of TeacherPublicColumnBean.CalistBean without adding
 * any.
 */
package com.zalvetix.common.domain;

public class CourseAnnouncementBean extends TeacherPublicColumnBean.CalistBean {
}
