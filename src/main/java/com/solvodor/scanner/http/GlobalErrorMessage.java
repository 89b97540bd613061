/*
 * Looks up display text for local error codes in a static SparseArray that is filled once at class
 * load.
 */
package com.solvodor.scanner.http;

import android.util.SparseArray;

/**
 * 根据返回的本地错误代码获取错误信息
 */
public class GlobalErrorMessage {

    public interface ErrorMessage {
        String ERROR_MESSAGE_0001 = "未登录";
        String ERROR_MESSAGE_1000 = "无网络连接";
        String ERROR_MESSAGE_UNKNOW = "未知异常";
    }

    private static SparseArray<String> mErrorMsg = new SparseArray<String>();

    static {

        mErrorMsg.put(ErrorCode.ERROR_CODE_0001, ErrorMessage.ERROR_MESSAGE_0001);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1000, ErrorMessage.ERROR_MESSAGE_1000);
    }

    public static String getErrorMsg(int errorCode) {
        // Only 400001 and 10001 are mapped, so any other code, including ERROR_CODE_UNKNOW and the
        // ERROR_EXCHANGE values, returns the unknown-error text; for example, 10002 gives "未知异常".
        return mErrorMsg.get(errorCode, ErrorMessage.ERROR_MESSAGE_UNKNOW);
    }

    public interface ErrorCode {


        int ERROR_CODE_0001 = 400001;
        int ERROR_CODE_1000 = 10001;
        int ERROR_CODE_UNKNOW = -1;
        int ERROR_EXCHANGE_1002 = 10002;
        int ERROR_EXCHANGE_1009 = 1009;
        int ERROR_EXCHANGE_1010 = 1010;

    }
}
