/*
 * Pairs a SESSION string with a UserBean behind plain accessors, and is marked Serializable so the
 * pair can be handled as one Java-serialized object.
 */
package com.zalvetix.common.domain;

import java.io.Serializable;

public class InitData implements Serializable {


    private String SESSION;

    private UserBean user;

    public String getSESSION() {
        return SESSION;
    }

    public void setSESSION(String SESSION) {
        this.SESSION = SESSION;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

   
}
