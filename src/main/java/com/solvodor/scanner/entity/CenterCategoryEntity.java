/*
 * Describes one row of a user-center menu. A row has a type key from the string constants, a
 * title, an icon resource id and an extra text. It also carries VIP fields and an isMore flag, set
 * through the constructors or setters.
 */
package com.solvodor.scanner.entity;

public class CenterCategoryEntity {

    /**
     * Type keys that tell which entry a row is. Values must stay distinct, since two constants
     * with the same string could not be told apart.
     */
    public static final String MEMBER = "member";  //开通会员
    public static final String RECYCLE_BIN = "recycle_bin";  //回收站
    public static final String SETTING_LANGUAGE = "setting_language";  //识别语言
    public static final String MESSAGE_SWITCH = "message_switch";  //新消息推送
    public static final String MORE_SETTING = "more_setting";  //设置
    public static final String CLER_CACHE = "clear_cache";  //清除缓存
    public static final String CURRENT_VERSION = "current_version";  //当前版本
    public static final String ONLINE_SERVICE = "online_service";  //在线客服
    public static final String FEED_BACK = "feedback";  //意见反馈
    public static final String MORE_REPORT = "more_report";  //更多报告
    public static final String RECOMMEND_ATION = "recommend_ation";  //推荐活动
    public static final String OTHER_SET = "other_set";  //其他设置
    public static final String COOPERATION_SDK = "cooperation_sdk";  //合作SDK
    public static final String USER_AGREEMENT = "user_agreement";  //用户协议
    public static final String PRIVACY_PROTOCOL = "privacy_protocol";  //隐私协议
    public static final String AREA_RECOMMEND = "area_recommend";  //地区推荐
    public static final String SHARE_APP = "share_app";  //推荐APP
    public static final String AD_SETTING = "ad_setting";  //广告设置
    public static final String INSTRUCTIONS = "instructions";  //使用说明
    public static final String SYNC_SETTING = "sync_setting";  //云同步设置

    private String type;
    private String title;
    /**
     * Android resource id passed in by the caller and stored as given.
     */
    private int resId;
    private String other;
    /**
     * No constructor sets the VIP fields; they stay null and 0 until their setters are called.
     */
    private String vipTime;
    private int vipIsValid;
    /**
     * Set by the constructors; it defaults to true when the four-argument constructor is used.
     */
    private boolean isMore;

    /**
     * Delegates with isMore set to true, so only the five-argument constructor can create a row
     * with it false.
     */
    public CenterCategoryEntity(String type, String title, int resId, String other) {
        this(type, title, resId, other, true);
    }

    public CenterCategoryEntity(String type, String title, int resId, String other, boolean isMore) {
        this.type = type;
        this.title = title;
        this.resId = resId;
        this.other = other;
        this.isMore = isMore;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public int getVipIsValid() {
        return vipIsValid;
    }

    public void setVipIsValid(int vipIsValid) {
        this.vipIsValid = vipIsValid;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
