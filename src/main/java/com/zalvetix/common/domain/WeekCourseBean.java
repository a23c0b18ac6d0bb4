/*
 * Wraps a list of DataListBean entries, each with its own list, date string and week string.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class WeekCourseBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }
}
