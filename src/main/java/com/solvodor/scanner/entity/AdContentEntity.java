/*
 * Adds fixed ad-source name constants to the shared ad content data type.
 */
package com.solvodor.scanner.entity;

import com.zyhd.library.ad.AdContentData;

public class AdContentEntity extends AdContentData {

    public static final String ADMOB="ADMOB";  //AdMob广告
    public static final String GUANGDIANTONG="GDT";  //广点通
    public static final String CHUANSHANJIA="TOUTIAO";  //穿山甲

}
