/*
 * Groups a list of ListBean entries with a date string and a week string; havaOrNo is a String
 * rather than a boolean, so its values are plain text.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class DataListBean {
    private String havaOrNo;
    private List<ListBean> list;
    private String timeDate;
    private String weekString;

    public String getHavaOrNo() {
        return havaOrNo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getTimeDate() {
        return timeDate;
    }

    public String getWeekString() {
        return weekString;
    }
}
