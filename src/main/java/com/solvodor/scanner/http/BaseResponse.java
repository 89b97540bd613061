/*
 * Holds the common wrapper around every reply: an int code, a message and typed data.
 * ResponseConverterFactory throws before building one whose code is nonzero, so instances it
 * returns have code 0.
 */
package com.solvodor.scanner.http;

/**
 * 接口统一返回：code 为 0 表示成功
 */
public class BaseResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
