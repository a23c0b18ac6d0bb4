/*
 * Holds a single value string, exposed only through getValue, with no setter.
 */
package com.zalvetix.common.domain;

public class ConfigBean {
    private String value;

    public String getValue() {
        return value;
    }
}
