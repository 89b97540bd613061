package com.zyhd.library.ad;

/**
 * 广告回调，按需覆盖
 */
public class AdCallbacks {

    /**
     * 广告已展示
     */
    public void onAdShow(int isZyAd) {
    }

    /**
     * 广告关闭
     */
    public void onClose() {
    }

    /**
     * 广告加载或展示失败
     */
    public void onFail(int code, String msg, int isZyAd) {
    }
}
