/*
 * Adds nothing to InfoDetailBean, so each list entry has every detail field.
 */
package com.zalvetix.common.domain;

public class InfoListBean extends InfoDetailBean {
}
