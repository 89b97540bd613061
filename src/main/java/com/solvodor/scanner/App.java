/*
 * Application subclass that sets up shared libraries at process start and holds process-wide
 * state: the static instance behind getInstance, the list of captured images waiting to be
 * processed, the current folder ids and a camera flag. onCreate initialises storage, preferences,
 * toasts, image loading, the database session and analytics pre-init in a fixed order, then
 * registers the lifecycle callbacks. Full analytics setup waits for initDelaySDK. getChannel and
 * getFileTypeTitle are lookups for the channel name and a document type's title.
 */
package com.solvodor.scanner;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.library.image.IAskImageLoader;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.ToastHelper;
import com.solvodor.scanner.common.AppActivityLifecycleCallbacks;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DaoManager;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static App instance;
    //拍摄后待处理的图片
    public static List<NewFileEntity> fileEntityList = new ArrayList<>();
    //当前所在文件夹，null 为根目录
    public Long dirId;
    public Long dirServiceId;
    public boolean isCameraTake;
    public final AppActivityLifecycleCallbacks mAppActivityLifecycleCallbacks = new AppActivityLifecycleCallbacks();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // AppSetting/MMKVHelper 读取前必须初始化
        MMKV.initialize(this);
        // Must come before any SharedPreferencesHelper get or put, which read its lateinit field.
        SharedPreferencesHelper.init(this);
        // ActivityUtils 的栈顶页面跟随本应用（库清单的 UtilsFileProvider 不一定先于此创建）
        com.blankj.utilcode.util.Utils.init(this);
        // showDefaultToast stays silent until this call stores the application context.
        ToastHelper.init(this);
        IAskImageLoader.initConfig(this);
        DaoManager.getInstance().getDaoSession();
        // Only pre-init here, with the channel read from the manifest; the full init call is in
        // initDelaySDK.
        UMConfigure.preInit(this, UMENG_APP_KEY, getChannel());
        registerActivityLifecycleCallbacks(mAppActivityLifecycleCallbacks);
    }

    /**
     * 用户同意隐私协议后才初始化的 SDK
     */
    public void initDelaySDK() {
        UMConfigure.init(this, UMENG_APP_KEY, getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public String getChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application entry has no meta-data at all, so it is
            // checked before the channel is read.
            String channel = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Fallback when the package lookup fails or the manifest gives no channel or an empty one.
        return "official";
    }

    /**
     * 文档类型名称，类型即拍摄页的 tab id（证件为其子类型）
     */
    public String getFileTypeTitle(Integer docType) {
        // A null type becomes 0 and falls to default, as does any number without a case, such as
        // 17. Cases 5, 6, 9, 10, 11, 12 and 15 return fixed strings rather than resources, so
        // those titles stay the same whatever the device language.
        switch (docType == null ? 0 : docType) {
            case 1: return getString(R.string.camera_ocr);
            case 2: return getString(R.string.camera_id_card);
            case 3: return getString(R.string.camera_translate);
            case 4: return getString(R.string.camera_qr_code);
            case 5: return "身份证";
            case 6: return "户口本";
            case 7: return getString(R.string.camera_id_card_passport);
            case 8: return getString(R.string.camera_id_card_drive_license);
            case 9: return "行驶证";
            case 10: return "银行卡";
            case 11: return "房产证";
            case 12: return "营业执照";
            case 13: return getString(R.string.camera_id_photo);
            case 14: return getString(R.string.camera_execl);
            case 15: return "连拍";
            case 16: return getString(R.string.camera_old_repair);
            case 30: return getString(R.string.common_application_pdf_to_word);
            case 31: return getString(R.string.common_application_pdf_to_excel);
            case 32: return getString(R.string.common_application_pdf_to_ppt);
            case 33: return getString(R.string.common_application_pdf_to_long_chart);
            case 34: return getString(R.string.common_application_pdf_to_img);
            case 35: return getString(R.string.common_application_word_to_pdf);
            case 40: return getString(R.string.camera_clear_handwriting);
            case 50: return getString(R.string.common_application_img_to_word);
            case 51: return getString(R.string.common_application_img_to_excel);
            case 52: return getString(R.string.common_application_img_to_pdf);
            default: return getString(R.string.camera_docs);
        }
    }
}
