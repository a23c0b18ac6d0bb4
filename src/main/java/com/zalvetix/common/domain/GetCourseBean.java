/*
 * Holds a list of ListBean, a nested type that only reuses GetSignInfoBean.KnowsBean.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class GetCourseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends GetSignInfoBean.KnowsBean {
    }
}
