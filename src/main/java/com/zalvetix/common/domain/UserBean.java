/*
 * User record that implements Serializable, with a no-argument constructor and one that takes the
 * id as text. id, name, image, mobile, schoolId and userType can be set, while sex and telephone
 * have only getters.
 */
package com.zalvetix.common.domain;

import java.io.Serializable;

public class UserBean implements Serializable {
    private int id;
    private String image;
    private String mobile;
    private String name;
    private int schoolId;
    private int sex;
    private String telephone;
    private int userType;

    public UserBean() {
    }

    /**
     * Converts the text with Integer.parseInt, so "42" sets id to 42, while null or non-numeric
     * text such as "4a" throws NumberFormatException and no object is created.
     */
    public UserBean(String id) {
        this.id = Integer.parseInt(id);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getSex() {
        return sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
