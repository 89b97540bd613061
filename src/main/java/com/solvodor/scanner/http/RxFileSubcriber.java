/*
 * Base observer for download streams: it forwards each item to onSuccess, turns errors into an
 * ErrorMessage for onFaile, and converts byte counts into a whole percentage for onProgress.
 */
package com.solvodor.scanner.http;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.observers.DefaultObserver;

public abstract class RxFileSubcriber<T> extends DefaultObserver<T> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {

        LogUtils.e("Emoji", e.getMessage());
        ExceptionHandler.ResponeThrowable responeThrowable;

        // Exceptions go through ExceptionHandler for a code and text; other Throwables get UNKNOWN
        // (1000) with a null message, because that constructor sets no text.
        if (e instanceof Exception) {
            //访问获得对应的Exception
            responeThrowable = ExceptionHandler.handleException(e);
            onFaile(new ErrorMessage(responeThrowable.code, responeThrowable.message));
        } else {
            //将Throwable 和 未知错误的status code返回
            responeThrowable = new ExceptionHandler.ResponeThrowable(e, ExceptionHandler.ERROR.UNKNOWN);
            //错误的返回
            onFaile(new ErrorMessage(responeThrowable.code, responeThrowable.message));
        }
    }

    /**
     * 文件下载进度通知
     *
     * @param bytesRead     已读取字节数
     * @param contentLength 总字节数
     */
    public void onProgressChange(long bytesRead, long contentLength) {
        // Zero or negative lengths report nothing, which also avoids dividing by zero.
        if (contentLength <= 0) {
            return;
        }
        // Multiplies before dividing, in long arithmetic: 512 of 2048 bytes gives 51200 / 2048 =
        // 25.
        onProgress((int) (bytesRead * 100 / contentLength));
    }

    public abstract void onProgress(int progress);

    /**
     * 失败回调
     */
    public abstract void onFaile(ErrorMessage errorMessage);

    /**
     * 成功回调
     */
    public abstract void onSuccess(T t);
}
