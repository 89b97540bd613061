/*
 * Gives one transformer that callers apply with compose. It makes the request work run on the IO
 * pool, and results reach the subscriber on the Android main thread.
 */
package com.solvodor.scanner.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行，结果回到主线程
 */
public class RxjavaHelper {

    public static <T> ObservableTransformer<T, T> observeOnMainThread() {
        // subscribeOn decides where the upstream work starts. observeOn moves each later emission,
        // error and completion onto the main thread, where view updates are allowed.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
