/*
 * Carries a single result string, readable only through getResult.
 */
package com.zalvetix.common.domain;

public class CheckSignBean {
    private String result;

    public String getResult() {
        return result;
    }
}
