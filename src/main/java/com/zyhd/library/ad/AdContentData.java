/*
 * Holds five ad strings behind getters only. No code here assigns the private fields, so they stay
 * null unless set by reflection.
 */
package com.zyhd.library.ad;

/**
 * 服务端下发的广告内容
 */
public class AdContentData {
    private String adTitle;
    private String adDescription;
    private String adIconUrl;
    private String adImageUrl;
    private String adClickUrl;

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getAdIconUrl() {
        return adIconUrl;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public String getAdClickUrl() {
        return adClickUrl;
    }
}
