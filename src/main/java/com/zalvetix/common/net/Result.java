/*
 * Holds a server reply's code, typed data payload and message, exposed through getters only.
 */
package com.zalvetix.common.net;

/**
 * 服务器返回的数据: code "200" 成功, "316" 未登录
 */
public class Result<T> {

    private String code;
    private T data;
    private String message;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
