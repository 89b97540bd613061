/*
 * Crops the first image in App.fileEntityList and turns the crop into a table through the
 * presenter. It then saves the document and opens TableDetailActivity. fileEntity is that same
 * shared list entry, so the crop points, the rotation, the new file path and the OCR results
 * written here are what DbDocManager.insertImgs stores. Recognition is gated by repair_times, the
 * remaining use count. That count is fetched on resume, after errors and after payments. When it
 * reaches zero, VIP users get a count-purchase dialog and other users go to the member page. A
 * purchase sets orderNo, which onResume and the pay dialog use to query the order.
 */
package com.solvodor.scanner.ui.table;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.FileUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.entity.BottomListBarViewEntity;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.entity.OcrToExcelEntity;
import com.solvodor.scanner.entity.PayResultEntity;
import com.solvodor.scanner.entity.UserSurplusCountEntity;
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
import com.solvodor.scanner.widgets.dialog.VipAdDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zhangjie.zjsquare.ScannerZJHelper;

import java.util.ArrayList;
import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CutTableActivity extends BaseActivity implements HomeContract.CutTableView {
    private CropImageView mCropImageView;
    /**
     * Decoded from fileEntity's path in initData; rotateBitmap does nothing while it is null.
     */
    private Bitmap mBitmap;
    /**
     * Same object as App.fileEntityList.get(0), so changes here also show through that list.
     */
    private NewFileEntity fileEntity;
    private BottomListBarView mBottomView;
    private HomeContract.Presenter mPresenter;
    private ArrayList<BottomListBarViewEntity> mBottomListBarViewEntities;

    /**
     * Remaining recognition uses: set from the server in setUserSurplusCount, lowered by one after
     * each successful table result, and shown as the badge on the recognition item.
     */
    private int repair_times = 0;
    private RelativeLayout mRlSecretHint;
    private ImageView mIvSecretHint;
    /**
     * Price data from getCountPriceMessage; it stays null until setDataPrice runs, and both
     * purchase dialogs need it.
     */
    private MemberEntity mMemberEntity;
    /**
     * Set by the purchase dialog's onOrder callback and emptied when payment succeeds or the pay
     * dialog is dismissed; queryOrder skips the request while it is empty.
     */
    private String orderNo;
    private CommonBuyTypeCountDialog mCommonBuyTypeCountDialog;
    private VipAdDialog vipAdDialog;
    private CommonBuyCountHintDialog mCommonBuyCountHintDialog;
    /**
     * Set when a non-VIP user with no uses left is sent to the member page, so that onResume shows
     * the count-purchase hint when they come back.
     */
    private boolean isToMemberActivity = false;

    /**
     * 启动
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, CutTableActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_table_cut;
    }

    @Override
    protected void initView() {
        // mPresenter is only assigned through setPresenter, and initData and onResume call it
        // without a null check.
        new HomePresenter(this);
        mCropImageView = findViewById(R.id.mCropImageView);
        mBottomView = findViewById(R.id.bottom_view);
        mRlSecretHint = findViewById(R.id.rl_secret_hint);
        mIvSecretHint = findViewById(R.id.iv_secret_hint);
        // Must run before any notifyTip or setAutoUi call, because both index into the list built
        // there.
        initBottomView();
        AppExtKt.AppMobclickAgent("Form_crop_page");
    }

    private void initCropImage() {
        mCropImageView.setMoreTouchEvent(new CropImageView.MoreTouchEvent() {
            @Override
            public void onMoreUp(Point[] mCropPoints) {
                // After a drag ends, the new corners become the points saveData crops with, and
                // the crop toggle is updated to show whether they cover the whole image.
                savePoints(mCropPoints);
                setAutoUi(mCropImageView.isMaxPoints());
            }

            @Override
            public void onImageFindPoint() {
                if (mCropImageView != null && fileEntity != null) {
                    // Marks that detected corners exist; autoPoints holds what the crop toggle's
                    // auto state restores, and indexPoints holds the corners used for cropping.
                    fileEntity.setIsAutoPoints(1);
                    Point[] mCropPoints = AppExtKt.gsonCopy(mCropImageView.getCropPoints(), Point[].class);
                    fileEntity.setAutoPoints(mCropPoints);
                    fileEntity.setIndexPoints(mCropImageView.getCropPoints());
                    setAutoUi(mCropImageView.isMaxPoints());
                }
            }

            @Override
            public void onShow() {
                // Detection shows the shared loading dialog, and onDismiss hides it again.
                showCommonSubmitDialog(getString(R.string.common_loading));

            }

            @Override
            public void onDismiss() {
                dismissCommonSubmiDialog();
            }
        });
    }

    private void initBottomView() {
        mBottomListBarViewEntities = new ArrayList<>();
        // The ids 1, 2 and 3 match the click switch below. List position 1 is the crop toggle and
        // position 2 is recognition, which setAutoUi and notifyTip rely on.
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(1, R.mipmap.icon_rotate_black, getString(R.string.common_rotate)));
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(2, R.mipmap.icon_crop_max, getString(R.string.common_crop_max),
                false, true, true, R.mipmap.icon_crop_auto, getString(R.string.common_crop_auto), false));

        mBottomListBarViewEntities.add(new BottomListBarViewEntity(3, R.mipmap.icon_photo_discern, getString(R.string.common_high_recognition), true, true, DocExtKt.getVipFunctionConfig().getExcel()));

        mBottomView.setAdapterData(mBottomListBarViewEntities);
        mBottomView.setProxyClick(new BottomListBarView.ProxyClick() {
            @Override
            public void onItemClick(BottomListBarViewEntity item) {
                switch (item.getId()) {
                    case 1:
                        rotateBitmap();
                        break;
                    case 2:
                        // When the toggle is selected, the crop is reset to the full image.
                        // Otherwise the detected autoPoints are put back as both the shown and the
                        // working corners.
                        if (item.getDownSelect()) {
                            mCropImageView.setFullImgCrop();
                            fileEntity.setIndexPoints(mCropImageView.getFullImgCropPoints());
                        } else {
                            if (fileEntity != null) {
                                Point[] points = fileEntity.getAutoPoints();
                                points = AppExtKt.gsonCopy(points, Point[].class);
                                mCropImageView.setCropPoints(points);
                                fileEntity.setIndexPoints(points);
                            }
                        }
                        break;
                    case 3:
                        // Zero or fewer uses stops here: a VIP gets the count-purchase dialog and
                        // a non-VIP goes to the member page. Only with uses left, for example
                        // repair_times 1, does saveData send the request.
                        if (AppExtKt.checkUserVip(false)) {
                            if (repair_times <= 0) {
                                //显示次数购买弹框
                                showTabCountPayDialog();
                                return;
                            }
                        } else {
                            if (repair_times <= 0) {
                                isToMemberActivity = true;
                                //跳转会员页面
                                AppExtKt.AppMobclickAgent("Form_identify_identify");
                                LanguageActivityManager.buyVipActivityStart(CutTableActivity.this, "Form_");
                                return;
                            }
                        }
                        saveData();
                        break;
                }
            }
        });
    }


    private void rotateBitmap() {
        if (mBitmap == null) {
            return;
        }
        // The rotation steps through 0, 90, 180 and 270, then wraps: 180 becomes 270 and 270
        // becomes 0.
        fileEntity.setIsSetRotate(1);
        Integer rotate = fileEntity.getRotate();
        if (rotate >= 270) {
            fileEntity.setRotate(0);
        } else {
            fileEntity.setRotate(rotate + 90);
        }
        mCropImageView.setImageBitmapRotate();
    }

    @Override
    protected void initData() {
        // The checks short-circuit in order, so get(0) is never called on an empty list. A missing
        // file or path shows the error toast and closes the screen.
        if (App.fileEntityList.size() <= 0
                || App.fileEntityList.get(0) == null
                || App.fileEntityList.get(0).getFilePath() == null
                || !FileUtils.isFileExist(App.fileEntityList.get(0).getFilePath())) {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            finish();
        } else {
            isShowSafetyTip();
            fileEntity = App.fileEntityList.get(0);
            // The crop listener is registered before the image is set, and fileEntity is assigned
            // before that, so the callbacks can use it.
            initCropImage();
            mBitmap = ImageUtils.getBitmap(fileEntity.getFilePath());
            mCropImageView.setImageAndPoint(mBitmap);
            mTitleBar.setTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
                @Override
                public void leftClick() {
                    finish();
                }

                @Override
                public void rightClick(View type) {

                }
            });
            // Prices and counts are requested once here, and the count is requested again in every
            // onResume.
            getCountPriceMessage();
            getConverterCount();
        }
    }

    /**
     * 获取购买次数价格等详情
     */
    private void getCountPriceMessage() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("priceType", 3);
        map.put("scheme", "excelPrice");
        mPresenter.getPriceMessage(map);
    }


    private void setAutoUi(boolean isAutoCrop) {
        // Position 1 is the crop toggle (id 2); true marks the crop as covering the whole image.
        mBottomView.setDownSelect(1, isAutoCrop);
    }


    /**
     * 保存点
     *
     * @param mCropPoints
     */
    private void savePoints(Point[] mCropPoints) {
        if (fileEntity != null) {
            fileEntity.setIndexPoints(mCropPoints);
        }
    }

    /**
     * 保存图片 并跳转到结果界面
     */
    private void saveData() {
        showCommonSubmitDialog(getString(R.string.common_loading));
        // Crops from the working corners in indexPoints; a null result hides the loading dialog,
        // shows a toast and sends nothing.
        Bitmap cropBitmap = ScannerZJHelper.cropBitmap(false, mCropImageView.getBitmap()
                , fileEntity.getIndexPoints());
        if (cropBitmap == null) {
            dismissCommonSubmiDialog();
            ToastHelper.showDefaultToast("获取图片失败，无法生成表格");
            return;
        }
        // The crop is written to a temporary file, the shared entry's path is pointed at it, and
        // that file is decoded again to build the base64 text sent to getTable.
        String path = AppFileCacheUtils.saveTempBitmap(cropBitmap);
        fileEntity.setFilePath(path);
        String base64 = Base64Utils.encodeImage(BitmapFactory.decodeFile(path));
        mPresenter.getTable(base64);
    }

    @Override
    public void setExcelFile(OcrToExcelEntity ocrToExcelEntity) {
        dismissCommonSubmiDialog();
        // An empty result only shows the download-failed toast; the count and the database stay
        // unchanged.
        if (BeanUtils.isEmpty(ocrToExcelEntity)) {
            ToastHelper.showDefaultToast(getString(R.string.download_failed));
        } else {
            // Only non-VIP use is reported to the server, but the local count drops for everyone;
            // for example 3 becomes 2, and the badge is refreshed.
            if (!AppExtKt.checkUserVip(false)) {
                mPresenter.setFunctionUse(fileEntity.getType());
            }
            repair_times--;
            notifyTip();
            fileEntity.setOcrResult(ocrToExcelEntity.getExcel());
            fileEntity.setExcel(ocrToExcelEntity.getPreview());
            dismissCommonSubmiDialog();
            // Inserts the shared list entry, which now holds the crop path and the results; a
            // return of -1 keeps the user on this screen.
            long id = DbDocManager.insertImgs(fileEntity.getType(), false, App.fileEntityList.get(0));
            if (id != -1) {
                //跳转到excel详情
                TableDetailActivity.actionStart(this, DbDocManager.queryDocKey(id));
            }
        }

    }


    @Override
    public void setUserSurplusCount(UserSurplusCountEntity entity) {
        dismissCommonSubmiDialog();
        if (BeanUtils.isEmpty(entity)) {
            return;
        }
        // A VIP's count is recharge plus VIP uses, and anyone else gets recharge plus free uses;
        // for example 2 recharge plus 3 free gives 5.
        if (AppExtKt.checkUserVip(false)) {
            repair_times = entity.getRechargeCount() + entity.getVipCount();
        } else {
            //非VIP
            repair_times = entity.getRechargeCount() + entity.getFreeCount();
        }
        notifyTip();
    }

    private void notifyTip() {
        // Position 2 is the recognition item (id 3), whose badge shows repair_times.
        mBottomListBarViewEntities.get(2).setVipTipNum(repair_times);
        mBottomView.setNotifyItemChanged(2);
    }

    @Override
    public void setDataPrice(MemberEntity memberEntity) {
        // Kept for showTabCountPayDialog and isShowBuyCountDialog; the hint dialog uses the last
        // entry of its price list.
        this.mMemberEntity = memberEntity;
    }

    @Override
    public void resultData(PayResultEntity payResultEntity) {
        if (BeanUtils.isEmpty(payResultEntity)) {
            return;
        }
        // Success empties orderNo, clears the stored count info, refreshes the count and closes
        // both purchase dialogs. Dismiss empties orderNo and refreshes the count. Refresh queries
        // the current order again.
        PayStoreCountDialog mPayStoreDialog = new PayStoreCountDialog(this, payResultEntity, new PayStoreCountDialog.PayStoreCountCallbark() {
            @Override
            public void onSucceed() {
                //支付成功执行回调函数
                orderNo = "";
                cleanCountInfo();
                getConverterCount();
                if (mCommonBuyTypeCountDialog != null) {
                    mCommonBuyTypeCountDialog.dismiss();
                }
                if (mCommonBuyCountHintDialog != null) {
                    mCommonBuyCountHintDialog.dismiss();
                    mCommonBuyCountHintDialog = null;
                }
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

        }, "Form_");
        AppExtKt.showPopup(this, mPayStoreDialog);
    }


    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        // After any failed request the count is fetched again and the loading dialog is hidden
        // before the error is handled.
        getConverterCount();
        dismissCommonSubmiDialog();
        handleErrorAction(errorMessage);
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
    protected void onResume() {
        super.onResume();
        // Also runs on returning from the member page or from a payment, so the count, the hint
        // dialog and any pending order are checked again.
        getConverterCount();
        //监听购买次数
        isShowBuyCountDialog();
        //监听订单信息
        queryOrder();
    }

    /**
     * 获取表格功能剩余次数
     */
    private void getConverterCount() {
        mPresenter.getUserSurplusCount(2);
    }

    /**
     * 是否显示安全提示框
     */
    private void isShowSafetyTip() {
        // The hint shows until its close icon is tapped, which stores false so it stays hidden
        // from then on.
        boolean secret = (boolean) SharedPreferencesHelper.get("scan_details_secret_hint", true);
        if (secret) {
            mRlSecretHint.setVisibility(View.VISIBLE);
            mIvSecretHint.setOnClickListener(view -> {
                mRlSecretHint.setVisibility(View.GONE);
                SharedPreferencesHelper.put("scan_details_secret_hint", false);
            });
        }
    }

    /**
     * 当前线路订单
     */
    private void queryOrder() {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        mPresenter.queryOrder(orderNo);
    }

    private void isShowBuyCountDialog() {
        // The hint shows only after returning from the member page as a non-VIP, when no hint is
        // open and prices have loaded. The flag is cleared only when the hint is shown, so a
        // resume before the prices arrive tries again.
        if (isToMemberActivity && !AppExtKt.checkUserVip(false) && mCommonBuyCountHintDialog == null && UserModeConfig.getInstance() != null) {
            if (mMemberEntity != null && mMemberEntity.getPayPrices() != null && mMemberEntity.getPayPrices().size() != 0) {
                isToMemberActivity = false;
                //显示次数购买弹框
                mCommonBuyCountHintDialog = new CommonBuyCountHintDialog(this, fileEntity.getType(), mMemberEntity.getPayPrices().get(mMemberEntity.getPayPrices().size() - 1), new CommonBuyCountHintDialog.CommonBuyCountHintCallbark() {
                    @Override
                    public void onClose() {
                        mCommonBuyCountHintDialog.dismiss();
                        mCommonBuyCountHintDialog = null;
                    }

                    @Override
                    public void onConfirm() {
                        AppExtKt.AppMobclickAgent("Form_number_card_details");
                        showTabCountPayDialog();
                    }
                });

                AppExtKt.showPopupBuyCountHint(this, AutoSizeUtils.dp2px(this, 85), mCommonBuyCountHintDialog, new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // Clearing the reference lets a later resume create the hint again.
                        if (mCommonBuyCountHintDialog != null) {
                            mCommonBuyCountHintDialog = null;
                        }
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        AppExtKt.AppMobclickAgent("Form_number_card");
                    }
                });
            }
        }
    }

    private void showTabCountPayDialog() {
        // Without price data the user sees a toast while prices are requested again, and must tap
        // once more after they arrive.
        if (mMemberEntity == null) {
            ToastUtils.showShort("获取商品失败，请稍后重试");
            getCountPriceMessage();
            return;
        }
        mCommonBuyTypeCountDialog = new CommonBuyTypeCountDialog(this, mMemberEntity, new CommonBuyTypeCountDialog.CommonBuyTypeCountCallbark() {
            @Override
            public void showLoading() {
                showCommonSubmitDialog("");
            }

            @Override
            public void dismissLoading() {
                dismissCommonSubmiDialog();
            }

            @Override
            public void onOrder(String orderNumber) {
                // Kept so that onResume and the pay dialog's refresh can query this order.
                orderNo = orderNumber;
            }
        }, "Form_");
        AppExtKt.showPopup(this, mCommonBuyTypeCountDialog);

    }

    /**
     * 清除搜索购买次数 总数与本地信息
     */
    private void cleanCountInfo() {
        // Both stored count-purchase keys are set to empty strings after a successful payment.
        SharedPreferencesHelper.put("buy_type_count_info", "");
        SharedPreferencesHelper.put("buy_type_count", "");
    }
}
