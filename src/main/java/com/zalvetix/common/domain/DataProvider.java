/*
 * Keeps login and device data in static fields, so every caller reads the same values without
 * passing an instance around. The current user is a static UserBean that setUser_id creates on
 * first use, and getUser_Id turns its id back into a string. getIp ignores the stored ip and asks
 * SystemUtils for the device address on each call.
 */
package com.zalvetix.common.domain;

import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.utils.SystemUtils;

/**
 * 共享登陆的用户数据
 */
public class DataProvider {
    public static UserBean user;

    /**
     * When a user exists, Integer.parseInt throws NumberFormatException for a null or non-numeric
     * id; with no user, the raw string goes to the UserBean constructor instead.
     */
    public static void setUser_id(String id) {
        if (user != null) {
            user.setId(Integer.parseInt(id));
        } else {
            user = new UserBean(id);
        }
    }

    public static String getUser_Id() {

        // Returns an empty string when no user is set; otherwise concatenation turns the int id
        // into text, e.g. id 42 gives "42".
        return user == null ? "" : "" + user.getId();
    }

    /**
     * These are instance methods, but they read and write the static user, so a setUser call
     * through any instance replaces the user for all callers.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        DataProvider.user = user;
    }


    /*
    * 学校Id
    * */
    public static String schoolId;

    public static String sessionId;

    public static String psd;

    public static String ip;

    public static String systemVersion;

    public static String phone;

    public static String name;

    public static String IMEI;

    /*
    基础地址
    * */
    public static String baseUrl = "";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        DataProvider.baseUrl = baseUrl;
    }

    public static String getSchoolId() {
        return schoolId;
    }

    public static void setSchoolId(String schoolId) {
        DataProvider.schoolId = schoolId;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String sessionId) {
        DataProvider.sessionId = sessionId;
    }

    public static String getPsd() {
        return psd;
    }

    public static void setPsd(String psd) {
        DataProvider.psd = psd;
    }

    public static String getIp() {
        return SystemUtils.getIpAddress(LeXunApplication.get());
    }

    public static void setIp(String ip) {
        DataProvider.ip = ip;
    }

    public static String getSystemVersion() {
        return systemVersion;
    }

    public static void setSystemVersion(String systemVersion) {
        DataProvider.systemVersion = systemVersion;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        DataProvider.phone = phone;
    }

    public static String getName() {
        return name;
    }

    public static void setName(String name) {
        DataProvider.name = name;
    }

    public static String getIMEI() {
        return IMEI;
    }

    public static void setIMEI(String IMEI) {
        DataProvider.IMEI = IMEI;
    }


}
