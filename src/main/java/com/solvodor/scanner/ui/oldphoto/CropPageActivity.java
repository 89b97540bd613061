/*
 * Takes the first entry of the shared App.fileEntityList, shows its image in a crop view, and lets
 * the user rotate it and adjust crop corners. The cropped bitmap is then sent base64-encoded to
 * the presenter for an old-photo repair. Crop points, rotation and the returned file URL are all
 * written back onto that same shared entity before the result screen opens. Non-VIP users spend a
 * remaining count fetched from the presenter. With no count left they are sent to a purchase
 * screen; on return, onResume may offer a count-pack dialog, and the order number it produces is
 * polled on each resume.
 */
package com.solvodor.scanner.ui.oldphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.FileUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ImageUtils;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseVBActivity;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.databinding.ActivityCropPageBinding;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.entity.BottomListBarViewEntity;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.entity.ImageToColour;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.entity.PayResultEntity;
import com.solvodor.scanner.entity.UserSurplusCountEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.solvodor.scanner.ui.xpop.CommonBuyCountHintDialog;
import com.solvodor.scanner.ui.xpop.CommonBuyTypeCountDialog;
import com.solvodor.scanner.ui.xpop.PayStoreCountDialog;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.Base64Utils;
import com.solvodor.scanner.utils.DocExtKt;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.cropImageView.CropImageView;
import com.solvodor.scanner.widgets.dialog.PopupHintStrDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CropPageActivity extends BaseVBActivity<ActivityCropPageBinding> implements TitleBarView.TitleBarClickListener, View.OnClickListener, HomeContract.CropPageView {

    /**
     * The shared entity at index 0 of App.fileEntityList, mutated in place: original path, index
     * and auto points, rotation and OSS path.
     */
    private NewFileEntity fileEntity;
    /**
     * Decoded from the original file path; rotateBitmap does nothing while this is null.
     */
    private Bitmap mBitmap;
    private ArrayList<BottomListBarViewEntity> mBottomListBarViewEntities;
    /**
     * Assigned only in setPresenter, so the presenter built in initView must call it before
     * initData or onResume use this field.
     */
    private HomeContract.Presenter mPresenter;

    //用户余额计数
    private int mRechargeCount = 0;
    private PayStoreCountDialog payStoreCountDialog;
    private CommonBuyCountHintDialog mCommonBuyCountHintDialog;
    private MemberEntity mMemberEntity;
    private CommonBuyTypeCountDialog mCommonBuyTypeCountDialog;
    /**
     * Set by CommonBuyTypeCountDialog.onOrder and cleared when the payment dialog succeeds or is
     * dismissed; queryOrder skips while it is empty.
     */
    private String orderNo;
    /**
     * Raised when a user with no remaining count is sent to the purchase screen; cleared only when
     * isShowBuyCountDialog actually builds the hint dialog.
     */
    private boolean isToMemberActivity = false;

    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, CropPageActivity.class));
    }

    @Override
    protected void initView() {
        // The instance is not kept here; it reaches the activity only through setPresenter.
        new HomePresenter(this);
        mViewBind.titleBar.setTitleBarClickListener(this);
        mViewBind.tvOneClickRepair.setOnClickListener(this);

        if (UserModeConfig.getInstance().isShowVip()) {
            mViewBind.tvRemainingRepairTimes.setVisibility(View.VISIBLE);
        } else {
            mViewBind.tvRemainingRepairTimes.setVisibility(View.GONE);
        }

        // 是否有效文件
        if (App.fileEntityList.size() <= 0 ||
                App.fileEntityList.get(0) == null ||
                App.fileEntityList.get(0).getFilePath() == null ||
                !FileUtils.isFileExist(App.fileEntityList.get(0).getFilePath())) {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            super.finish();
            return;
        }

        // 默认显示第一页
        fileEntity = App.fileEntityList.get(0);
        // The path is moved to originalFilePath and filePath blanked; setPhotoPerview decodes from
        // originalFilePath, so this must run first.
        fileEntity.setOriginalFilePath(fileEntity.getFilePath());
        fileEntity.setFilePath("");

        setPhotoPerview();
        initBottomView();
    }

    private void initBottomView() {
        mBottomListBarViewEntities = new ArrayList<>();
        // Entry ids drive the click switch: 1 rotates and 2 toggles between full-image and
        // auto-detected crop. The type-dependent entry 3 (recognition for type 1, translate for
        // type 3) falls to the default branch and does nothing here.
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(1, R.mipmap.icon_rotate_black, getString(R.string.common_rotate)));
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(2, R.mipmap.icon_crop_max, getString(R.string.common_crop_max), false, true, true, R.mipmap.icon_crop_auto, getString(R.string.common_crop_auto), false));

        if (fileEntity.getType() == 1) {
            mBottomListBarViewEntities.add(new BottomListBarViewEntity(3, R.mipmap.icon_photo_discern, getString(R.string.common_high_recognition), true, true, DocExtKt.getVipFunctionConfig().getLiteracy()));
            AppExtKt.AppMobclickAgent("Word_photo_tailor");
        } else if (fileEntity.getType() == 3) {
            mBottomListBarViewEntities.add(new BottomListBarViewEntity(3, R.mipmap.icon_photo_translate, getString(R.string.camera_translate), true, true, DocExtKt.getVipFunctionConfig().getTranslate()));
        }
        mViewBind.bottomView.setAdapterData(mBottomListBarViewEntities);
        mViewBind.bottomView.setProxyClick(bottomListBarViewEntity -> {
            switch (bottomListBarViewEntity.getId()) {
                case 1:
                    rotateBitmap();
                    break;
                case 2:
                    // Down-selected means the full-image crop; otherwise the corners saved in
                    // onImageFindPoint are restored into both the view and the entity's index
                    // points.
                    if (bottomListBarViewEntity.getDownSelect()) {
                        mViewBind.mCropImageView.setFullImgCrop();
                        fileEntity.setIndexPoints(mViewBind.mCropImageView.getFullImgCropPoints());
                    } else {
                        if (fileEntity != null) {
                            Point[] mPoints = AppExtKt.gsonCopy(fileEntity.getAutoPoints(), Point[].class);
                            mViewBind.mCropImageView.setCropPoints(mPoints);
                            fileEntity.setIndexPoints(mPoints);
                        }
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        // Price info is needed only by non-VIP users for the buy-count dialog, while the remaining
        // count is always fetched.
        if (!AppExtKt.checkUserVip(false)) {
            getCountPriceMessage();
        }
        getConverterCount();
    }

    @Override
    public void rightClick(View v) {

    }

    @Override
    public void leftClick() {
        finish();
    }

    /**
     * 显示图片
     */
    private void setPhotoPerview() {
        // The listener is installed before setImageAndPoint so that events the view raises for the
        // new image are received.
        mViewBind.mCropImageView.setMoreTouchEvent(new CropImageView.MoreTouchEvent() {
            @Override
            public void onMoreUp(Point[] pointsResult) {
                // After a manual drag the new corners become the entity's index points, and the
                // toggle is synced with whether they now span the full image.
                savePoints(pointsResult);
                setAutoUi(mViewBind.mCropImageView.isMaxPoints());
            }

            @Override
            public void onImageFindPoint() {
                if (mViewBind.mCropImageView == null || fileEntity == null) {
                    return;
                }

                // Detected corners are stored twice: a gson copy as autoPoints for later
                // restoration, and the live array as index points.
                fileEntity.setIsAutoPoints(1);
                fileEntity.setAutoPoints(AppExtKt.gsonCopy(mViewBind.mCropImageView.getCropPoints(), Point[].class));
                fileEntity.setIndexPoints(mViewBind.mCropImageView.getCropPoints());
                setAutoUi(mViewBind.mCropImageView.isMaxPoints());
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

        mBitmap = ImageUtils.getBitmap(fileEntity.getOriginalFilePath());
        mViewBind.mCropImageView.setImageAndPoint(mBitmap);
    }

    private void setAutoUi(boolean isAuto) {
        mViewBind.bottomView.setDownSelect(1, isAuto);
    }

    /**
     * 保存各边点
     */
    private void savePoints(Point[] mPoints) {
        if (fileEntity != null) {
            fileEntity.setIndexPoints(mPoints);
        }
    }

    /**
     * 旋转图片
     */
    private void rotateBitmap() {
        if (mBitmap == null) {
            return;
        }

        fileEntity.setIsSetRotate(1);
        Integer rotate = fileEntity.getRotate();
        // Rotation cycles in 90-degree steps, for example 180 becomes 270 and 270 wraps to 0. The
        // view rotates its own bitmap, so mBitmap is left unchanged.
        if (rotate >= 270) {
            fileEntity.setRotate(0);
        } else {
            fileEntity.setRotate(rotate + 90);
        }
        mViewBind.mCropImageView.setImageBitmapRotate();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_one_click_repair) {
            // VIP users skip the count check. A non-VIP user with a count of 0 or less is flagged
            // and sent to buy instead of submitting.
            if (!AppExtKt.checkUserVip(false)) {
                AppExtKt.AppMobclickAgent("Oldphoto_repair");
                if (mRechargeCount <= 0) {
                    isToMemberActivity = true;
                    LanguageActivityManager.buyVipActivityStart(this);
                    return;
                }
            }

            showCommonSubmitDialog(getString(R.string.common_repairing_photos));
            // Sends the crop view's current bitmap, so rotation and crop done in the view are
            // included; the loading dialog closes in imageToClour or setErrorMessage.
            mPresenter.imageToColour(Base64Utils.encodeImage(mViewBind.mCropImageView.getBitmap()));
        }
    }

    @Override
    public void imageToClour(ImageToColour colour) {
        dismissCommonSubmiDialog();

        if (BeanUtils.isEmpty(colour)) return;

        // The count is decremented locally, for example 3 shown becomes 2, and the next onResume
        // replaces it with the value the presenter reports.
        mRechargeCount--;
        updataCount();

        // The returned file URL is stored on the shared entity before the result screen opens.
        fileEntity.setOssPath(colour.getFileUrl());
        CropPageResultActivity.actionStart(this);
    }

    private void getCountPriceMessage() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The reply arrives through setDataPrice and fills mMemberEntity, which
        // isShowBuyCountDialog needs before it can build its dialog.
        hashMap.put("priceType", 3);
        hashMap.put("scheme", "oldImagePrice");
        mPresenter.getPriceMessage(hashMap);
    }

    @Override
    public void setDataPrice(MemberEntity mMemberEntity) {
        this.mMemberEntity = mMemberEntity;
    }

    @Override
    public void resultData(PayResultEntity data) {
        if (BeanUtils.isEmpty(data)) return;

        // On success the pending order is dropped, the two cached purchase preferences are
        // emptied, the count is refreshed and both purchase dialogs are closed. Dismissal drops
        // the order and refreshes; refresh polls the order again.
        payStoreCountDialog = new PayStoreCountDialog(this, data, new PayStoreCountDialog.PayStoreCountCallbark() {
            @Override
            public void onSucceed() {
                orderNo = "";
                cleanCountInfo();
                getConverterCount();

                if (mCommonBuyCountHintDialog != null) {
                    mCommonBuyCountHintDialog.dismiss();
                    mCommonBuyCountHintDialog = null;
                }

                if (mCommonBuyTypeCountDialog != null) {
                    mCommonBuyTypeCountDialog.dismiss();
                }
            }

            @Override
            public void onDismiss() {
                orderNo = "";
                getConverterCount();
            }

            @Override
            public void onRefresh() {
                queryOrder();
                getConverterCount();
            }
        }, "Oldphoto_");
        AppExtKt.showPopup(this, payStoreCountDialog);
    }

    @Override
    public void setUserSurplusCount(UserSurplusCountEntity count) {
        dismissCommonSubmiDialog();

        if (BeanUtils.isEmpty(count)) return;

        // The presenter's value replaces any local decrement.
        mRechargeCount = count.getUserCount();
        updataCount();
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage message) {
        // Also closes any loading dialog left by a repair or a purchase step.
        handleErrorAction(message);
        dismissCommonSubmiDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void cleanCountInfo() {
        // Clears both cached purchase preference entries by writing empty strings after a
        // successful payment.
        SharedPreferencesHelper.put("buy_type_count_info", "");
        SharedPreferencesHelper.put("buy_type_count", "");
    }

    @Override
    public void finish() {
        // Every finish, including the title bar's back action and the system back press, asks for
        // confirmation first; only confirm reaches super.finish.
        BasePopupView finishDialog = new PopupHintStrDialog(CropPageActivity.this, getString(R.string.cut_scan_finish_hint), getString(R.string.common_cancel), getString(R.string.common_clear_img_preview), new PopupHintStrDialog.ProxyClick() {
            @Override
            public void confirm() {
                CropPageActivity.super.finish();
            }

            @Override
            public void cancel() {

            }
        });
        AppExtKt.showPopup(CropPageActivity.this, finishDialog);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Order matters: refresh the count, possibly offer the buy-count hint, poll any pending
        // order, then redraw the label with the count held now, before the refreshed value
        // arrives.
        getConverterCount();
        isShowBuyCountDialog();
        queryOrder();
        updataCount();
    }

    private void updataCount() {
        if (AppExtKt.checkUserVip(false)) {
            mViewBind.tvRemainingRepairTimes.setVisibility(View.GONE);
        } else {
            mViewBind.tvRemainingRepairTimes.setVisibility(View.VISIBLE);
            mViewBind.tvRemainingRepairTimes.setText(String.format(getString(R.string.common_remaining_repair_times), mRechargeCount));
        }
    }

    private void queryOrder() {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        mPresenter.queryOrder(orderNo);
    }

    private void getConverterCount() {
        // Requests the remaining count for category 3, the same number used as priceType in
        // getCountPriceMessage.
        mPresenter.getUserSurplusCount(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage mEntity) {
        // A BRAND_UPDATE event closes any open payment dialog.
        if (mEntity.getCode() == Constants.EventCode.BRAND_UPDATE) {
            if (payStoreCountDialog != null) payStoreCountDialog.dismiss();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void isShowBuyCountDialog() {
        // The flag stays set when prices are not loaded yet, so a later resume retries. The hint
        // offers the last entry of the price list.
        if (isToMemberActivity && !UserModeConfig.getInstance().isVipUser() && mCommonBuyCountHintDialog == null && UserModeConfig.getInstance() != null) {
            if (mMemberEntity == null || mMemberEntity.getPayPrices() == null || mMemberEntity.getPayPrices().size() == 0) {
                return;
            }

            isToMemberActivity = false;

            mCommonBuyCountHintDialog = new CommonBuyCountHintDialog(CropPageActivity.this, fileEntity.getType(), mMemberEntity.getPayPrices().get(mMemberEntity.getPayPrices().size() - 1), new CommonBuyCountHintDialog.CommonBuyCountHintCallbark() {
                @Override
                public void onClose() {
                    // Clearing the field lets a later resume build the hint again.
                    mCommonBuyCountHintDialog.dismiss();
                    mCommonBuyCountHintDialog = null;
                }

                @Override
                public void onConfirm() {
                    AppExtKt.AppMobclickAgent("Oldphoto_number_card_details");

                    mCommonBuyTypeCountDialog = new CommonBuyTypeCountDialog(CropPageActivity.this, mMemberEntity, new CommonBuyTypeCountDialog.CommonBuyTypeCountCallbark() {
                        @Override
                        public void showLoading() {
                            showCommonSubmitDialog("");
                        }

                        @Override
                        public void dismissLoading() {
                            dismissCommonSubmiDialog();
                        }

                        @Override
                        public void onOrder(String orderNoString) {
                            // Stored so that onResume and the payment dialog's refresh can poll
                            // this order.
                            orderNo = orderNoString;
                        }
                    }, "Oldphoto_");
                    AppExtKt.showPopup(CropPageActivity.this, mCommonBuyTypeCountDialog);
                }
            });
            // The hint is shown with an 85 dp offset, and its dismissal callback also clears the
            // field, however the hint is closed.
            AppExtKt.showPopupBuyCountHint(this, AutoSizeUtils.dp2px(this, 85), mCommonBuyCountHintDialog, new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView popupView) {
                    super.onDismiss(popupView);

                    if (mCommonBuyCountHintDialog != null) {
                        mCommonBuyCountHintDialog = null;
                    }
                }

                @Override
                public void onShow(BasePopupView popupView) {
                    super.onShow(popupView);

                    AppExtKt.AppMobclickAgent("Oldphoto_number_card");
                }
            });
        }
    }
}
