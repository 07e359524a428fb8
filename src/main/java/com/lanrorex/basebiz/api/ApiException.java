package com.lanrorex.basebiz.api;

/**
 * A failed request: the server's error code, or -1 / the HTTP status for transport failures.
 */
public class ApiException extends Exception {
    public static final int CODE_NETWORK = -1;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
