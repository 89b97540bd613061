/*
 * User profile data: ids, contact and display fields, VIP times, coin count, account-binding
 * flags, and guest and creation fields. Besides plain accessors, it derives a guest flag from an
 * int and counts the mobile, wx and qq bindings. It also decides whether the account is new by
 * comparing its creation time with the current clock.
 */
package com.solvodor.scanner.entity;

import com.blankj.utilcode.util.TimeUtils;

public class UserEntity {

    private int id;
    private int appId;
    private String mobile;
    private String nickName;
    private String intro;
    private String vipTime;
    private int coinAmount;//金币数
    private String shortVipTime;//体验会员到期时间
    private String fullVipTime;//永久使用文字识别功能
    private String avatar;
    /**
     * The binding flags are boxed Booleans that hold null until set. isBind and isBindSize unbox
     * them, which throws NullPointerException on null, so callers must set them first.
     */
    private Boolean bindApple;
    private Boolean bindMobile;
    private Boolean bindWx;
    private Boolean bindQq;
    private String wxName;
    private String qqName;
    private boolean isVip;
    /**
     * Raw int; getIsGuest returns true only for 1, so any other value counts as not a guest.
     */
    private int isGuest;//是否是游客 0：不是游客 1：游客
    private String userCreateTime;//用户注册时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public int getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(int coinAmount) {
        this.coinAmount = coinAmount;
    }

    public String getShortVipTime() {
        return shortVipTime;
    }

    public void setShortVipTime(String shortVipTime) {
        this.shortVipTime = shortVipTime;
    }

    public String getFullVipTime() {
        return fullVipTime;
    }

    public void setFullVipTime(String fullVipTime) {
        this.fullVipTime = fullVipTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Boolean getBindApple() {
        return bindApple;
    }

    public void setBindApple(Boolean bindApple) {
        this.bindApple = bindApple;
    }

    public Boolean getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(Boolean bindMobile) {
        this.bindMobile = bindMobile;
    }

    public Boolean getBindWx() {
        return bindWx;
    }

    public void setBindWx(Boolean bindWx) {
        this.bindWx = bindWx;
    }

    public Boolean getBindQq() {
        return bindQq;
    }

    public void setBindQq(Boolean bindQq) {
        this.bindQq = bindQq;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public String getQqName() {
        return qqName;
    }

    public void setQqName(String qqName) {
        this.qqName = qqName;
    }

    public Boolean getIsGuest() {
        return isGuest == 1;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    /**
     * True when at least one of the mobile, wx and qq flags is true; bindApple is not included.
     */
    public boolean isBind() {
        return bindMobile || bindWx || bindQq;
    }

    /**
     * Counts the true flags among the same three, giving 0 to 3. For example, mobile and qq bound
     * gives 2.
     */
    public int isBindSize() {
        int result = 0;
        if (bindMobile) {
            result++;
        }
        if (bindWx) {
            result++;
        }
        if (bindQq) {
            result++;
        }
        return result;
    }

    public String getCreatedTime() {
        return userCreateTime;
    }

    /**
     * Sets userCreateTime, which isNewUser parses in the yyyy-MM-dd HH:mm:ss form.
     */
    public void setCreatedTime(String time) {
        this.userCreateTime = time;
    }

    public boolean isNewUser() {
        // A missing creation time counts as not new.
        if (userCreateTime == null) {
            return false;
        }
        long createdTimeMillis = TimeUtils.string2Millis(userCreateTime, "yyyy-MM-dd HH:mm:ss");
        // New means created within the last 24 hours (86,400,000 ms). Created 23 hours ago is new;
        // 25 hours ago is not. A creation time in the future gives a negative difference and also
        // counts as new.
        return System.currentTimeMillis() - createdTimeMillis <= 24 * 60 * 60 * 1000;
    }

}
