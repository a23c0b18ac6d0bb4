/*
 * Wraps a single list of ClassWorkListBean entries; the getter returns the stored reference, which
 * is null until set.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class TestBean {

    private List<ClassWorkListBean> classWorkList;
    public List<ClassWorkListBean> getClassWorkList() {
        return classWorkList;
    }

    public void setClassWorkList(List<ClassWorkListBean> classWorkList) {
        this.classWorkList = classWorkList;
    }


}
