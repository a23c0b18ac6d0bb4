/*
 * Holds rows of the package-level RowsBean, each a title and content pair.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class UsualProBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }
}
