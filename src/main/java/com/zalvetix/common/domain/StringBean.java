/*
 * Pairs one String with a boolean selection flag, both stored and returned unchanged; select
 * starts false and s starts null.
 */
package com.zalvetix.common.domain;

public class StringBean {
    private String s;
    private boolean select;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
