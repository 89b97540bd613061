package com.solvodor.scanner.http;

/**
 * 服务端返回非 0 的 code 时抛出，由 RxSubcriber 转成 ErrorMessage
 */
public class AnalysisErrorException extends RuntimeException {

    private final int code;

    public AnalysisErrorException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
