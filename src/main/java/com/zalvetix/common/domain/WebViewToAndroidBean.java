/*
 * Adds nothing of its own; every field and method comes from InitData.
 */
package com.zalvetix.common.domain;

public class WebViewToAndroidBean extends InitData {
}
