/*
 * Mutable pair of a school string and a school number string; each is set and read on its own,
 * with no check linking the two.
 */
package com.zalvetix.common.domain;

public class SchoolNumberBean {
    private String school;
    private String schoolNumber;

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSchoolNumber() {
        return schoolNumber;
    }

    public void setSchoolNumber(String schoolNumber) {
        this.schoolNumber = schoolNumber;
    }
}
