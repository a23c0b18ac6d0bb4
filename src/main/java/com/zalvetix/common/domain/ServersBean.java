/*
 * Read-only server entry with domain and name strings; only the select flag can change, through
 * setSelect, and it starts as false.
 */
package com.zalvetix.common.domain;

public class ServersBean {
    private String domain;
    private String name;
    private boolean select;

    public String getDomain() {
        return domain;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
