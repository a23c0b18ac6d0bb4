/*
 * Read-only update record of six strings, including versionCode and versionBig. Because these are
 * text, comparing versions needs parsing first: as strings "10" sorts before "9", while as numbers
 * 10 is the greater.
 */
package com.zalvetix.common.domain;

public class VersionDataBean {
    private String creatTime;
    private String updateInfo;
    private String updateUrl;
    private String versionBig;
    private String versionCode;
    private String versionType;

    public String getCreatTime() {
        return creatTime;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getVersionBig() {
        return versionBig;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionType() {
        return versionType;
    }
}
