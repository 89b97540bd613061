package com.zyhd.library.ad.api;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.zyhd.library.ad.AdCallbacks;
import com.zyhd.library.ad.AdContentData;

import java.util.List;

/**
 * Stand-in for the maker's ad library (com.zyhd.library.ad, which mediates the ad networks): no ad
 * network is reachable here, so no ad is shown; the callbacks get onFail on the main thread, so a
 * flow that waits for the ad goes on.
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
            new Handler(Looper.getMainLooper()).post(() -> callbacks.onFail(-1, "no ad service", 0));
        }
    }
}
