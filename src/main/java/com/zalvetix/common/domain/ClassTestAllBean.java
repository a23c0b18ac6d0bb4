/*
 * Serializable holder for one list of ClassWorkListBean items; the getter returns the same list
 * the setter stored, and it is null until set.
 */
package com.zalvetix.common.domain;

import java.io.Serializable;
import java.util.List;

public class ClassTestAllBean implements Serializable {
    private List<ClassWorkListBean> classWorkList;

    public List<ClassWorkListBean> getClassWorkList() {
        return classWorkList;
    }

    public void setClassWorkList(List<ClassWorkListBean> classWorkList) {
        this.classWorkList = classWorkList;
    }

}
