/*
 * Holds the string keys for ad placements, one constant per slot, grouped by screen or feature in
 * the comments beside them. The keys are compile-time constants on an interface, so any class can
 * read them without an instance.
 */
package com.solvodor.scanner.common;

/**
 * Interface fields are implicitly public static final, so each key is inlined wherever it is used.
 */
public interface AdContants {
    String HOME_KEY = "index_screen";
    String SPLASH_KEY = "launch_screen";
    String THIRD_COOPERATE = "third_cooperate";//第三方集采广告
    //    APPOUT
    String APPOUT_EXPRESS = "exit_app";//插屏退出广告
    //    INDEX
    String CONTINUOUS_SHOOTING = "continuous_shooting";//连拍模式
    String CENTER_EXPRESS = "user_center_feed";//个人中心信息流广告
    String INTERPOLAT_BANNER = "interpolat_banner";//插屏页面广告位

    String INDEX_BANNER = "index_banner";//首页banner

    //    OCR
    //    TABLE
    String TABLE_LITERACY_VIDEO = "excel_literacy_video";//excel识别与PDF转excel视频
    String TABLE_DETAIL_BANNER = "excel_detail_banner";//excel结果列表底部Banner
    //    TRANSLATE
    String PHOTO_TRANSLATE_BANNER = "photo_translate_banner";//拍照翻译banner
    String PHOTO_TRANSLATE_VIDEO = "photo_translate_video";//拍照翻译模板
    String PHOTO_TRANSLATE_ACCURATE_VIDEO = "photo_translate_accurate_video";//拍照翻译-视频精准识别
    //    WORD
    String PHOTO_LITERACY_VIDEO = "photo_literacy_video";//图片转word模板
    String PHOTO_LITERACY_BANNER = "photo_literacy_banner";//图片转文档banner
    String PHOTO_LITERACY_ACCURATE_VIDEO = "photo_literacy_accurate_video";//图片转文档-视频精准识别
    //    VIDEO
    String SCANNER_DETAIL_VIDEO = "scanner_detail_video";//图片转文档视频列表视频
    String SCANNER_DETAIL_BANNER = "scanner_detail_banner";//图片转文档视频列表Banner
    String CERTIFICATE_DETAIL_VIDEO = "certificate_detail_video";//证件照视频
    String SAVE_POP_FULL_VIDEO = "save_pop_video";//保存弹窗大视频
    //    FILE
    String DOCUMENT_BANNER = "certificate_detail_banner";//文档Banner
    //    PDF
    String FILE_SCANNER_DETAIL_BANNER = "file_scanner_detail_banner";//文档扫描结果列表Banner
    //    IDPHOTO
    String ID_PHOTO_VIDEO = "id_photo_video";//证件照视频
    String ID_PHOTO_DETAIL_BANNER = "id_photo_detail_banner";//证件照结果列表底部banner
}
