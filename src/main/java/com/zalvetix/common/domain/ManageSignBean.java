/*
 * Holds rows of RowsBean, a nested type that extends SignListBean with three int counters. Inside
 * this class the nested RowsBean shadows the package-level RowsBean, so these rows are never the
 * title-and-content type.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class ManageSignBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean extends SignListBean {
        private int lateCnt;
        private int noSignCnt;
        private int signCnt;

        public int getLateCnt() {
            return lateCnt;
        }

        public int getNoSignCnt() {
            return noSignCnt;
        }

        public int getSignCnt() {
            return signCnt;
        }
    }
}
