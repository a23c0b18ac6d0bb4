/*
 * Wraps a list of InfoListBean entries, readable only through getInfoList.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class InfoAllListBean {
    private List<InfoListBean> infoList;

    public List<InfoListBean> getInfoList() {
        return infoList;
    }
}
