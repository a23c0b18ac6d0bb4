/*
 * Read-only holder that pairs a list of detail strings with a join time kept as a string.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class AllScoreBean {
    private List<String> details;
    private String joinTime;

    public List<String> getDetails() {
        return details;
    }

    public String getJoinTime() {
        return joinTime;
    }
}
