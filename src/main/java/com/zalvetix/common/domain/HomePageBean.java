/*
 * Gathers in one read-only object lists of AdvListBean, BannerListBean, CourseListBean,
 * InfoListBean and MiniVideoListBean plus a logo string. AdvListBean has the same fields as
 * BannerListBean, and MiniVideoListBean the same as CourseListBean, so entries in each pair can be
 * handled by the same code.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class HomePageBean {
    private List<AdvListBean> advList;
    private List<BannerListBean> bannerList;
    private List<CourseListBean> courseList;
    private List<InfoListBean> infoList;
    private String logo;
    private List<MiniVideoListBean> miniVideoList;

    public List<AdvListBean> getAdvList() {
        return advList;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public String getLogo() {
        return logo;
    }

    public List<MiniVideoListBean> getMiniVideoList() {
        return miniVideoList;
    }
}
