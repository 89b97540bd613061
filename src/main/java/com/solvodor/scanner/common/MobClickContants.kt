/*
 * Defines the strings this app uses as analytics event keys, grouped by screen or feature, and
 * holds no behaviour of its own. The value, not the Kotlin name, identifies an event, so two names
 * with the same value produce the same key. Most entries are complete keys, but the ones ending in
 * an underscore are prefixes that a caller completes by appending a suffix. Each entry is a const
 * val, so its value is copied into every caller at compile time, and changing a value means
 * recompiling every module that uses it.
 */
package com.solvodor.scanner.common

/**
 * 友盟统计事件名
 */
object MobClickContants {
    //事件
    //----------------------------主页(8)
    const val HOME_WORD = "Home_word"   //进入主页图片拍照页  （图片转Word）
    /**
     * Kotlin string comparison is case-sensitive, so "Home_oldphoto" and "Home_Oldphoto" would be
     * two different keys; edit a value only when a different key is really wanted.
     */
    const val HOME_OLDPHOTO = "Home_oldphoto"  //进入主页图片拍照页 （老照片修复）
    const val HOME_FORM = "Home_form"   //进入主页图片拍照页  （图片转表格）
    const val HOME_CERTIFICATE = "Home_certificate"  //进入证件红头页  （证件扫描）
    const val HOME_DOCUMENT = "Home_document"      //进入主页扫描页  （文档扫描）
    const val HOME_CONVERSION = "Home_conversion"  //进入主页转换页  （PDF转换）
    const val HOME_FEEDBACK = "Home_feedback"      //点击主页问题反馈 （按钮）
    /**
     * The value "Home_banner" is also the start of HOME_BANNER_BENEFITS ("Home_banner_benefits"),
     * so only an exact comparison tells the two apart, not a prefix check.
     */
    const val HOME_BANNER = "Home_banner"          //点击主页banner

    //============图片扫描
    const val THEVIPPAGE = "Thevippage"             //触发VIP页面   （图片扫描）
    /**
     * Follow-up steps extend the parent value with suffixes: "Thevippage" + "_buy" gives this key,
     * and adding "_successful" gives the next one.
     */
    const val THEVIPPAGE_BUY = "Thevippage_buy"       //触发购买VIP
    const val THEVIPPAGE_BUY_SUCCESSFUL = "Thevippage_buy_successful" //购买VIP成功

    //============图片转Word
    const val FORM_SAVE = "Form_save"         //点击分享保存   （图片转Word）
    const val FORM_RETURN = "Form_return"       //点击返回
    const val FORM_EXPERIENCE = "Form_experience" //点击体验高精度（图片转Word）
    const val FORM_TRIAL = "Form_trial"       //点击立即试用
    const val FORM_ALBUM = "Form_album"
    const val FORM_CROP_PAGE = "Form_crop_page"

    //============Oldphoto
    const val OLDPHOTO = "Oldphoto"
    const val OLDPHOTO_PHOTO = "Oldphoto_photo"  //点击立即拍照
    const val OLDPHOTO_ALBUM = "Oldphoto_album"
    const val OLDPHOTO_SAVE = "Oldphoto_save"
    /**
     * The key is used exactly as written. Changing this value changes the string that every caller
     * sends, while renaming the constant leaves the key as it is.
     */
    const val OLDPHOTO_QIUCK = "Oldphoto_qiuck"   //点击快速修复
    const val OLDPHOTO_BUY = "Oldphoto_buy"     //点击解锁照片（转表格）
    const val OLDPHOTO_EXPORT = "Oldphoto_export"  //点击导出（转表格）
    const val OLDPHOTO_REPAIR = "Oldphoto_repair"  //点击高精度修复 （老照片修复）
    /**
     * The _number, _number_card and _number_card_details suffixes recur for the Certificate, Word,
     * Conversion and Form groups. Each group's three keys are its own start plus those suffixes,
     * for example "Oldphoto" + "_number_card_details".
     */
    const val OLDPHOTO_NUMBER = "Oldphoto_number"
    const val OLDPHOTO_NUMBER_CARD = "Oldphoto_number_card"
    const val OLDPHOTO_NUMBER_CARD_DETAILS = "Oldphoto_number_card_details"
    //---------------------page8.5
    const val FORM_PHOTO = "Form_photo"       //触发相机权限（图片转表格）
    const val FORM_IDENTIFY = "Form_identify"    //识别图片   （图片转表格）（汉字识别）
    const val FORM_IDENTIFY_IDENTIFY = "Form_identify_identify" //点击识别image  （图片转表格）（汉字识别）
    const val FORM_NUMBER1 = "Form_number1"    //识别图片   （图片转表格）（数字识别）
    const val FORM_NUMBER2 = "Form_number2"    //识别图片   （图片转表格）（数字识别）（应该过期没用）
    const val FORM_RESULTS_PAGE = "Form_results_page"  //点击preview  （图片转表格）
    const val FORM_EFFECT = "Form_effect"      //触发EFFECT（图片转表格）
    const val FORM_EFFECT_PAGE = "Form_effect_page"
    /**
     * The value keeps a capitalised "Excel" even though the constant name is all upper case. When
     * matching reported data, read the value, not the name.
     */
    const val FORM_EXPORT_EXCEL = "Form_export_Excel" //点击保存

    //----------------------------识别
    const val IDENTIFY_FORM = "Identify_form"
    const val IDENTIFY_PRINTING = "Identify_printing"
    const val IDENTIFY_TRANSLATION = "Identify_translation"
    const val IDENTIFY_WRITING = "Identify_writing"


    //----------------------------证件扫描页  (4)
    const val CERTIFICATE_SCAN = "Certificate_scan"    // 进入裁切页   （证件扫描）
    const val CERTIFICATE_NUMBER = "Certificate_number" // 进入裁切页   （证件换算）
    const val CERTIFICATE_NUMBER_CARD = "Certificate_number_card"  //点击证件扫描卡片 （证件换算）
    const val CERTIFICATE_NUMBER_CARD_DETAILS = "Certificate_number_card_details"  //点击证件卡片详情 （证件换算）
    const val CERTIFICATE_SCAN_DETAILS = "Certificate_scan_details"  //点击证件扫描卡片 （证件扫描）
    const val CERTIFICATE_SCAN_ENTRANCE = "Certificate_scan_entrance" //进入证件扫描页
    const val CERTIFICATE_SCAN_MAKING = "Certificate_scan_making"   //生成证件

    /**
     * "ID_photo" begins with the VIP_ID prefix "ID_", so VIP_ID + "photo" produces exactly this
     * key.
     */
    const val ID_PHOTO = "ID_photo"
    const val ID_PHOTO_ENTRANCE = "ID_photo_entrance"  // 心照片电子照   （证件扫描）
    const val ID_PHOTO_TAKE_PICTURES = "ID_photo_take_pictures"  //点击拍照按钮   （证件扫描）
    const val ID_PHOTO_ALBUM = "ID_photo_album"        //点击相册选择     （证件扫描）
    const val ID_PHOTO_MAKING = "ID_photo_making"      //制作电子照      （证件扫描）
    const val ID_PHOTO_GENERATE = "ID_photo_generate"   //生成电子照      （证件扫描）
    const val ID_PHOTO_DETAILS = "ID_photo_details"    // 电子照细节      （证件扫描）
    const val ID_PHOTO_SHARE = "ID_photo_share"       // 点击分享        （证件扫描）
    const val ID_PHOTO_SAVE_ALBUM = "ID_photo_save_album"  // 保存到相册     （证件扫描）
    const val ID_PHOTO_SAVE = "ID_photo_save"        // 打印细节        （证件扫描）
    const val OTHER_ID_PHOTO = "Other_ID_photo"      //其他照片尺寸    （证件扫描）
    const val OTHER_QR_CODE = "Other_QR_code"        //二维码         （证件扫描）

    const val CERTIFICATE_SCAN_ALBUM = "Certificate_scan_album"  //进入裁切页
    const val CERTIFICATE_SCAN_SAVE = "Certificate_scan_save"    //点击保存
    /**
     * Unlike the keys around it, this value has no "Certificate_scan_" start. It is a standalone
     * key and does not belong to that family's naming.
     */
    const val TAKE_PHOTO = "Take_photo"                      //点击拍照
    const val CERTIFICATE_SCAN_TAILOR = "Certificate_scan_tailor" //进入裁切页
    const val CERTIFICATE_SCAN_NEXT = "Certificate_scan_next"    //进入add
    const val CERTIFICATE_SCAN_SAVE_ALBUM = "Certificate_scan_save_album"  //保存到相册
    const val CERTIFICATE_SCAN_SHARE = "Certificate_scan_share"  //点击分享
    const val CERTIFICATE_SCAN_TAKE_PICTURES = "Certificate_scan_take_pictures" //进入相机拍照
    const val CERTIFICATE_SCAN_WATERMARK = "Certificate_scan_watermark"  //去除水印

    /**
     * The PDF and JPG share keys and CERTIFICATE_SCAN_SHARE are three distinct strings, so a share
     * sent under one format key never matches the others.
     */
    const val CERTIFICATE_SCAN_PDF_SHARE = "Certificate_scan_pdf_share"  //分享pdf
    const val CERTIFICATE_SCAN_JPG_SHARE = "Certificate_scan_jpg_share"   //分享jpg



    //--------------------------------单词相机
    const val WORD_PHOTO = "Word_photo"                  //进入单词相机（翻译设置）
    /**
     * Values starting with "Word_" overlap the VIP_WORD prefix, for example VIP_WORD + "photo"
     * equals WORD_PHOTO.
     */
    const val WORD_PHOTO_ENTRANCE = "Word_photo_entrance"   //进入单词相机（翻译设置）
    const val WORD_NUMBER = "Word_number"                //进入单词相机（视野换算）
    const val WORD_NUMBER_CARD = "Word_number_card"          //点击单词相机卡片（视野换算）
    const val WORD_NUMBER_CARD_DETAILS = "Word_number_card_details"  //点击单词卡片详情（视野换算）
    const val WORD_PHOTO_TAKE_PICTURES = "Word_photo_take_pictures"  //进入相机拍摄单词相机
    const val WORD_PHOTO_ACCURATE = "Word_photo_accurate"      //点击高精度翻译（单次拍摄单词相机）
    const val WORD_PHOTO_TAILOR = "Word_photo_tailor"        //点击剪裁（单次拍摄单词相机）
    const val WORD_PHOTO_TRANSLATE = "Word_photo_translate"     //点击翻译（单次拍摄单词相机）
    const val WORD_PHOTO_PRINTING = "Word_photo_printing"      //打印（单次拍摄单词相机）
    const val WORD_PHOTO_WRITING = "Word_photo_writing"       //手写（单次拍摄单词相机）
    const val WORD_PHOTO_EXPERIENCE = "Word_photo_experience"   //点击高精度体验（单次拍摄单词相机）
    const val WORD_PHOTO_DETAILS = "Word_photo_details"       //点击卡片详情（×）（单次拍摄单词相机）
    const val WORD_PHOTO_SAVE = "Word_photo_save"          //点击保存（单次拍摄单词相机）
    const val WORD_PHOTO_COPY = "Word_photo_copy"          //点击复制（单次拍摄单词相机）
    const val WORD_PHOTO_SHARE = "Word_photo_share"         //点击分享（单次拍摄单词相机）

    //--------------------------------拍照翻译
    const val TRANSLATION_EXPERIENCE = "Translation_experience"
    /**
     * VIP_Translation + "photo" gives "Translation_photo", which is identical to this constant.
     */
    const val TRANSLATION_PHOTO = "Translation_photo"
    const val TRANSLATION_PHOTO_COPY = "Translation_photo_copy"
    const val TRANSLATION_PHOTO_DETAILS = "Translation_photo_details"
    const val TRANSLATION_PHOTO_ENTRANCE = "Translation_photo_entrance"
    const val TRANSLATION_PHOTO_IDENTIFY = "Translation_photo_identify"
    const val TRANSLATION_PHOTO_SAVE = "Translation_photo_save"
    const val TRANSLATION_PHOTO_SHARE = "Translation_photo_share"
    const val TRANSLATION_PHOTO_START = "Translation_photo_start"
    const val TRANSLATION_PHOTO_TAKE_PICTURES = "Translation_photo_take_pictures"

    //-------------------------------------文档
    // ---------------------page8 文档扫描
    const val DOCUMENT_SCAN = "Document_scan"       // 进入子页面(文档扫描）
    const val DOCUMENT_SCAN_ENTRANCE = "Document_scan_entrance"  //点击文档扫描卡片（文档扫描）
    const val DOCUMENT_SCAN_TAKE_PICTURES = "Document_scan_take_pictures"  //点击相机  （文档扫描）
    const val DOCUMENT_SCAN_NEXT = "Document_scan_next"      //点击下一步   （文档扫描）
    const val DOCUMENT_SCAN_PREVIEW = "Document_scan_preview"  //点击预览     （文档扫描）
    const val DOCUMENT_SCAN_FILTER = "Document_scan_filter"   //点击打开图片  （文档扫描）
    const val DOCUMENT_SCAN_FILTER_NEXT = "Document_scan_filter_next" //滤镜预览页面 点击完成 （文档扫描）
    const val DOCUMENT_SCAN_FILTER_ROTATE = "Document_scan_filter_rotate"  //旋转    （文档扫描）
    const val DOCUMENT_SCAN_FILTER_TAILOR = "Document_scan_filter_tailor"  //裁剪    （文档扫描）
    const val DOCUMENT_SCAN_PREVIEW_CONTINUE = "Document_scan_preview_continue" //点击继续扫描 （文档扫描）
    const val DOCUMENT_SCAN_PREVIEW_ALL = "Document_scan_preview_all" //点击继续下一步 （文档扫描）

    //------------------------page8.5 文档扫描分享/经验
    const val DOCUMENT_SCAN_DETAILS = "Document_scan_details"   //点击文档卡片详情（文档扫描）
    const val DOCUMENT_SCAN_DETAIL_SHARE = "Document_scan_detail_share" //详情页点击分享（文档扫描）
    const val DOCUMENT_SCAN_CONTINUOUS = "Document_scan_continuous" //点击继续经验（文档扫描）
    const val DOCUMENT_SCAN_EXPERIENCE = "Document_scan_experience" //点击经验（文档扫描）
    const val DOCUMENT_SCAN_PHOTO = "Document_scan_photo"     //点击保存相册（文档扫描）
    /**
     * The upper-case "PDF" is part of the key, and the PDF_ADJUSTMENT and WATERMARK keys below
     * extend this exact value; "Document_scan_pdf" would be a different string.
     */
    const val DOCUMENT_SCAN_PDF = "Document_scan_PDF"          //点击PDF保存（文档扫描）
    const val DOCUMENT_SCAN_WORD = "Document_scan_Word"      //点击WORD保存（文档扫描）
    const val DOCUMENT_SCAN_SAVE = "Document_scan_save"       //打开共享界面（文档扫描）

    //------------------------page8.8  PDF生成pdf
    const val DOCUMENT_SCAN_PDF_ADJUSTMENT = "Document_scan_PDF_adjustment"    //打开调整（文档扫描）
    const val DOCUMENT_SCAN_PDF_ADJUSTMENT_DIRECTION = "Document_scan_PDF_adjustment_direction"   //调整方向 （文档扫描）
    const val DOCUMENT_SCAN_PDF_ADJUSTMENT_SIZE = "Document_scan_PDF_adjustment_size"        //选择页面大小 （文档扫描）
    const val DOCUMENT_SCAN_PDF_ADJUSTMENT_BLANK = "Document_scan_PDF_adjustment_blank"       //打开空白 （文档扫描）
    const val DOCUMENT_SCAN_PDF_WATERMARK = "Document_scan_PDF_watermark"           //点击PDF水印 （文档扫描）
    /**
     * The value is "Document_scan_PDF" with "_PDF" appended again, so "PDF" appears twice in the
     * key.
     */
    const val DOCUMENT_SCAN_PDF_PDF = "Document_scan_PDF_PDF"               //点击pdf生产

    /**
     * Its place in the object does not affect the value. It shares the "Document_try_" start with
     * the trial-step keys defined further down.
     */
    const val DOCUMENT_TRY_PHOTO = "Document_try_photo"    //触发提示权限框(文档扫描:压缩)

    //----------------------------文档引导
    const val DOCUMENT_GUIDE = "Document_guide"
    const val DOCUMENT_GUIDE_CLOSE = "Document_guide_close"
    const val DOCUMENT_GUIDE_TRY = "Document_guide_try"

    //----------------------------文档超大卡片
    const val DOCUMENT_SCAN_TAILOR = "Document_scan_tailor"   //点击裁剪（文档扫描）
    const val DOCUMENT_SCAN_PUZZLE = "Document_scan_puzzle"   //点击拼图（文档扫描）
    const val DOCUMENT_SCAN_PUZZLE_SAVE = "Document_scan_puzzle_save"  //拼图保存（文档扫描）
    const val DOCUMENT_SCAN_SAVE_PICTURE = "Document_scan_save_picture" //保存拼图（文档扫描）




    //----------------------------PDF文件工具页
    const val PDF_TO_PPT = "PDF_to_PPT"                   //PDF文件工具（转换PPT）
    const val PDF_TO_EXCEL = "PDF_to_Excel"                 //PDF文件工具（转换Excel）
    const val PDF_TO_WORD = "PDF_to_Word"                  //PDF文件工具（转换Word）
    const val WORD_TO_PDF = "Word_to_PDF"                  //PDF文件工具（转换Word to PDF）

    //--------------------------文件转PDF
    const val FILE = "File"                                           //点击文件PDF（文件转PDF）
    const val PICTURE_TO_PDF = "Picture_to_PDF"                       //点击文件相册（图片转PDF）
    const val PICTURE_CONVERSION_TO_EXCEL = "Picture_conversion_to_Excel"  //点击图片转换表格（依旧表格）

    //--------------------------转换pdf
    const val PDF_TO_JPG = "PDF_to_jpg"                          //桌面导出jpg（转换pdf）
    const val PDF_TO_LONGJPG = "PDF_to_longjpg"          //桌面导出长图 (转换pdf)
    const val PICTURE_TO_WORD = "Picture_to_Word"                    //点击图片转文档（依旧表格）

    //Mine
    const val MINE = "Mine"                        //举例如：Mine_entrance_VipBenefits
    /**
     * This is a prefix, not a complete key. The trailing underscore lets a suffix be appended
     * directly, for example MINE_ENTRANCE + "Coupon" gives "Mine_entrance_Coupon".
     */
    const val MINE_ENTRANCE = "Mine_entrance_"               //会员权益
    const val BENEFITS = "Benefits"                                   //权益
    const val HOME_BANNER_BENEFITS = "Home_banner_benefits"

    /**
     * The receive event extends BENEFITS with "_receive" and then splits member and non-member
     * into two separate keys, "_vip" and "_novip".
     */
    const val BENEFITS_RECEIVE_VIP = "Benefits_receive_vip"           //领取会员福利
    const val BENEFITS_RECEIVE_NOVIP = "Benefits_receive_novip"         //领取非会员福利
    //----------------------------引导页（6）
    const val GUIDEPAGES1 = "Guidepages1"                    //引导页1

    const val GUIDEPAGES1_CONTINUE = "Guidepages1_continue"           //继续（引导页1）
    const val GUIDEPAGES2 = "Guidepages2"                             //引导页2
    const val GUIDEPAGES2_CONTINUE = "Guidepages2_continue"           //继续（引导页2）
    const val GUIDEPAGES3 = "Guidepages3"
    const val GUIDEPAGES3_CONTINUE = "Guidepages3_continue"           //继续（引导页3）
    //----------------------------福利页
    const val VIP_PAGE_FEEDBACK = "Vip_page_feedback"          //点击提交反馈/二次（会员福利页）
    const val VIP_PAGE_FEEDBACK_CLOSE = "Vip_page_feedback_close"  //点击关闭反馈（会员福利页）
    const val VIP_PAGE_FEEDBACK_SUBMIT = "Vip_page_feedback_submit" //提交反馈成功（会员福利页）
    //----------------------------购买引导页
    const val GUIDEVIPPAGES = "Guidevippages"                       //进入购买页弹窗
    const val GUIDEVIPPAGES_ABANDON = "Guidevippages_abandon"       //放弃（购买弹窗）
    const val GUIDEVIPPAGES_BUY = "Guidevippages_buy"               //购买按钮
    const val GUIDEVIPPAGES_BUY_SUCCESSFUL="Guidevippages_buy_successful" //金牌页购买成功
    //-----------------------------------会员隐私政策(2)
    const val PRIVACY = "Privacy"                            //显示隐私页面（会员隐私）
    const val PRIVACY_AGREE = "Privacy_agree"           //点击同意（权限隐私）
    const val PRIVACY_REFUSE = "Privacy_refuse"         //点击终止（会员隐私）

    //------------------------可删除
    const val COUPONS_VIP_PAGE_DISPLAY = "Coupons_vip_page_display"  //第一个场景没有关闭app后再次展示（可删除）
    const val COUPONS_VIP_PAGE_CLOSE = "Coupons_vip_page_close"    //第一个场景点击关闭会员引导页后，点击关闭优惠引导页的按钮   （可删除）
    const val COUPONS_VIP_PAGE_RECEIVE = "Coupons_vip_page_receive"  //第一个场景点击关闭会员引导页后，点击领取优惠的按钮   （可删除）
    const val COUPONS_VIP_PAGE = "Coupons_vip_page"          //第一个场景触发（会展会员/优惠券）（可删除）
    const val COUPONS_CONFIRM_ABANDON = "Coupons_confirm_abandon" //第一个场景，触发优惠券页面后，点击关闭（可删除）
    const val COUPONS_CONFIRM_ENSURE =  "Coupons_confirm_ensure"   //第一个场景，触发优惠券页面后，点击确定（可删除）
    const val COUPONS_H5 = "Coupons_H5"                  //点击h5购买按钮（第一个场景点击购买后）（可删除）
    const val COUPONS_H5_PAY = "Coupons_H5_pay" //第一个场景触发后点击购买按钮，进入立即支付页面（可删除）
    const val COUPONS_H5_PAY_SUCCESSFUL = "Coupons_H5_pay_successful" //第一个场景触发后点击购买按钮，进入立即支付页面，且支付成功（可删除）
    const val COUPONS_ENTRANCE ="Coupons_entrance"


    //-----------------------优惠一
    const val COUPON_1 = "Coupon_1"                   //触发（优惠券1）
    const val COUPON_1_BUY_SUCCESSFUL = "Coupon_1_buy_successful"            //购买成功
    const val COUPON_1_CLOSE = "Coupon_1_close"                    //点击关闭弹窗
    /**
     * The value ends "_recieve", as does COUPON_7_RECIEVE, while coupons 4, 5 and 6 end
     * "_receive"; a match on the suffix across coupons has to accept both strings.
     */
    const val COUPON_1_RECIEVE = "Coupon_1_recieve"                  //点击领取
    const val COUPON_1_OPEN = "Coupon_1_open"

    //-----------------------优惠二
    const val COUPON_2 = "Coupon_2"                  //点击领取/购买（优惠券2）
    const val COUPON_2_BUY = "Coupon_2_buy"                  //点击领取/购买（优惠券2）
    const val COUPON_2_BUY_SUCCESSFUL = "Coupon_2_buy_successful"  //购买成功
    const val COUPON_2_CLOSE = "Coupon_2_close"               //点击关闭

    //-----------------------优惠三

    const val COUPON_3 = "Coupon_3"
    const val COUPON_3_CLOSE = "Coupon_3_close"
    const val COUPON_3_BUY="Coupon_3_buy"
    const val COUPON_3_BUY_SUCCESSFUL= "Coupon_3_buy_successful"
    //-----------------------优惠四
    const val COUPON_4 = "Coupon_4"              //触发（优惠券4）
    const val COUPON_4_CLOSE = "Coupon_4_close"
    const val COUPON_4_RECEIVE = "Coupon_4_receive"
    /**
     * Only coupon 4 has a stay step, and its consider and abandon outcomes are appended to
     * "Coupon_4_stay" as two separate keys.
     */
    const val COUPON_4_STAY = "Coupon_4_stay"
    const val COUPON_4_STAY_CONSIDER = "Coupon_4_stay_consider"
    const val COUPON_4_STAY_ABANDON = "Coupon_4_stay_abandon"
    const val COUPON_4_BUY = "Coupon_4_buy"
    const val COUPON_4_BUY_SUCCESSFUL = "Coupon_4_buy_successful"

    //-----------------------优惠五
    const val COUPON_5 = "Coupon_5"                            //触发（优惠券5）
    const val COUPON_5_CLOSE = "Coupon_5_close"
    const val COUPON_5_RECEIVE = "Coupon_5_receive"
    const val COUPON_5_BUY = "Coupon_5_buy"
    const val COUPON_5_BUY_SUCCESSFUL = "Coupon_5_buy_successful"
    //-----------------------优惠券六
    const val COUPON_6 = "Coupon_6"                 //触发
    const val COUPON_6_BUY = "Coupon_6_buy"
    const val COUPON_6_BUY_SUCCESSFUL = "Coupon_6_buy_successful"
    const val COUPON_6_CLOSE = "Coupon_6_close"
    const val COUPON_6_RECEIVE = "Coupon_6_receive"
    //--------------------优惠券七
    const val COUPON_7 = "Coupon_7"                 //触发
    const val COUPON_7_CLOSE = "Coupon_7_close"
    const val COUPON_7_RECIEVE = "Coupon_7_recieve"

    //--------------------优惠券八
    const val COUPON8 = "Coupon8"               //触发
    const val COUPON8_GO = "Coupon8_go"
    const val COUPON8_ABANDON = "Coupon8_abandon"
    const val COUPON8_BUY = "Coupon8_buy"
    const val COUPON8_BUY_SUCCESSFUL = "Coupon8_buy_successful"
    /**
     * The two expiry states, "overdue" and "beoverdue", each get their own _go and _abandon keys,
     * which makes four distinct outcome strings.
     */
    const val COUPON8_OVERDUE = "Coupon8_overdue"
    const val COUPON8_BEOVERDUE = "Coupon8_beoverdue"
    const val COUPON8_OVERDUE_GO = "Coupon8_overdue_go"
    const val COUPON8_OVERDUE_ABANDON = "Coupon8_overdue_abandon"
    const val COUPON8_BEOVERDUE_ABANDON = "Coupon8_beoverdue_abandon"
    const val COUPON8_BEOVERDUE_GO = "Coupon8_beoverdue_go"
    const val COUPON8_BANNER = "Coupon8_banner"

    //---------------------优惠券九
    const val COUPON9 = "Coupon9"                 //触发
    const val COUPON9_GO = "Coupon9_go"
    const val COUPON9_ABANDON = "Coupon9_abandon"
    const val COUPON9_BUY = "Coupon9_buy"
    const val COUPON9_BUY_SUCCESSFUL = "Coupon9_buy_successful"

    //-------------------文档的试用步骤
    const val DOCUMENT_TRY_NEXT = "Document_try_next"              //点击下一步
    const val DOCUMENT_TRY_VIP = "Document_try_vip"               //点击下一步自动跳转
    const val DOCUMENT_TRY_VIP_BUY = "Document_try_vip_buy"           //点击购买会员
    const val DOCUMENT_TRY_VIP_CLOSE = "Document_try_vip_close"         //关闭购买会员
    const val DOCUMENT_TRY_VIP_BUY_SUCCESSFUL = "Document_try_vip_buy_successful" //购买成功
    const val DOCUMENT_TRY_CONTINUE = "Document_try_continue"         //点击压缩，继续编辑返回列表

    /**
     * These three are lower-case keys with no feature start. The success key is
     * "numble_successful", without the "_buy" segment that the "_buy_successful" keys elsewhere
     * carry.
     */
    const val COUNT_NUMBLE = "numble"
    const val COUNT_NUMBLE_BUY = "numble_buy"
    const val COUNT_NUMBLE_SUCCESSFUL = "numble_successful"

    const val HOME_FEEDBACK_SUBMIT = "Home_feedback_submit"    //点击提交反馈
    const val HOME_FEEDBACK_CLOSE = "Home_feedback_close"      //点击关闭反馈
    const val IDENTITY = "Identity"                  //首次进入app展示的身份选择界面
    const val IDENTITY_SKIP = "Identity_skip"          //点击跳过/选择身份（自定义）(首次进入app展示的身份选择界面)
    const val IDENTITY_CHOOSE = "Identity_choose"               //点击那个身份（首次进入app展示的身份选择界面）
    /**
     * The numbered keys differ only in their trailing number, and "Identity_choose_1" is the start
     * of "Identity_choose_10" through "Identity_choose_13", so only an exact match separates them.
     */
    const val IDENTITY_CHOOSE_1 = "Identity_choose_1"             //点击身份（启动页）
    const val IDENTITY_CHOOSE_2 = "Identity_choose_2"             //点击身份（首页）
    const val IDENTITY_CHOOSE_3 = "Identity_choose_3"             //点击身份（证件扫描页）
    const val IDENTITY_CHOOSE_4 = "Identity_choose_4"             //点击身份（文档扫描页）
    const val IDENTITY_CHOOSE_5 = "Identity_choose_5"             //点击身份（文件转换页）
    const val IDENTITY_CHOOSE_6 = "Identity_choose_6"             //点击身份（图片转Word页）
    const val IDENTITY_CHOOSE_7 = "Identity_choose_7"             //点击身份（老照片修复）
    const val IDENTITY_CHOOSE_8 = "Identity_choose_8"             //点击身份（图片转表格）
    const val IDENTITY_CHOOSE_9 = "Identity_choose_9"             //证件扫描，点击身份
    const val IDENTITY_CHOOSE_10 = "Identity_choose_10"
    const val IDENTITY_CHOOSE_11 = "Identity_choose_11"
    const val IDENTITY_CHOOSE_12 = "Identity_choose_12"
    const val IDENTITY_CHOOSE_13 = "Identity_choose_13"
    const val SCANNING_CERTIFICATE = "Scanning_certificate"  //进入证件扫描页（自定义）
    //概况   可删除
    const val SCANNING_DOCUMENT = "Scanning_document"  //进入文档扫描页
    const val SCANNING_OLDPHOTO = "Scanning_oldphoto"  //进入老照片修复/图片转表格页
    const val SCANNING_BATCH = "Scanning_batch"  //进入主页图片拍照页
    const val CONVERSION_NUMBLE = "Conversion_numble"   // 点击识字转换的单次拍摄进入
    //分组   可删除
    const val HOME = "Home"   //进入主页
    const val FUNCTION = "Function"
    /**
     * This has the same value as FUNCTION. The two names differ only in case and both send the key
     * "Function".
     */
    const val Function = "Function"   //进入主页卡片点击
    const val File = "File"      //进入文件转换页
    const val POPUP = "Popup"   //弹窗
    const val CONVERSION_POPUPS = "Conversion_popups" //进入转换插件引导弹窗

    //新文件

    const val CONVERSION_FOLDER = "Conversion_folder"     //点击文件夹目
    const val CONVERSION_REMIND = "Conversion_remind"     //点击信息提示
    const val CONVERSION_CANCEL = "Conversion_cancel"     //点击取消按钮

    //过去式   Function中
    const val ALL_FUNCTIONS = "All_functions"  //查看全部功能
    const val RECENTLY_FILE = "Recently_file"  //查看最近文件
    const val HOME_FEEDBACK_BANNER = "Home_feedback_banner"  //点击消息卡片
    //接上步骤
    const val CONVERSION_NUMBER_CARD = "Conversion_number_card"  //点击转换换算卡片
    const val CONVERSION_NUMBER_CARD_DETAILS = "Conversion_number_card_details"  //点击转换卡片详情

    const val FLOATING_WINDOW = "Floating_window"  //展示浮窗后点击浮窗

    //表格新增数据
    const val FORM_NUMBER_CARD = "Form_number_card"        //进入表格数字化卡片
    const val FORM_NUMBER_CARD_DETAILS = "Form_number_card_details" //点击表格数字化卡片详情

    //Isvip
    const val Isvip = "Isvip"                  //左上角进入会员页面
    const val Novip ="Novip"             //点亮黄钻
    /**
     * Every value in this block ends in an underscore and only works once the caller appends a
     * suffix, for example VIP_Puzzle + "save" gives "Puzzle_save". Sent alone, it reports just the
     * bare prefix.
     */
    const val VIP_Form = "Form_"                         //举例如Form_GU
    const val VIP_ID = "ID_"
    const val VIP_Oldphoto = "Oldphoto_"
    const val VIP_PDF = "PDF_"
    const val VIP_CONVERSION = "Conversion_"
    const val VIP_Translation = "Translation_"
    const val VIP_Picture = "Picture_"
    const val VIP_WORD = "Word_"
    const val VIP_CERTIFICATE = "Certificate_"
    const val VIP_Puzzle = "Puzzle_"
    /**
     * This is the only prefix that starts in lower case, so the keys built from it begin
     * "accurate_", not "Accurate_". It also does not match the "_accurate" ending of
     * WORD_PHOTO_ACCURATE.
     */
    const val VIP_ACCURATE = "accurate_"
}
