/*
 * Mutable holder for the identifiers of a time-limited discount payment: pay id, VIP id, coupon
 * id, VIP name and an appMobclick string.
 */
package com.solvodor.scanner.entity;

/**
 * 功能：限时折扣支付数据
 */
public class FlashSalePayEntity {

    /**
     * All fields are strings and start null; nothing here checks that they are filled before use.
     */
    private String payId;
    private String vipId;
    private String payCouponId;
    private String vipName;
    private String appMobclick;

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getPayCouponId() {
        return payCouponId;
    }

    public void setPayCouponId(String payCouponId) {
        this.payCouponId = payCouponId;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getAppMobclick() {
        return appMobclick;
    }

    public void setAppMobclick(String appMobclick) {
        this.appMobclick = appMobclick;
    }
}
