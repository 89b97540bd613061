package com.android.library.image;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Loading callbacks that mirror Universal Image Loader's listener, without the failure reason.
 */
public interface IAskImageLoadingListener {

    void onLoadingStarted ( String s , View view );

    void onLoadingFailed ( String s , View view );

    void onLoadingComplete ( String s , View view , Bitmap bitmap );

    void onLoadingCancelled ( String s , View view );

}
