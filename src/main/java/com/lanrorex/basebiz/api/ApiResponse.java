/*
 * Gson fills code, message and data from the server's JSON envelope. T comes from the type the
 * Retrofit method declares, for example PagedData<PoemBean>. An answer without "code" leaves the
 * int at 0, so it counts as success.
 */
package com.lanrorex.basebiz.api;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer: code 0 means success, message explains a failure, data carries the result.
 */
public class ApiResponse<T> {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSucceed() {
        return code == 0;
    }

    /**
     * For example, {"code":0,"data":null} passes isSucceed but fails this test.
     */
    public boolean isSucceedWithData() {
        return isSucceed() && data != null;
    }
}
