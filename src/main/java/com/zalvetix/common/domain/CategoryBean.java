/*
 * Wraps a single list of CategoryListBean entries, which can be read only through its getter.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class CategoryBean {
    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }
}
