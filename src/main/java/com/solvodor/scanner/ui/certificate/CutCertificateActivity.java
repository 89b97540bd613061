/*
 * Shows the first captured image in a crop view locked to an ID-photo aspect ratio and sends the
 * crop to the presenter, which returns the extracted foreground. The flow is initData loading the
 * image, then an optional size change through onActivityResult, then btn_next (optionally after an
 * ad) calling saveData. saveData crops, Base64-encodes and calls getImgPeople, and the presenter
 * answers through setPeopleImg or setErrorMessage. On success the foreground is saved as a PNG,
 * written into the shared first App.fileEntityList entry and stored through DbDocManager before
 * the detail screen opens. Leaving the screen goes through a confirmation popup in finish.
 */
package com.solvodor.scanner.ui.certificate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.FileUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.LogUtils;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbCacheManager;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.BaiduResult;
import com.solvodor.scanner.entity.RatioEntity;
import com.solvodor.scanner.entity.StatisticsEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.Base64Utils;
import com.solvodor.scanner.utils.BitmapUtils;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.dialog.LanguageTipsDialog;
import com.solvodor.scanner.widgets.dialog.PopupHintStrDialog;
import com.solvodor.scanner.widgets.dialog.VipAdDialog;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zyhd.library.ad.AdCallbacks;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.util.List;

/**
 * 功能描述: 自动抠出人像
 */
public class CutCertificateActivity extends BaseActivity implements View.OnClickListener, HomeContract.CutCeritificateView, TitleBarView.TitleBarClickListener {

    private TextView tvLanguage;
    /**
     * Assigned only in setPresenter, so each later mPresenter call relies on that callback having
     * run after the HomePresenter built in initView.
     */
    private HomeContract.Presenter mPresenter;
    private CropImageView mCropImageView;
    /**
     * Same object as App.fileEntityList.get(0), so changing its path in setPeopleImg also changes
     * the entry later passed to insertImgs.
     */
    private NewFileEntity fileEntity;
    /**
     * Current size choice: its width and height set the crop frame ratio, and its cropWidth and
     * cropHeight size the cropped bitmap. While it is null, saveData does nothing.
     */
    private RatioEntity ratioEntity;
    private String filePath;
    private VipAdDialog vipAdDialog;
    /**
     * Last chosen index from the size screen, sent back to it so the previous choice can be shown.
     */
    private int selectPosition;
    private DbCacheManager<StatisticsEntity> dbCacheManager;
    private StatisticsEntity entity;
    private LanguageTipsDialog languageTipsDialog;
    /**
     * Request code that onActivityResult matches for results from the size selection screen.
     */
    public static final int RESULT_CODE_LANGUAGE = 1;


    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, CutCertificateActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate_cut;
    }

    @Override
    protected void initView() {
        new HomePresenter(this);
        mCropImageView = findViewById(R.id.mCropImageView);
        tvLanguage = findViewById(R.id.tv_language);
        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.iv_question).setOnClickListener(this);
        findViewById(R.id.layout_language).setOnClickListener(this);
        mTitleBar.setTitleBarClickListener(this);
        dbCacheManager = new DbCacheManager<>();
    }

    @Override
    protected void initData() {
        // The screen needs a first list entry whose path is set and points to an existing file.
        // Otherwise it shows an error and calls super.finish, skipping the confirmation popup in
        // the overridden finish.
        if (App.fileEntityList.size() > 0 && App.fileEntityList.get(0) != null && App.fileEntityList.get(0).getFilePath() != null && FileUtils.isFileExist(App.fileEntityList.get(0).getFilePath())) {
            //默认选中,证书框的字段是按比例来的 因此width 为比例,height 为比例 ,裁剪框的比例和证书框的比例是一样的
            ratioEntity = new RatioEntity("一寸", 25, 35, 295, 413);
            fileEntity = App.fileEntityList.get(0);
            filePath = fileEntity.getFilePath();
            Bitmap b = BitmapUtils.decodeFile(this, filePath);
            // Only a reported 90-degree orientation is turned through toturn. Any other value
            // shows the decoded bitmap as it is.
            if (BitmapUtils.readPictureDegree(filePath) == 90) {
                Bitmap bitmap = BitmapUtils.toturn(b);
                mCropImageView.setImageBitmap(bitmap);
            } else {
                mCropImageView.setImageBitmap(b);
            }
            // Matches the default one-inch entity's 25:35 ratio, so the frame agrees with the
            // label set below.
            mCropImageView.setAspectRatio(25, 35);
            tvLanguage.setText("尺寸选择:一寸");
        } else {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            super.finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_question:
                showLanguageTips();
                break;
            case R.id.layout_language:
                //跳转到尺寸选择页面
                AppExtKt.AppMobclickAgent("ID_photo_generate");
                CertificateSelectActivity.actionStart(this, selectPosition);
                break;
            case R.id.btn_next:
                // Whether or not an ad is shown, saving still happens: setAdContent calls saveData
                // both when the ad closes and when it fails.
                if (AppExtKt.checkIsShowAd()) {
                    mPresenter.getAdContent("id_photo_video");
                } else {
                    saveData();
                }
                break;
        }
    }

    private void saveData() {
        if (ratioEntity == null) {
            return;
        }
        // The loading dialog opened here is closed in setPeopleImg or setErrorMessage once the
        // presenter responds.
        showCommonSubmitDialog(getString(R.string.common_loading));
        LogUtils.d(ratioEntity.cropWidth + "----" + ratioEntity.cropHeight);
        Bitmap cBitmap = mCropImageView.getCroppedImage(ratioEntity.cropWidth, ratioEntity.cropHeight);
        String strBase64;
        // If the size reported by getBimapSize is above 4, the bitmap is compressed to bytes
        // before encoding. Otherwise it is encoded directly.
        if (BitmapUtils.getBimapSize(cBitmap) > 4) {
            strBase64 = Base64Utils.encodeImage(BitmapUtils.byteForCompressBitmap(cBitmap));
        } else {
            strBase64 = Base64Utils.encodeImage(cBitmap);
        }
        mPresenter.getImgPeople(strBase64);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_CODE_LANGUAGE:
                    if (data != null) {
                        // A result without a "data" extra sets ratioEntity to null. The label and
                        // ratio then stay as they were, but saveData returns early until a valid
                        // size is chosen.
                        ratioEntity = data.getParcelableExtra("data");
                        LogUtils.d(ratioEntity == null);
                        selectPosition = data.getIntExtra("position", 0);
                        if (ratioEntity != null) {
                            tvLanguage.setText("尺寸选择:" + ratioEntity.title);
                            mCropImageView.setAspectRatio(ratioEntity.width, ratioEntity.height);
                        }
                    }
                    break;
            }
        }
    }

    private void showLanguageTips() {
        if (languageTipsDialog == null)
            languageTipsDialog = new LanguageTipsDialog(this);
        languageTipsDialog.show();
    }

    @Override
    public void setPeopleImg(BaiduResult result) {
        if (BeanUtils.isEmpty(fileEntity)) {
            return;
        }

        dismissCommonSubmiDialog();

        // result.foreground holds Base64 image data. It is decoded to a bitmap, saved as a
        // temporary PNG, and its path replaces the original photo path on fileEntity.
        String imgPath = AppFileCacheUtils.saveTempBitmapPng(Base64Utils.stringToBitmap(result.foreground));
        fileEntity.setFilePath(imgPath);

        if (App.fileEntityList.size() == 0) {
            return;
        }

        // insertImgs returns -1 on failure, and then no navigation happens. Otherwise the returned
        // id is turned into a document key for the detail screen.
        long insertDoc = DbDocManager.insertImgs(fileEntity.getType(), false, App.fileEntityList.get(0));
        if(insertDoc!=-1){
            //去预览界面
            CertificateDetailActivity.actionStart(this, DbDocManager.queryDocKey(insertDoc));
        }

    }

    @Override
    public void setAdContent(List<AdContentEntity> data, String type) {
        // Only the "id_photo_video" type requested in onClick is handled. Ad content of any other
        // type is ignored.
        if ("id_photo_video".equals(type)) {
            AdManagerHolder adManagerHolder = new AdManagerHolder();
            adManagerHolder.loadAdAndShow(data, new AdCallbacks() {

                @Override
                public void onClose() {
                    super.onClose();
                    saveData();
                }


                @Override
                public void onFail(int errorCode, String errorMsg, int type) {
                    super.onFail(errorCode, errorMsg, type);
                    saveData();
                }
            });
        }
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        handleErrorAction(errorMessage);
        dismissCommonSubmiDialog();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick(View v) {
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Back presses and the title bar's left button both come here. The activity closes only
        // when the popup is confirmed; cancel leaves the user on the screen.
        AppExtKt.showPopup(this, new PopupHintStrDialog(this,getString(R.string.cut_scan_finish_hint), getString(R.string.common_cancel), getString(R.string.common_clear_img_preview), new PopupHintStrDialog.ProxyClick() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                CutCertificateActivity.super.finish();
            }
        }));
    }
}
