package com.rxmvp.bean;

/**
 * The server's envelope: {"code":..,"msg":..,"data":..}.
 */
public class HttpResult<T> {
    public static final int SUCCESS = 200;
    /** The login token is invalid, e.g. the account logged in on another device. */
    public static final int TOKEN_INVALID = 401;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
