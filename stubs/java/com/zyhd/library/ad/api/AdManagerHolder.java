package com.zyhd.library.ad.api;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.zyhd.library.ad.AdCallbacks;
import com.zyhd.library.ad.AdContentData;

import java.util.List;

/**
 * Stand-in for the maker's ad library (com.zyhd.library.ad, which mediates the ad networks): no ad
 * network is called; it stands for an ad that is shown and then closed. The callbacks get onAdShow,
 * then onClose, on the main thread; a container gets nothing drawn.
 */
public class AdManagerHolder {

    public void loadAdAndShow(List<? extends AdContentData> list) {
        loadAdAndShow(list, null, null);
    }

    public void loadAdAndShow(List<? extends AdContentData> list, AdCallbacks callbacks) {
        loadAdAndShow(list, null, callbacks);
    }

    public void loadAdAndShow(List<? extends AdContentData> list, ViewGroup container) {
        loadAdAndShow(list, container, null);
    }

    public void loadAdAndShow(List<? extends AdContentData> list, ViewGroup container, AdCallbacks callbacks) {
        if (callbacks != null) {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> callbacks.onAdShow(0));
            main.post(callbacks::onClose);
        }
    }
}
