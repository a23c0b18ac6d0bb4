/*
 * Wraps a list of StudentsBean entries, exposed through a getter only.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class SearchSchoolStuBean {
    private List<StudentsBean> students;

    public List<StudentsBean> getStudents() {
        return students;
    }
}
