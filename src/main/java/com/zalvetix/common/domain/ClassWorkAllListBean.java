/*
 * Serializable holder for one list of ClassWorkListBean items; the list is null until
 * setClassWorkList is called, and the getter returns that same reference.
 */
package com.zalvetix.common.domain;

import java.io.Serializable;
import java.util.List;

public class ClassWorkAllListBean implements Serializable {

    private List<ClassWorkListBean> classWorkList;

    public List<ClassWorkListBean> getClassWorkList() {
        return classWorkList;
    }

    public void setClassWorkList(List<ClassWorkListBean> classWorkList) {
        this.classWorkList = classWorkList;
    }

}
