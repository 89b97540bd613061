/*
 * Collects app-wide constants: service credentials, a success code, a sync error code, and nested
 * groups of splash keys, shared-preference keys, event codes and usage-count types. Nested
 * interface members are implicitly public static final, so callers reference them by path, as
 * AppMobclickAgent does with Constants.ShareKeyValue.COOKIE.
 */
package com.solvodor.scanner.common;

public interface Constants {


    String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";
    String APP_ID = "YOUR_APP_ID";
    String APP_KEY = "YOUR_APP_KEY";
    String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
    String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";

    String BAIDU_FANYI_APPID = "YOUR_BAIDU_FANYI_APPID";
    String BAIDU_FANYI_SECRET_KEY = "YOUR_BAIDU_FANYI_SECRET_KEY";


    String GOOGLE_PLAY_SIGN_KEY = "YOUR_GOOGLE_PLAY_SIGN_KEY";

    /**
     * Result code treated as success, compared against responses elsewhere.
     */
    int SUCCESS_CODE = 0;

    int HTTP_SYNC_MAX_ERROR = 100001;

    interface SplashKey {
        String SPLASH_CAMERA = "splash_camera";

        String SPLASH_CROP_PREVIEW = "splash_crop_preview";
        String SPLASH_CROP_DETAILS = "splash_crop_details";
    }

    /**
     * Key names for values stored in shared preferences; each string is the stored key, so
     * renaming a value orphans data already saved under the old one.
     */
    interface ShareKeyValue {

        /**
         * AppMobclickAgent reads this key through SharedPreferencesHelper.getString to get the
         * session id it attaches to analytics events.
         */
        String COOKIE = "scanner_cookie";
        String CONFIG = "scanner_config";
        String FUNCTION_CONFIG = "function_config";
        String IS_ON_MESSAGE = "on_message";

        String LOGIN_AGREEMENT = "login_agreement";

        String LOGIN_TYPE = "login_type";

        String SCANNER_DOCS_DETAILS_CAMERA_SPLASH = "scanner_docs_details_camera_splash";


        String CAMERA_SPLASH = "camera_splash";
        String FIRST_CAMERA = "first_camera";
        String CONVERTER_SPLASH = "converter_splash";

        String DETAILS_HINT_SECRET = "scan_details_secret_hint";

        String CROP_DETAILS_HINT = "crop_details_hint";
        String FLASH_SALE = "flash_sale";
        String WELCOME_SPLASH = "welcome_splash";

        /**
         * The stored key is vip_couple1_info even though the constant name carries no 1.
         */
        String VIP_COUPLE_INFO = "vip_couple1_info";

        String VIP_COUPLE_9_INFO = "vip_couple9_info";

        String VIP_COUPLE_TYPE = "vip_couple_type";
        String VIP_COUPLE4_TYPE = "vip_couple4_type";
        String VIP_COUPLE_9_TYPE = "vip_couple_9_type";
        String VIP_QUESTION_SHOW = "vip_question_show";

        String BUY_TYPE_COUNT = "buy_type_count";
        String BUY_TYPE_COUNT_INFO = "buy_type_count_info";

        String TEMP_PAY_KEY = "temp_pay";

        String DOCUMENT_LIST_SORT = "document_list_sort";
        String DOCUMENT_SWITCH_DIR = "document_switch_dir";
        String PDF_PAGE_SIZE = "pdf_page_size";
        String PDF_PAGE_MARGIN = "pdf_page_margin";
        String PDF_PAGE_ORIENTATION = "pdf_page_orientation";

        String UM_TOKEN = "um_token";

        String SEARCH_VIDEO = "search_video";//视频搜索按钮后是否需要看视频
        String HOME_PERMISSION = "home_permission";//首页权限弹出判断
        String SCANNER_DOCS_SPLASH_JPG = "scanner_docs_splash";
        String WIFI_AUTO_SYN = "wifi_auto_syn";//wifi自动同步
        /**
         * Preference keys are case-sensitive, so the mixed-case value network_SYN must be matched
         * exactly.
         */
        String NETWORK_SYN = "network_SYN";//数据自动同步
        String SYN_VERSION = "syn_version";//同步版本
    }


    /**
     * Codes are written mostly in hex, so 0x10 is 16, not 10, and BRAND_UPDATE follows
     * MAIN_UPDATA_IMG_CONVERTER at 9 with a gap. BRAND_FLASHSALE is written in decimal as 3, and
     * it still differs from every other code here: 1, 4 to 9, 16, 17, and 19 to 23. A new code
     * must avoid all of these.
     */
    interface EventCode {
        int CENTER_UPDATE = 0x01;
        int USER_OUT_APP_UPDATE = 0x04;
        int BIND_MOBILE_UPDATE = 0x05;
        int UNBIND_MOBILE_UPDATE = 0x06;
        int SWITCH_MAIN_TABLE = 0x07;
        int MAIN_UPDATA_CONVERTER = 0x08;
        int MAIN_UPDATA_IMG_CONVERTER = 0x09;

        int BRAND_UPDATE = 0x10;
        int BRAND_REFRESH_UPDATE = 0x11;


        int BRAND_FLASHSALE = 3;

        int GET_COUPON_9 = 0x13;
        int GET_COUPON_9_QUERY_ORDER = 0x14;

        int GET_COUPON_8 = 0x15;


        int MAIN_UPDATA_CONVERTER_ERROR = 0x16;

        int MAIN_UPDATA_IMG_FILE_TO_FILE = 0x17;
    }

    /**
     * Count types run 1 to 5 with no gaps or repeats.
     */
    interface UserCountType {
        int COUNT_TYPE_CONVERTER = 0x01;
        int COUNT_TYPE_TABLE = 0x02;
        int COUNT_TYPE_OLDPHOTO = 0x03;
        int COUNT_TYPE_WORD = 0x04;
        int COUNT_TYPE_CERTIFICATE = 0x05;
    }

}
