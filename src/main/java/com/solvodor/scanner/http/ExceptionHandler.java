/*
 * Turns any Throwable from a request into a ResponeThrowable that carries an int code and a
 * Chinese message for display. handleException tests the throwable's type in a fixed order, and
 * the first match decides the code and text. ServerException is the only case whose code and
 * message are copied from the input rather than fixed.
 */
package com.solvodor.scanner.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.Serializable;
import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

public class ExceptionHandler implements Serializable {

    /**
     * Never returns null: every branch, including the final catch-all, builds a new
     * ResponeThrowable with the original throwable as its cause.
     */
    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            //均视为网络错误
            ex.message = "网络不可用，请检查网络设置";
            // Every status, listed or not, reaches the same break, so a 404 and a 500 both keep
            // HTTP_ERROR (1003) and the network-unavailable text.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // Passes the server's own code through, so callers may see values outside the
            // 1000-1005 ERROR range.
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";            //均视为解析错误
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";  //均视为网络错误
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";//均视为ssl证书错误
            return ex;
        } else {
            // The fallback reuses the network-unavailable text but tags it UNKNOWN (1000), so only
            // the code tells it apart from an HTTP failure.
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "网络不可用，请检查网络设置"; //未知错误
            return ex;
        }
    }

    /**
     * 约定异常
     */
    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;
        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
    }

    /**
     * 请求超时
     */
    private static final int REQUEST_TIMEOUT = 408;
    /**
     * 内部服务器错误
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 未授权
     */
    private static final int UNAUTHORIZED = 401;
    /**
     * 禁止
     */
    private static final int FORBIDDEN = 403;
    /**
     * 未找到
     */
    private static final int NOT_FOUND = 404;
    /**
     * 错误网关
     */
    private static final int BAD_GATEWAY = 502;
    /**
     * 服务器不可用
     */
    private static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 网关超时
     */
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * A non-static inner class, so constructing one needs an enclosing ExceptionHandler instance;
     * code and message start as 0 and null until assigned.
     */
    public class ServerException extends RuntimeException {
        public int code;
        public String message;
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        /**
         * Sets only the code and the cause; the public message field stays null until the caller
         * assigns it, as handleException does in each branch.
         */
        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        public ResponeThrowable(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
