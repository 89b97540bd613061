/*
 * Holds the app's server-supplied user and feature settings as one lazily loaded shared object.
 * getInstance reads the JSON string cached in SharedPreferences under "scanner_config", lets Gson
 * fill the fields by their serialized names, and falls back to a default instance when the cache
 * is empty or cannot be parsed. Most fields are string or int flags, and the boolean accessors
 * treat only "1" or 1 as on. Field initializers and null checks in getters supply defaults for
 * keys the JSON lacks. setUserModeConfig swaps the shared object, and isShowAd and isVipUser
 * always consult that shared object rather than the receiver.
 */
package com.solvodor.scanner.common;

import android.text.TextUtils;

import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvodor.scanner.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description 用户配置信息
 */

public class UserModeConfig {
    /**
     * Shared instance written by getInstance and setUserModeConfig. It is volatile so that a
     * thread taking the unlocked fast path in getInstance sees a fully built object. Gson skips
     * static fields by default, so this field is never read from or written to the cached JSON.
     */
    private static volatile UserModeConfig userModeConfig;
    @Expose
    @SerializedName("isShowVip")
    private String isShowVip;
    @Expose
    @SerializedName("isShowAd")
    private String isShowAd;
    /**
     * A value of 1 marks a valid membership. isVipUser reads it from the shared instance, not from
     * the receiver.
     */
    @Expose
    @SerializedName("vipIsValid")
    private int vipIsValid;
    /**
     * returnVipTime parses this value with TimeUtil.getStringToDate; a null or empty value makes
     * returnVipTime return 0 without parsing.
     */
    @SerializedName("vipTime")
    @Expose
    private String vipTime;
    @SerializedName("capacity")
    @Expose
    private String capacity;
    @SerializedName("usedCapacity")
    @Expose
    private String usedCapacity;

    /**
     * Private so that callers go through getInstance. Gson still calls this no-args constructor
     * reflectively when parsing, so field initializers such as isAdConfirm = "1" and
     * FilterSelected = 2 stay in effect for keys the JSON omits.
     */
    private UserModeConfig() {
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    @Expose
    @SerializedName("wxAppId")
    private String wxAppId;

    @Expose
    @SerializedName("filePosition")
    private int filePosition;

    public int getFilePosition() {
        return filePosition;
    }

    public void setFilePosition(int filePosition) {
        this.filePosition = filePosition;
    }

    private String serviceweixin = "";

    public String getServiceweixin() {
        return serviceweixin;
    }

    public void setServiceweixin(String serviceweixin) {
        this.serviceweixin = serviceweixin;
    }

    @Expose
    @SerializedName("isNewShowCoupon")
    private String isNewShowCoupon;//是否显示优惠，持有新优惠券

    /**
     * Starts as "" rather than null, so getFilingNumber and getFilingName return a non-null value
     * when the JSON omits these keys.
     */
    @Expose
    @SerializedName("filingNumber")
    private String filingNumber = "";
    @Expose
    @SerializedName("filingName")
    private String filingName = "";

    public String getFilingNumber() {
        return filingNumber;
    }

    public void setFilingNumber(String filingNumber) {
        this.filingNumber = filingNumber;
    }

    public String getFilingName() {
        return filingName;
    }

    public void setFilingName(String filingName) {
        this.filingName = filingName;
    }

    @Expose
    @SerializedName("isLogin")
    private int isLogin;//是否登录

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    //    会员时间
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

    public String getIsShowVip() {
        return isShowVip;
    }

    public void setIsShowVip(String isShowVip) {
        this.isShowVip = isShowVip;
    }

    public String getIsShowAd() {
        return isShowAd;
    }

    public void setIsShowAd(String isShowAd) {
        this.isShowAd = isShowAd;
    }

    public String getAllFinished() {
        return allFinished;
    }

    public void setAllFinished(String allFinished) {
        this.allFinished = allFinished;
    }

    //是否显示我的奖励
    public String getIsShowMyRewardButton() {
        return isShowMyRewardButton;
    }

    public void setIsShowMyRewardButton(String isShowMyRewardButton) {
        this.isShowMyRewardButton = isShowMyRewardButton;
    }

    @Expose
    @SerializedName("allFinished")
    private String allFinished;

    @Expose
    @SerializedName("isShowShopButton")
    private String isShowShopButton;


    //是否收取登录，直接去支付
    @Expose
    @SerializedName("theLoginBeforePayment")
    private String theLoginBeforePayment;
    //是否显示我的奖励
    @Expose
    @SerializedName("isShowMyRewardButton")
    private String isShowMyRewardButton;

    public String getIsShowShopButton() {
        return isShowShopButton;
    }

    public void setIsShowShopButton(String isShowShopButton) {
        this.isShowShopButton = isShowShopButton;
    }

    /**
     * 权益
     */
    @Expose
    @SerializedName("vipPrivilege")
    private String vipPrivilege;

    public String getVipPrivilege() {
        return vipPrivilege;
    }

    public void setVipPrivilege(String vipPrivilege) {
        this.vipPrivilege = vipPrivilege;
    }

    //购买信息
    @Expose
    @SerializedName("buyDesc")
    private String buyDesc;

    public String getBuyDesc() {
        return buyDesc;
    }

    public void setBuyDesc(String buyDesc) {
        this.buyDesc = buyDesc;
    }

    //联系信息
    @Expose
    @SerializedName("feedback")
    private String feedback;

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    //新人优惠券id
    @Expose
    @SerializedName("couponId")
    private String couponId;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    //新人优惠券外部
    @Expose
    @SerializedName("couponMoney")
    private String couponMoney;

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    /**
     * Returns the field as it is, without triggering the cache load. It is null until getInstance
     * or setUserModeConfig has run, unlike getInstance, which never returns null after a normal
     * load.
     */
    public static UserModeConfig getUserModeConfig() {
        return userModeConfig;
    }

    public String getIsShowCoupon() {
        return isShowCoupon;
    }

    public void setIsShowCoupon(String isShowCoupon) {
        this.isShowCoupon = isShowCoupon;
    }

    @Expose
    @SerializedName("isShowCoupon")
    private String isShowCoupon;//是否显示优惠，持有老优惠券
    @Expose
    @SerializedName("excelFreeNum")
    private String excelFreeNum;

    public String getExcelFreeNum() {
        // Only null falls back to "3". An empty or non-numeric string from the JSON is returned
        // unchanged; for example, "" stays "", and a missing key gives "3". The literacy and
        // translate counts below follow the same rule.
        if (excelFreeNum==null){
            return "3";
        }
        return excelFreeNum;
    }

    public void setExcelFreeNum(String excelFreeNum) {
        this.excelFreeNum = excelFreeNum;
    }

    @Expose
    @SerializedName("literacyFreeNum")
    private String literacyFreeNum;

    public String getLiteracyFreeNum() {
        if (literacyFreeNum==null){
            return "3";
        }
        return literacyFreeNum;
    }

    public void setLiteracyFreeNum(String literacyFreeNum) {
        this.literacyFreeNum = literacyFreeNum;
    }

    @Expose
    @SerializedName("translateFreeNum")
    private String translateFreeNum;

    public String getTranslateFreeNum() {
        if (translateFreeNum==null){
            return "3";
        }
        return translateFreeNum;
    }

    public void setTranslateFreeNum(String translateFreeNum) {
        this.translateFreeNum = translateFreeNum;
    }

    @Expose
    @SerializedName("toutiaoAppid")
    private String toutiaoAppid;

    public String getToutiaoAppid() {
        // A missing key yields "" instead of null. getGdtAppid and getKsAppid apply the same
        // default.
        if (toutiaoAppid==null){
            return "";
        }
        return toutiaoAppid;
    }

    @Expose
    @SerializedName("formRecognition")
    private int formRecognition;

    @Expose
    @SerializedName("formatConversion")
    private int formatConversion;

    /**
     * The default is "1", so getIsAdConfirm reports true unless the cached JSON supplies a
     * different value.
     */
    @Expose
    @SerializedName("isAdConfirm")
    private String isAdConfirm = "1";//广告预加载    0=否  1=是

   /**
    * The serialized name is capitalized to match the field. The default of 2 survives whenever the
    * JSON has no "FilterSelected" key.
    */
   @Expose
    @SerializedName("FilterSelected")
    private int FilterSelected = 2;

    @Expose
    @SerializedName("oldPphotoRepair")
    private int oldPphotoRepair;

    /**
     * True only for exactly 1. The default 0 and any other number, such as 2, give false.
     */
    public boolean isEnabledOldPhoto(){
        return isEnabledOldPhoto == 1;
    }

    public void setIsEnabledOldPhoto(int isEnabledOldPhoto) {
        this.isEnabledOldPhoto = isEnabledOldPhoto;
    }

    @Expose
    @SerializedName("isEnabledOldPhoto")
    private int isEnabledOldPhoto = 0;//老照片修复，不显示

    public String getServiceMobile() {
        return serviceMobile;
    }

    public void setServiceMobile(String serviceMobile) {
        this.serviceMobile = serviceMobile;
    }

    @Expose
    @SerializedName("serviceMobile")
    private String serviceMobile;

    public void setToutiaoAppid(String toutiaoAppid) {
        this.toutiaoAppid = toutiaoAppid;
    }

    public String getGdtAppid() {
        if (gdtAppid==null){
            return "";
        }
        return gdtAppid;
    }
    public String getKsAppid() {
        if (ksAppid==null){
            return "";
        }
        return ksAppid;
    }

    public boolean getIsAdConfirm() {
        // equals is called on the field itself, so the result relies on the field being non-null;
        // the "1" initializer covers the case of a missing key.
        return isAdConfirm.equals("1");
    }

    public void setGdtAppid(String gdtAppid) {
        this.gdtAppid = gdtAppid;
    }
    @Expose
    @SerializedName("gdtAppid")
    private String gdtAppid;

    @Expose
    @SerializedName("ksAppid")
    private String ksAppid;

    public String getUsedCapacity() {
        return usedCapacity;
    }

    public void setUsedCapacity(String usedCapacity) {
        this.usedCapacity = usedCapacity;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    @SerializedName("zuid")
    @Expose
    private String zuid;
    @SerializedName("banner")
    @Expose
    private String banner;
    @SerializedName("isBindRole")
    @Expose
    private int isBindRole;

    @SerializedName("isShowGiude")
    @Expose
    private int isShowGiude;

    @SerializedName("isShowGiudevip")
    @Expose
    private int isShowGiudevip;

    @SerializedName("isShowIdentity")
    @Expose
    private int isShowIdentity;

    @SerializedName("isShowlaunchscreen")
    @Expose
    private String isShowlaunchscreen;

    @SerializedName("couple4banner")
    @Expose
    private String couple4banner;

    @SerializedName("isCopyVIP")
    @Expose
    private String isCopyVIP;

    //是否显示优惠，持有老优惠券1
    @SerializedName("isShowCouple1")
    @Expose
    private String isShowCouple1;

    //是否显示优惠，持有老优惠券2
    @SerializedName("isShowCouple2")
    @Expose
    private String isShowCouple2;

    //是否显示优惠，持有老优惠券3
    @SerializedName("isShowCouple3")
    @Expose
    private String isShowCouple3;

    //是否显示优惠，持有老优惠券4
    @SerializedName("isShowCouple4")
    @Expose
    private String isShowCouple4;

    //领取权益=‘1’显示
    @SerializedName("isShowBenefits")
    @Expose
    private String isShowBenefits;

    //是否显示优惠，持有老优惠券5
    @SerializedName("isShowCouple5")
    @Expose
    private String isShowCouple5;

    //是否显示优惠，持有老优惠券6
    @SerializedName("isShowCouple6")
    @Expose
    private String isShowCouple6;

    //是否显示优惠，持有老优惠券7
    @SerializedName("isShowCouple7")
    @Expose
    private String isShowCouple7;

    //是否显示优惠，持有老优惠券8
    @SerializedName("isShowCouple8")
    @Expose
    private int isShowCouple8;

    //点击了按钮
    @SerializedName("isShowCouple9")
    @Expose
    private int isShowCouple9;

    //协议是否同意
    @SerializedName("agreementStatus")
    @Expose
    private int agreementStatus = 1;

    //协议地址
    @SerializedName("agreementUrl")
    @Expose
    private String agreementUrl = "";

    //是否游客：1是
    @SerializedName("isGuest")
    @Expose
    private String isGuest = "1";

    /**
     * Lazily builds the shared config from the cached JSON under "scanner_config". A fresh default
     * instance is prepared first and stored once loading ends, so a missing, empty or unparsable
     * cache still leaves a usable non-null object.
     */
    public static UserModeConfig getInstance() {
        // Unlocked fast path: once the instance is published, later calls skip the lock entirely.
        if (userModeConfig == null) {
            synchronized (UserModeConfig.class) {
                // Re-checked under the class lock so that two threads racing past the first check
                // build and publish only one instance.
                if (userModeConfig == null) {
                    UserModeConfig config = new UserModeConfig();
                    try {
                        // The "" default means a missing key is treated like an empty cache, and
                        // the parse is skipped.
                        String scannerConfig = (String) SharedPreferencesHelper.get("scanner_config", "");
                        if (!TextUtils.isEmpty(scannerConfig)) {
                            Gson gson = new Gson();
                            // Gson builds a separate object that is used in place of the default.
                            UserModeConfig modeConfig = gson.fromJson(scannerConfig, UserModeConfig.class);
                            // The parsed object replaces the default one before it is shared.
                            if (modeConfig != null) {
                                config = modeConfig;
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // 缓存配置无法解析时沿用默认配置
                    }
                    // Reached only after the try completes or after a JsonSyntaxException is
                    // swallowed. Any other exception skips this assignment, so the field stays
                    // null and the next call tries the load again.
                    userModeConfig = config;

                }
            }
        }
        return userModeConfig;
    }

    /**
     * Replaces the static shared instance through an instance reference, so every later
     * getInstance call returns the argument. Passing null makes the next getInstance reload from
     * the cache. The lock held here is this object's monitor, not the class monitor used in
     * getInstance.
     */
    public synchronized void setUserModeConfig(UserModeConfig userModeConfig) {
        this.userModeConfig = userModeConfig;
    }


    public String getZuid() {
        return zuid;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * These int flags count as on only when equal to 1. The int default of 0 turns them off when
     * the key is missing.
     */
    public boolean getIsBindRole() {
        return (isBindRole == 1);
    }

    public boolean getIsShowGiude() {
        return (isShowGiude == 1);
    }

    public boolean getIsShowGiudevip() {
        return (isShowGiudevip == 1);
    }

    public boolean getIsShowIdentity() {
        return (isShowIdentity == 1);
    }

    public String getCouple4banner() {
        return couple4banner;
    }

    //是否显示广告，1=显示，0=不显示
    public boolean isShowAd() {
        // Reads the flag from the shared instance, which may trigger the cache load. Called on any
        // other instance, the receiver's own isShowAd field is ignored.
        return "1".equals(UserModeConfig.getInstance().getIsShowAd());
    }

    public Boolean getIsShowlaunchscreen() {
        // A missing key means the launch screen is shown. Once a value is present, only "1" shows
        // it, so "0" or "" hide it.
        if (isShowlaunchscreen == null) {
            return true;
        } else {
            return "1".equals(isShowlaunchscreen);
        }
    }

    public boolean isVipUser() {
        // Like isShowAd, this consults the shared instance and loads it first if needed.
        return UserModeConfig.getInstance().getVipIsValid() == 1 ? true : false;
    }

    public boolean isLogin() {
        return isLogin == 1 ? true : false;
    }

    //商城按钮是否显示，1=显示，0=不显示
    public boolean isShowShopButton() {
        return "1".equals(isShowShopButton) ? true : false;
    }

    //是否显示我的奖励，1=显示，0=不显示
    public boolean isShowMyRewardButton() {
        return "1".equals(isShowMyRewardButton) ? true : false;
    }

    //是否显示领取权益，需同时显示开通会员
    public boolean isShowBenefits() {
        // Both flags must be "1". For example, isShowBenefits "1" with isShowVip "0" gives false.
        return "1".equals(isShowBenefits) && isShowVip();
    }

    public long returnVipTime() {
        if (StringUtils.isEmpty(vipTime)) {
            return 0;
        }
        // Passes the current server time, as a string, and the parsed vipTime to
        // TimeUtil.differentDaysByMillisecond, and returns its result unchanged.
        return TimeUtil.differentDaysByMillisecond(String.valueOf(TimeUtil.getServerTime()), TimeUtil.getStringToDate(vipTime));
    }


    public List<String> getVipPrivilegeList() {
        // An empty source gives a new, modifiable ArrayList. The split branch returns a fixed-size
        // Arrays.asList view, on which add and remove throw UnsupportedOperationException.
        if (TextUtils.isEmpty(vipPrivilege)) {
            return new ArrayList<>();
        }
        // The entries are separated by "##", and String.split drops trailing empty parts. For
        // example, "a##b##" gives [a, b], while "a####b" gives [a, "", b].
        String[] split = vipPrivilege.split("##");
        return Arrays.asList(split);
    }


    public List<String> getVipBuyDesList() {
        if (TextUtils.isEmpty(buyDesc)) {
            return new ArrayList<>();
        }
        // buyDesc is split the same way as vipPrivilege, with the same empty-input and fixed-size
        // rules.
        String[] split = buyDesc.split("##");


        return Arrays.asList(split);
    }

    //是否显示开通会员
    public boolean isShowVip() {
        return "1".equals(isShowVip) ? true : false;
    }

    //是否显示优惠，持有老优惠券
    public boolean isShowCoupon() {
        return "1".equals(isShowCoupon) ? true : false;
    }


    //是否显示优惠，持有老优惠券1
    public boolean getIsShowCouple1() {
        // Flags 1 to 7 are strings, and only "1" turns them on; null or "0" give false.
        return "1".equals(isShowCouple1) ? true : false;
    }

    //是否显示优惠，持有老优惠券2
    public boolean getIsShowCouple2() {
        return "1".equals(isShowCouple2) ? true : false;
    }

    //是否显示优惠，持有老优惠券3
    public boolean getIsShowCouple3() {
        return "1".equals(isShowCouple3) ? true : false;
    }

    //是否显示优惠，持有老优惠券4
    public boolean getIsShowCouple4() {
        return "1".equals(isShowCouple4) ? true : false;
    }

    //是否显示优惠，持有老优惠券5
    public boolean getIsShowCouple5() {
        return "1".equals(isShowCouple5) ? true : false;
    }

    //是否显示优惠，持有老优惠券6
    public boolean getIsShowCouple6() {
        return "1".equals(isShowCouple6) ? true : false;
    }

    //是否显示优惠，持有老优惠券7
    public boolean getIsShowCouple7() {
        return "1".equals(isShowCouple7) ? true : false;
    }

    //是否显示优惠，持有新优惠券
    public boolean isNewShowCoupon() {
        return "1".equals(isNewShowCoupon) ? true : false;
    }

    //是否显示优惠，持有老优惠券8
    public boolean getIsShowCouple8() {
        // Unlike flags 1 to 7, flags 8 and 9 are ints and are compared with 1.
        return (isShowCouple8 == 1);
    }

    //点击了按钮
    public boolean getIsShowCouple9() {
        return (isShowCouple9 == 1);
    }

    public boolean isTheLoginBeforePayment() {
        return "1".equals(theLoginBeforePayment) ? true : false;
    }

    public boolean getIsCopyVIP() {
        return "1".equals(isCopyVIP) ? true : false;
    }

    public void setIsCopyVIP(String isCopyVIP) {
        this.isCopyVIP = isCopyVIP;
    }

    public int getFilterSelected() {
        return FilterSelected;
    }

    public void setFilterSelected(int filterSelected) {
        // Writes the capitalized field, which is serialized under the name "FilterSelected".
        FilterSelected = filterSelected;
    }

    public int getOldPphotoRepair() {
        return oldPphotoRepair;
    }

    public void setOldPphotoRepair(int oldPphotoRepair) {
        this.oldPphotoRepair = oldPphotoRepair;
    }

    public int getFormRecognition() {
        return formRecognition;
    }

    public void setFormRecognition(int formRecognition) {
        this.formRecognition = formRecognition;
    }

    public int getFormatConversion(){
        return formatConversion;
    }

    public void setFormatConversion(int formatConversion) {
        this.formatConversion = formatConversion;
    }

    public Boolean getIsGuest() {
        // The default is "1", so a config with no "isGuest" key reports a guest.
        return isGuest.equals("1") ? true : false;
    }

    /**
     * The default is 1 when the key is absent from the cached JSON.
     */
    public int getAgreementStatus() {
        return agreementStatus;
    }

    public void setAgreementStatus(int agreementStatus) {
        this.agreementStatus = agreementStatus;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }
}
