/*
 * Base observer that routes results to two abstract callbacks, onSuccess for data and
 * onError(ErrorMessage) for failures. A BaseResponse whose code differs from
 * Constants.SUCCESS_CODE counts as a failure even though the stream succeeded. Each Throwable is
 * checked against device connectivity before it is classified.
 */
package com.solvodor.scanner.http;

import android.app.ProgressDialog;
import android.content.Context;

import com.solvodor.scanner.App;
import com.blankj.utilcode.util.LogUtils;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.utils.SystemUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class RxSubcriber<T> implements Observer<T> {

    private Disposable disposable;
    private String errorMsg;
    private Context context;
    private ProgressDialog mProgressDialog;

    public RxSubcriber(Context context) {
        this.context = context;
    }

    public RxSubcriber() {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;

    }

    @Override
    public void onNext(T data) {
        if (data instanceof BaseResponse) {
            BaseResponse baseResult = (BaseResponse) data;
            if (baseResult.getCode() != Constants.SUCCESS_CODE) {
                // Passing an ErrorMessage selects the abstract onError(ErrorMessage) overload, not
                // onError(Throwable), so the server's code and message reach the subclass
                // directly.
                onError(new ErrorMessage(baseResult.getCode(), baseResult.getMessage()));
            } else {
                onSuccess(data);

            }
        } else {
            onSuccess(data);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("Emoji", e.getMessage());

        ExceptionHandler.ResponeThrowable responeThrowable;
        // Checked first, so while the device is offline every failure, whatever its type, is
        // reported with only the no-network text.
        if (!SystemUtil.isNetworkAvailable(App.getInstance())) {
            onError(new ErrorMessage(GlobalErrorMessage.ErrorMessage.ERROR_MESSAGE_1000));
        } else if (e instanceof AnalysisErrorException) {
            // Tested before the general Exception branch, so this type keeps its own code and
            // message instead of being mapped by ExceptionHandler.
            onError(new ErrorMessage(((AnalysisErrorException) e).getCode(), ((AnalysisErrorException) e).getMessage()));
        } else if (e instanceof Exception) {
            //访问获得对应的Exception
            responeThrowable = ExceptionHandler.handleException(e);
            onError(new ErrorMessage(responeThrowable.code, responeThrowable.message));
        } else {
            //将Throwable 和 未知错误的status code返回
            responeThrowable = new ExceptionHandler.ResponeThrowable(e, ExceptionHandler.ERROR.UNKNOWN);
            //错误的返回
            onError(new ErrorMessage(responeThrowable.code, responeThrowable.message));
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * 成功后的回调方法
     */
    public abstract void onSuccess(T respanse);

    /**
     * 失败后的回调方法
     */
    public abstract void onError(ErrorMessage errorMessage);

}
