/*
 * Wraps one list of MiniVideoListBean; the getter returns the stored list itself, which stays null
 * until set.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class MiniMoreBean {

    private List<MiniVideoListBean> miniVideoList;

    public List<MiniVideoListBean> getMiniVideoList() {
        return miniVideoList;
    }

    public void setMiniVideoList(List<MiniVideoListBean> miniVideoList) {
        this.miniVideoList = miniVideoList;
    }

}
