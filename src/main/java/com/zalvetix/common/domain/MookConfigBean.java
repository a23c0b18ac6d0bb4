/*
 * Holds the boolean isOpenMooc and the string demoTime; the boolean's accessors keep the field's
 * Is in their names, as isIsOpenMooc and setIsOpenMooc.
 */
package com.zalvetix.common.domain;

public class MookConfigBean {


    private boolean isOpenMooc;
    private String demoTime;

    public boolean isIsOpenMooc() {
        return isOpenMooc;
    }

    public void setIsOpenMooc(boolean isOpenMooc) {
        this.isOpenMooc = isOpenMooc;
    }

    public String getDemoTime() {
        return demoTime;
    }

    public void setDemoTime(String demoTime) {
        this.demoTime = demoTime;
    }


}
