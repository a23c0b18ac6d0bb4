/*
 * Read-only result holding two int ids, a message and int status and type codes. Nothing here maps
 * the status or type values to meanings.
 */
package com.zalvetix.common.domain;

public class ExamIsHaveBean {
    private int cbiId;
    private int ccId;
    private String message;
    private int status;
    private int type;

    public int getCbiId() {
        return cbiId;
    }

    public int getCcId() {
        return ccId;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
