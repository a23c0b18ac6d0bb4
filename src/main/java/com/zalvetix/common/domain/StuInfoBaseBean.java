/*
 * Read-only holder of one StudentsBean plus three ints named max, mix and weight. Nothing here
 * relates these values or checks that they fall in any range.
 */
package com.zalvetix.common.domain;

public class StuInfoBaseBean {
    private int max;
    private int mix;
    private StudentsBean sts;
    private int weight;

    public int getMax() {
        return max;
    }

    public int getMix() {
        return mix;
    }

    public StudentsBean getSts() {
        return sts;
    }

    public int getWeight() {
        return weight;
    }
}
