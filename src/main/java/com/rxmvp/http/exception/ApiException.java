package com.rxmvp.http.exception;

/**
 * A failed request: the server's error code and message, or a local code for a failure on the
 * way there.
 */
public class ApiException extends RuntimeException {
    public static final int NETWORK = -1;
    public static final int UNKNOWN = -2;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
