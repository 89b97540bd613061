/*
 * Lets the user adjust a crop quadrilateral over the first image in App.fileEntityList, rotate it
 * and pick a language, then crops the image and sends it for text recognition. Type 1 entries lead
 * to the recognition details screen and type 3 entries to the translation details screen. initView
 * checks the file and builds the bottom bar, and initData sets the language defaults, wires the
 * crop-view callbacks, requests price and remaining-count data and loads the bitmap. The confirm
 * click checks login, VIP status and remaining count, then saveData crops the image and calls the
 * presenter. The presenter's setDiscernWords callback runs loadResult, which may show an ad before
 * onNext. fileEntity carries the points, rotation and result between these steps, while
 * mRechargeCount and orderNo connect the purchase dialogs with onResume.
 */
package com.solvodor.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.FileUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ImageUtils;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbCacheManager;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.BottomListBarViewEntity;
import com.solvodor.scanner.entity.DiscernWordsEntity;
import com.solvodor.scanner.entity.LanguageEntity;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.entity.ParagraphsResult;
import com.solvodor.scanner.entity.PayResultEntity;
import com.solvodor.scanner.entity.ProductEntity;
import com.solvodor.scanner.entity.StatisticsEntity;
import com.solvodor.scanner.entity.UserSurplusCountEntity;
import com.solvodor.scanner.entity.WordsResult;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.solvodor.scanner.ui.xpop.CommonBuyCountHintDialog;
import com.solvodor.scanner.ui.xpop.CommonBuyTypeCountDialog;
import com.solvodor.scanner.ui.xpop.PayStoreCountDialog;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.Base64Utils;
import com.solvodor.scanner.utils.DocExtKt;
import com.solvodor.scanner.widgets.BottomListBarView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.cropImageView.CropImageView;
import com.solvodor.scanner.widgets.dialog.LanguageTipsDialog;
import com.solvodor.scanner.widgets.dialog.PopupHintStrDialog;
import com.solvodor.scanner.widgets.dialog.VipAdDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zhangjie.zjsquare.ScannerZJHelper;
import com.zyhd.library.ad.AdCallbacks;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 图文识别裁剪页面，同时处理切图翻译
 */
public class CutLiteracyActivity extends BaseActivity implements View.OnClickListener, HomeContract.LiteracyDetailView, TitleBarView.TitleBarClickListener {

    /**
     * Assigned only in setPresenter. initData and the later handlers call it without a null check,
     * so it must already be set when they run.
     */
    private HomeContract.Presenter mPresenter;

    private BottomListBarView bottomView; //底部功能按钮
    private ArrayList<BottomListBarViewEntity> mBottomListBarViewEntities;

    private CropImageView mCropImageView;

    private Point[] mPoints;

    private TextView tvLanguage;
    private LanguageEntity selectedLanguage;
    private LanguageTipsDialog languageTipsDialog;
    public static final int RESULT_CODE_LANGUAGE = 1;
    /**
     * Recognition language code sent along with the request. initData replaces it with CHN_ENG or
     * ENG, and onActivityResult replaces it with the type of the chosen LanguageEntity.
     */
    private String languageType = "CHN_ENG";
    private DbCacheManager<StatisticsEntity> dbCacheManager;
    /**
     * Index passed to LanguageSelectActivity. It is 0 for the Chinese default, 1 for English, or
     * the position returned from the selection screen.
     */
    private int selectPosition;
    private NewFileEntity fileEntity;
    private Bitmap mBitmap;
    private VipAdDialog vipAdDialog;

    private RelativeLayout mRlSecretHint;
    private ImageView mIvSecretHint;
    /**
     * Opens the screen in plain recognition mode by delegating with isRecognitionScript set to
     * false.
     */
    public static void actionStart(Activity activity) {
        actionStart(activity, false);
    }

    /**
     * The boolean extra is read back in initData into mIsRecognitionScript, which makes saveData
     * send operation type 2 instead of 1.
     */
    public static void actionStart(Activity activity, boolean isRecognitionScript) {
        Intent intent = new Intent(activity, CutLiteracyActivity.class);
        intent.putExtra("isRecognitionScript", isRecognitionScript);
        activity.startActivity(intent);
    }

    private TextView mBtnConfirm;
    private TextView TvConfirmCount;

    private MemberEntity mMemberEntity;

    /**
     * Set when a non-VIP user with no remaining count is sent to the purchase page. The next
     * onResume reads it in isShowBuyCountDialog and clears it, so the buy-count hint appears at
     * most once for each such trip.
     */
    private boolean isToMemberActivity = false;

    /**
     * Order number reported by CommonBuyTypeCountDialog. queryOrder uses it on resume and
     * onRefresh uses it on demand; the payment dialog's onSucceed and onDismiss reset it to empty.
     */
    private String orderNo = "";
    private CommonBuyTypeCountDialog mCommonBuyTypeCountDialog;
    private CommonBuyCountHintDialog mCommonBuyCountHintDialog;

    /**
     * Remaining paid uses, overwritten from the server in setUserSurplusCount and lowered locally
     * in saveData. A non-VIP type 1 confirm is blocked only when this is zero or less.
     */
    private int mRechargeCount = 0;
    private boolean mIsRecognitionScript = false; //是否是识字转译

    @Override
    protected int getLayoutId() {
        return R.layout.activity_literacy_cut;
    }

    @Override
    protected void initView() {
        new HomePresenter(this);
        
        mCropImageView = findViewById(R.id.mCropImageView);
        tvLanguage = findViewById(R.id.tv_language);
        bottomView = findViewById(R.id.bottom_view);
        findViewById(R.id.bottom_view);

        findViewById(R.id.iv_question).setOnClickListener(this);
        findViewById(R.id.layout_language).setOnClickListener(this);

        mRlSecretHint = findViewById(R.id.rl_secret_hint);
        mIvSecretHint = findViewById(R.id.iv_secret_hint);

        mBtnConfirm = findViewById(R.id.btn_confirm);
        TvConfirmCount = findViewById(R.id.tv_confirm_count);
        mBtnConfirm.setOnClickListener(this);


        dbCacheManager = new DbCacheManager<>();

        mTitleBar.setTitleBarClickListener(this);


        // Only the first entry of the shared list is used, and its file must exist on disk. On
        // failure super.finish() is called directly, which bypasses this class's overridden finish
        // and its confirmation popup.
        if (App.fileEntityList.size() > 0 && App.fileEntityList.get(0) != null
                && App.fileEntityList.get(0).getFilePath() != null
                && FileUtils.isFileExist(App.fileEntityList.get(0).getFilePath())) {
            fileEntity = App.fileEntityList.get(0);
            initBottomView();
        } else {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            super.finish();
        }
    }

    /**
     * 底部功能按钮。两个按钮
     */
    private void initBottomView() {
        // The ids 1 and 2 are what the proxy click switch below matches on. The second entry is a
        // two-state button: when down-selected it means the full-image rectangle, otherwise
        // automatic crop.
        mBottomListBarViewEntities = new ArrayList<>();
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(1, R.mipmap.icon_rotate_black, getString(R.string.common_rotate)));
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(2, R.mipmap.icon_crop_max
                , getString(R.string.common_crop_max), false, true
                , true, R.mipmap.icon_crop_auto, getString(R.string.common_crop_auto), false));

        // Type 1 is the recognition flow and type 3 the translation flow, the same split that
        // onNext uses. Other types keep the button's default text.
        if (fileEntity.getType() == 1) {
            mBtnConfirm.setText(getString(R.string.common_high_recognition));
            AppExtKt.AppMobclickAgent("Word_photo_tailor");
        } else if (fileEntity.getType() == 3) {
            mBtnConfirm.setText(getString(R.string.camera_translate));
        }

        bottomView.setAdapterData(mBottomListBarViewEntities);
        bottomView.setProxyClick((entity) -> {
            switch (entity.getId()) {
                case 1:
                    rotateBitmap(); //进行图片旋转 90
                    break;
                case 2:
                    // Down-selected: crop to the whole image and store those points. Otherwise the
                    // saved automatic points go through gsonCopy, and the result is given to both
                    // the view and the entity.
                    if (entity.getDownSelect()) {
                        //最大矩形
                        mCropImageView.setFullImgCrop();
                        fileEntity.setIndexPoints(mCropImageView.getFullImgCropPoints());
                    } else {
                        // 一键裁剪
                        if (fileEntity != null) {
                            Point[] autoCropPoint = AppExtKt.gsonCopy(fileEntity.getAutoPoints(), Point[].class);
                            mCropImageView.setCropPoints(autoCropPoint);
                            fileEntity.setIndexPoints(autoCropPoint);
                        }
                    }
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter call and the safety hint run before the fileEntity null check. If initView
        // already finished the screen, fileEntity is null here and the rest is skipped.
        mPresenter.getFunctionConfig();
        Intent intent = getIntent();
        mIsRecognitionScript = intent.getBooleanExtra("isRecognitionScript", false);
        isShowSafetyTip();
        if (fileEntity == null) return;
        if (fileEntity.getType() == 1) {
            // An isZH() result of 0 selects CHN_ENG at position 0. Any other value selects ENG at
            // position 1. The label prefix is the recognition string for type 1 and the image
            // string for type 3.
            if (LanguageActivityManager.isZH() == 0) {
                tvLanguage.setText(getString(R.string.language_recognition) + getString(R.string.language_chinese));
                languageType = "CHN_ENG";
                selectPosition = 0;
            } else {
                tvLanguage.setText(getString(R.string.language_recognition) + getString(R.string.language_english));
                languageType = "ENG";
                selectPosition = 1;
            }
        } else if (fileEntity.getType() == 3) {
            if (LanguageActivityManager.isZH() == 0) {
                tvLanguage.setText(getString(R.string.language_img) + getString(R.string.language_chinese));
                languageType = "CHN_ENG";
                selectPosition = 0;
            } else {
                tvLanguage.setText(getString(R.string.language_img) + getString(R.string.language_english));
                languageType = "ENG";
                selectPosition = 1;
            }
        }

        // onMoreUp stores the points after the user lets go of a drag. onImageFindPoint marks the
        // entity as having automatic points, keeps a copy as autoPoints and uses them as the
        // current points. Both callbacks sync the bar button through setAutoUi with isMaxPoints().
        mCropImageView.setMoreTouchEvent(new CropImageView.MoreTouchEvent() {
            @Override
            public void onMoreUp(Point[] points) {
                savePoints(points);
                setAutoUi(mCropImageView.isMaxPoints());
            }

            @Override
            public void onImageFindPoint() {
                if (mCropImageView != null && fileEntity != null) {
                    fileEntity.setIsAutoPoints(1);
                    fileEntity.setAutoPoints(AppExtKt.gsonCopy(mCropImageView.getCropPoints(), Point[].class));
                    fileEntity.setIndexPoints(mCropImageView.getCropPoints());
                    setAutoUi(mCropImageView.isMaxPoints());
                }
            }

            @Override
            public void onShow() {
                showCommonSubmitDialog(getString(R.string.common_loading));
            }

            @Override
            public void onDismiss() {
                dismissCommonSubmiDialog();
            }
        });
        // Price data and remaining count are requested before the image loads. The price result
        // arrives in setDataPrice and is needed later by isShowBuyCountDialog.
        getCountPriceMessage();
        getConverterCount();
        setPhotoPerview();
    }

    /**
     * Asks for the word-price scheme with priceType 3. The presenter answers through setDataPrice.
     */
    private void getCountPriceMessage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("priceType", 3);
        params.put("scheme", "wordPrice");
        mPresenter.getPriceMessage(params);
    }

    private byte[] mOriginalBytes;
    private int mOriginalWidth;
    private int mOriginalHeight;
    /**
     * Decodes the bitmap from the entity's path and gives it to the crop view. rotateBitmap
     * refuses to run while mBitmap is null.
     */
    private void setPhotoPerview() {
        mBitmap = ImageUtils.getBitmap(fileEntity.getFilePath());
        mCropImageView.setImageAndPoint(mBitmap);
    }

    private void rotateBitmap() {
        if (mBitmap == null) return;
        fileEntity.setIsSetRotate(1);

        // Rotation cycles through 0, 90, 180, 270 and back to 0. For example, 180 becomes 270, and
        // 270 wraps to 0. The entity keeps the angle while the crop view rotates its own image.
        int rotate = fileEntity.getRotate();
        if (rotate >= 270) {
            fileEntity.setRotate(0);
        } else {
            fileEntity.setRotate(rotate + 90);
        }
        mCropImageView.setImageBitmapRotate();
    }

    /**
     * 保存裁剪坐标
     *
     * @param points
     */
    private void savePoints(Point[] points) {
        if (fileEntity != null) {
            fileEntity.setIndexPoints(points);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_question) {
            showLanguageTips();

        } else if (i == R.id.btn_confirm) {

            // Login is checked first. checkUserVip(false) gates the non-VIP limits that follow.
            if (!AppExtKt.checkUserLogin(true)) {
                return;
            }

            if (!AppExtKt.checkUserVip(false)) {
                if (fileEntity.getType() == 1) {
                    AppExtKt.AppMobclickAgent("Word_photo_accurate");
                    // For type 1 a non-VIP user may continue if the function is VIP-free or any
                    // paid count remains. Type 3 ignores the paid count and checks only
                    // isVipFunction.
                    if (!DocExtKt.isVipFunction(fileEntity.getType()) && mRechargeCount <= 0) {
                        isToMemberActivity = true;
                        LanguageActivityManager.buyVipActivityStart(this, "accurate_");
                        ToastHelper.showDefaultToast(getString(R.string.common_not_free_count_hint));
                        return;
                    }
                } else if (fileEntity.getType() == 3) {
                    AppExtKt.AppMobclickAgent("Translation_photo_identify");
                    if (!DocExtKt.isVipFunction(fileEntity.getType())) {
                        LanguageActivityManager.buyVipActivityStart(this, "Translation_");
                        ToastHelper.showDefaultToast(getString(R.string.common_not_free_count_hint));
                        return;
                    }
                }
            }

            // Reached by VIP users, by non-VIP users who passed the checks above, and by every
            // other file type.
            saveData();
        } else if (i == R.id.layout_language) {
            LanguageSelectActivity.actionStart(this, selectPosition);
        }
    }


    private void saveData() {

        // The loading dialog is dismissed later in loadResult or setErrorMessage.
        showCommonSubmitDialog(getString(R.string.common_loading));
        if (!AppExtKt.checkUserVip(false)) {
            // For non-VIP users the use is reported and the local count drops at once, for example
            // from 3 to 2, with the badge updated. The presenter's setFunctionUse callback
            // refreshes the badge again.
            mPresenter.setFunctionUse(fileEntity.getType());
            if (mRechargeCount > 0) {
                mRechargeCount--;
                notifyTip();
            }

        }
        int operateType = 1;
        //裁剪图片并进行识别
        Bitmap imgBitmap = ScannerZJHelper.cropBitmap(false, mCropImageView.getBitmap(), fileEntity.getIndexPoints());
        String zjEndFile = AppFileCacheUtils.saveTempBitmap(imgBitmap); //保存为临时文件
        //设置type为2的时候 是识字转译
        mPresenter.getDiscernWords(Base64Utils.encodeImage(imgBitmap), mIsRecognitionScript ? 2 : operateType, zjEndFile);

    }

    /**
     * 根据数量显示提示
     */
    private void notifyTip() {
        // The count badge shows only for non-VIP users with a positive count, for example "2". VIP
        // users or a count of zero hide it.
        if (AppExtKt.checkUserVip(false)) {
            TvConfirmCount.setVisibility(View.GONE);
        } else {
            if (mRechargeCount > 0) {
                TvConfirmCount.setVisibility(View.VISIBLE);
                TvConfirmCount.setText("" + mRechargeCount);
            } else {

                TvConfirmCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置自动切换按钮UI
     */
    private void setAutoUi(boolean downSelect) {
        // Position 1 is the second bottom button, the max/auto crop toggle built in
        // initBottomView.
        bottomView.setDownSelect(1, downSelect);
    }


    /**
     * 加载结果
     *
     * @param entity
     * @param filePath
     */
    private void loadResult(DiscernWordsEntity entity, String filePath) {
        dismissCommonSubmiDialog();
        StringBuilder stringBuilder = new StringBuilder();

        List<WordsResult> wordsResult = entity.getWordsResult();
        List<ParagraphsResult> paragraphsResult = entity.getParagraphsResult();
        // Each paragraph lists word indices into wordsResult, and its words are joined without
        // separators followed by a newline. Indices past the end are skipped. For example, words
        // Hi, there, Bye with paragraphs [0,1] and [2] give "Hithere\nBye\n". If there are no
        // paragraphs the text is empty and the no-content toast is shown.
        for (int i = 0; i < paragraphsResult.size(); i++) {
            List<Integer> paraList = paragraphsResult.get(i).getWordsResultIdx();
            for (int j = 0; j < paraList.size(); j++) {
                Integer index = paraList.get(j);
                if (wordsResult.size() - 1 >= index) {
                    stringBuilder.append(wordsResult.get(index).getWords());
                }
            }
            stringBuilder.append("\n");
        }

        if (StringUtils.isEmpty(stringBuilder.toString())) {

            ToastHelper.showDefaultToast(getString(R.string.toast_no_content_recognition));
            return;
        }
        // The entity now points at the cropped temporary file and holds the text, and the details
        // screens opened by onNext receive it through the shared list.
        fileEntity.setFilePath(filePath);
        fileEntity.setOcrResult(stringBuilder.toString());

        // When ads are enabled, navigation waits for setAdContent. The source key depends on the
        // type and must match the keys checked there.
        if (AppExtKt.checkIsShowAd()) {

            if (fileEntity.getType() == 1) {
                mPresenter.getAdContent("photo_literacy_accurate_video");
            } else if (fileEntity.getType() == 3) {
                mPresenter.getAdContent("photo_translate_accurate_video");
            }

        } else {
            onNext();
        }
    }

    /**
     * Routes by type: 1 to literacy details and 3 to translation details. Other types do nothing.
     */
    public void onNext() {
        if (fileEntity.getType() == 1) {
            LiteracyDetailsActivity.actionStart(this);
        } else if (fileEntity.getType() == 3) {
            TranslateDetailsActivity.Companion.actionStart(this);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. RESULT_CODE_LANGUAGE is matched as the request code,
        // and the result carries a LanguageEntity under "data" and its index under "position".
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case RESULT_CODE_LANGUAGE:
                if (data != null) {
                    selectedLanguage = data.getParcelableExtra("data");
                    selectPosition = data.getIntExtra("position", 0);
                    if (selectedLanguage != null) {
                        languageType = selectedLanguage.getType();
                        // The label prefix is the image string for type 3 and the recognition
                        // string for every other type, followed by the chosen language title.
                        tvLanguage.setText(getString(fileEntity.getType() == 3 ? R.string.language_img : R.string.language_recognition) + selectedLanguage.getTitle());
                    }
                }
                break;
        }
    }


    private void showLanguageTips() {
        if (languageTipsDialog == null) {
            languageTipsDialog = new LanguageTipsDialog(this);
        }
        languageTipsDialog.show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void clickLeft() {
        super.clickLeft();
    }

    @Override
    public void leftClick() {
        // The title bar's left button goes through the overridden finish, so it also asks for
        // confirmation.
        finish();
    }

    @Override
    public void rightClick(View view) {
    }

    @Override
    public void finish() {
        // Closing always asks first. Only confirm calls super.finish(), and cancel keeps the
        // screen open.
        AppExtKt.showPopup(this, new PopupHintStrDialog(this, getString(R.string.cut_scan_finish_hint), getString(R.string.common_cancel), getString(R.string.common_clear_img_preview), new PopupHintStrDialog.ProxyClick() {
            @Override
            public void confirm() {
                CutLiteracyActivity.super.finish();
            }

            @Override
            public void cancel() {

            }
        }));

    }


    @Override
    public void setAdContent(List<AdContentEntity> entityList, String source) {
        if (BeanUtils.isEmpty(entityList))
            return;
        // Only the two accurate-video sources are handled. Both closing and failing continue to
        // onNext, so the user reaches the result either way.
        if ("photo_translate_accurate_video".equals(source) || "photo_literacy_accurate_video".equals(source)) {
            AdManagerHolder adHolder = new AdManagerHolder();
            adHolder.loadAdAndShow(entityList, new AdCallbacks() {


                @Override
                public void onClose() {
                    super.onClose();
                    onNext();
                }

                @Override
                public void onFail(int code, String msg, int times) {
                    super.onFail(code, msg, times);
                    onNext();
                }
            });

        }
    }

    @Override
    public void setFunctionUse() {
        notifyTip();
    }

    @Override
    public void setDataPrice(MemberEntity mMemberEntity) {
        this.mMemberEntity = mMemberEntity;
    }

    @Override
    public void resultData(PayResultEntity payResultEntity) {
        if (BeanUtils.isEmpty(payResultEntity)) {
            return;
        }

        // Shows the payment result. Success clears the order, closes both purchase dialogs, wipes
        // the stored count info and reloads the count. Dismiss clears the order and reloads.
        // Refresh queries the same order again.
        AppExtKt.showPopup(this, new PayStoreCountDialog(this, payResultEntity, new PayStoreCountDialog.PayStoreCountCallbark() {

            @Override
            public void onSucceed() {
                orderNo = "";

                mCommonBuyTypeCountDialog.dismiss();

                if (null != mCommonBuyCountHintDialog) {
                    mCommonBuyCountHintDialog.dismiss();
                    mCommonBuyCountHintDialog = null;
                }
                cleanCountInfo();
                getConverterCount();
            }

            @Override
            public void onDismiss() {
                orderNo = "";
                getConverterCount();
            }

            @Override
            public void onRefresh() {
                mPresenter.queryOrder(orderNo);
                getConverterCount();
            }
        }, "Word_"));
    }

    @Override
    public void setUserSurplusCount(UserSurplusCountEntity userSurplusCountEntity) {
        // The server's count replaces any local decrement made in saveData, and the badge is
        // redrawn.
        mRechargeCount = userSurplusCountEntity.getUserCount();

        notifyTip();
    }

    @Override
    public void setDiscernWords(DiscernWordsEntity entity, String filePath) {
        loadResult(entity, filePath);
    }


    private void getConverterCount() {
        // The count type 4 is passed as given, and the answer arrives in setUserSurplusCount.
        mPresenter.getUserSurplusCount(4);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 判断是否弹出购买次数提示
        isShowBuyCountDialog();


        queryOrder();
    }

    /**
     * 查询订单状态
     */
    private void queryOrder() {
        // Nothing to check until a purchase dialog has reported an order number.
        if (TextUtils.isEmpty(orderNo))
            return;
        mPresenter.queryOrder(orderNo);
    }

    private void isShowBuyCountDialog() {
        // All of these must hold: the user was sent to the member page, is not VIP, no hint is
        // open, user config exists and at least one price is loaded. The flag is cleared before
        // showing, and the last product in the price list is offered.
        if (isToMemberActivity && !AppExtKt.checkUserVip(false)
                && mCommonBuyCountHintDialog == null
                && UserModeConfig.getInstance() != null
                && null != mMemberEntity && null != mMemberEntity.getPayPrices() && 0 != mMemberEntity.getPayPrices().size()) {
            isToMemberActivity = false;
            mCommonBuyCountHintDialog = new CommonBuyCountHintDialog(this, fileEntity.getType(), (ProductEntity) mMemberEntity.getPayPrices().get(mMemberEntity.getPayPrices().size() - 1), new CommonBuyCountHintDialog.CommonBuyCountHintCallbark() {
                @Override
                public void onClose() {
                    mCommonBuyCountHintDialog.dismiss();
                    mCommonBuyCountHintDialog = null;
                }

                @Override
                public void onConfirm() {
                    // Confirm opens the purchase dialog. Its onOrder stores the order number that
                    // queryOrder and the payment callbacks use later.
                    AppExtKt.AppMobclickAgent("Word_number_card_details");
                    mCommonBuyTypeCountDialog = new CommonBuyTypeCountDialog(CutLiteracyActivity.this, mMemberEntity, new CommonBuyTypeCountDialog.CommonBuyTypeCountCallbark() {

                        @Override
                        public void showLoading() {
                            showCommonSubmitDialog("");
                        }

                        @Override
                        public void dismissLoading() {
                            dismissCommonSubmiDialog();
                        }

                        @Override
                        public void onOrder(String orderNo) {
                            CutLiteracyActivity.this.orderNo = orderNo;
                        }
                    }, "Word_");
                    AppExtKt.showPopup(CutLiteracyActivity.this, mCommonBuyTypeCountDialog);

                }
            });

            // Shown 85dp offset through AutoSizeUtils. onDismiss drops the reference so a later
            // resume can build the hint again.
            AppExtKt.showPopupBuyCountHint(this, AutoSizeUtils.dp2px(this, 85f), mCommonBuyCountHintDialog, new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView popupView) {
                    if (null != mCommonBuyCountHintDialog) {
                        mCommonBuyCountHintDialog = null;
                    }
                }

                @Override
                public void onShow(BasePopupView popupView) {
                    super.onShow(popupView);
                    AppExtKt.AppMobclickAgent("Word_number_card");
                }
            });

        }
    }


    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        // Stored after BeanUtils.checkNotNull, and every presenter call in this class relies on
        // it.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        // Any request error closes the loading dialog first so it cannot stay on screen, then
        // defers to the shared error handling.
        dismissCommonSubmiDialog();
        handleErrorAction(errorMessage);
    }

    private void cleanCountInfo() {
        // Run after a successful purchase so stale buy-type count info is not reused.
        SharedPreferencesHelper.put("buy_type_count_info", "");
        SharedPreferencesHelper.put("buy_type_count", "");
    }

    private void isShowSafetyTip() {
        // Defaults to true, so the hint shows until the user taps its close icon, which stores
        // false and hides it on later visits.
        Boolean result = (Boolean) SharedPreferencesHelper.get("scan_details_secret_hint", true);
        if (result) {
            mRlSecretHint.setVisibility(View.VISIBLE);
            mIvSecretHint.setOnClickListener(view -> {
                mRlSecretHint.setVisibility(View.GONE);
                SharedPreferencesHelper.put("scan_details_secret_hint", false);
            });
        }
    }

}
