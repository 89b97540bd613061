/*
 * Generic view contract through which views receive their typed presenter and error messages.
 */
package com.solvodor.scanner.presenter;

import com.solvodor.scanner.http.ErrorMessage;

// MVP的view(Activity or Fragment)的基类接口
public interface BaseView<T> {

    void setPresenter(T presenter);

    void setErrorMessage(ErrorMessage msg);
}
