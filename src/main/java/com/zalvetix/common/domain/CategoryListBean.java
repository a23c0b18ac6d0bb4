/*
 * Describes one category entry with two image URLs, a name and an int count; name and the check
 * flag are the only fields that can change after creation.
 */
package com.zalvetix.common.domain;

public class CategoryListBean {
    private String imageFocusUrl;
    private String imageUrl;
    private String name;
    private int num;
    /**
     * Starts as false, and setCheck alone changes it, so callers can mark entries one by one.
     */
    private boolean check;

    public String getImageFocusUrl() {
        return imageFocusUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
