/*
 * Read-only pair of a file name and a url string.
 */
package com.zalvetix.common.domain;

public class SplashBean {
    private String fileName;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
