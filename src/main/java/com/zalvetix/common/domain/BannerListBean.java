/*
 * Read-only pair of image and url strings; AdvListBean extends it without changes.
 */
package com.zalvetix.common.domain;

public class BannerListBean {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
