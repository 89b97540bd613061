/*
 * Holds a request failure's code, message and request URL. The URL is added after construction
 * with setUrl.
 */
package com.solvodor.scanner.http;

/**
 * 请求失败信息：错误码、提示语及请求地址
 */
public class ErrorMessage {

    private int code;
    private String message;
    private String url;

    public ErrorMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Used when no server code is available; it falls back to the unknown-error code.
     */
    public ErrorMessage(String message) {
        this(GlobalErrorMessage.ErrorCode.ERROR_CODE_UNKNOW, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Set apart from the constructors, so an ErrorMessage can be made before the request URL is
     * known.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
