/*
 * Reuses every field and getter of BannerListBean unchanged, adding nothing of its own.
 */
package com.zalvetix.common.domain;

public class AdvListBean extends BannerListBean {
}
