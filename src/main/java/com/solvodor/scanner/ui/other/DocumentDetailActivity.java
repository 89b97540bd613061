/*
 * Shows one scanned certificate document, laid out as one or two page images, and lets the user
 * add a text watermark over it, save the rendered layout to the photo album, or share it as a PDF
 * or a JPG. Intent extras feed initData, which sizes the image views by document type, loads the
 * images and the stored watermark text, and then builds the bottom action bar. Save, share and
 * watermark actions need VIP status, a document already unlocked, or a remaining purchased use,
 * which checkIsBuyCountDoc spends. Presenter callbacks deliver prices, the remaining count, ads
 * and order results, and onResume uses that state to continue a pending purchase.
 */
package com.solvodor.scanner.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.DpPxUtil;
import com.android.library.utils.FileUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DaoManager;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.BottomListBarViewEntity;
import com.solvodor.scanner.entity.DialogLabelEntity;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.entity.PayResultEntity;
import com.solvodor.scanner.entity.UserSurplusCountEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.ui.xpop.CommonBuyCountHintDialog;
import com.solvodor.scanner.ui.xpop.CommonBuyTypeCountDialog;
import com.solvodor.scanner.ui.xpop.PayStoreCountDialog;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.BitmapUtils;
import com.solvodor.scanner.utils.GlideSaveHelper;
import com.solvodor.scanner.utils.PdfManager;
import com.solvodor.scanner.widgets.BottomListBarView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.Watermark;
import com.solvodor.scanner.widgets.dialog.AddWatermarkDialog;
import com.solvodor.scanner.widgets.dialog.BottomListDialog;
import com.solvodor.scanner.widgets.dialog.FileRenameDialog;
import com.solvodor.scanner.widgets.dialog.SaveFileDialog;
import com.itextpdf.text.PageSize;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zyhd.library.ad.AdCallbacks;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

public class DocumentDetailActivity extends BaseActivity implements HomeContract.ScanDetailsView, TitleBarView.TitleBarClickListener, GlideSaveHelper.OnSaveListener {

    private static final int REQUEST_CODE_WATERMARK = 1;

    /**
     * Both views sit inside layoutImage, so they are part of the bitmap captured for saving and
     * sharing; ivBg2 shows the second page and is visible only for two-sided document types.
     */
    private RoundedImageView ivBg, ivBg2;
    /**
     * Container whose child at index 0 is taken to be the image content and whose child at index
     * 1, when present, is the watermark overlay added by setWaterMark.
     */
    private RelativeLayout layoutImage;
    private FrameLayout mFragmentAd;
    private String watermarkPath;
    private String customWatermarkPath;
    private ArrayList<BottomListBarViewEntity> mBottomListBarViewEntities;
    private BottomListBarView bottomView;
    private RelativeLayout layoutCenter;

    private DocEntity docEntity;
    private BottomListDialog bottomListDialog;
    private List<DialogLabelEntity> dialogLabelEntities = new ArrayList<>();
    private SaveFileDialog saveFileDialog;
    private FileRenameDialog fileRenameDialog;
    private boolean isSave = false;
    /**
     * Files of docEntity, re-read from the database in initImage; index 0 holds the watermark text
     * that updataWaterMark stores.
     */
    private List<NewFileEntity> mFiles;
    private ImageView ivQrCode;
    private TextView tvRemaining;
    /**
     * Only assigned in setPresenter, so the HomePresenter built in initView must register itself
     * before initData requests prices, counts and ads.
     */
    private HomeContract.Presenter mPresenter;
    private AddWatermarkDialog addWatermarkDialog;
    /**
     * An empty string means no watermark; any other value is the text drawn over the image, and it
     * also decides the initial state of the add/remove watermark toggle.
     */
    private String watermarkStr = "";
    /**
     * Remaining purchased uses reported by the server; checkIsBuyCountDoc lowers it locally by one
     * per unlocked document until setUserSurplusCount replaces it with the server value.
     */
    private int mRechargeCount;
    private CommonBuyCountHintDialog mCommonBuyCountHintDialog;
    private CommonBuyTypeCountDialog mCommonBuyTypeCountDialog;
    private MemberEntity mMemberEntity;
    /**
     * Order number from the count purchase dialog; while it is not empty, each onResume asks the
     * presenter for that order's state.
     */
    private String orderNo;
    /**
     * Set when the user is sent to the VIP purchase screen, so that the next onResume can offer
     * the cheaper per-use purchase instead.
     */
    private boolean isToMemberActivity = false;
    /**
     * Defaults to true when the extra is missing, matching the one-argument actionStart.
     */
    private boolean isCreate;


    public static void actionStart(Activity activity, DocEntity mDocEntity) {
        actionStart(activity, mDocEntity, true);
    }

    /**
     * Passes the document as a Parcelable extra; isCreate false opens an existing document without
     * closing the capture screens or posting the update event.
     */
    public static void actionStart(Activity activity, DocEntity mDocEntity, boolean isCreate) {
        Intent intent = new Intent(activity, DocumentDetailActivity.class);
        intent.putExtra("docEntity", mDocEntity);
        intent.putExtra("isCreate", isCreate);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The loading dialog shown here is dismissed at the end of metricsImg, which runs once the
        // views are sized and before the images finish loading.
        showCommonSubmitDialog("图片生成中");
        new HomePresenter(this);
        ivBg = (RoundedImageView) findViewById(R.id.iv_image);
        mFragmentAd = (FrameLayout) findViewById(R.id.mFragment_ad);
        layoutImage = (RelativeLayout) findViewById(R.id.layout_image);
        ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
        ivBg2 = (RoundedImageView) findViewById(R.id.iv_image2);
        layoutCenter = (RelativeLayout) findViewById(R.id.layout_center);
        bottomView = (BottomListBarView) findViewById(R.id.bottom_view);
        tvRemaining = (TextView) findViewById(R.id.tv_remaining_repair_times);
        mTitleBar.setTitleBarClickListener(this);
        initDialog();


    }

    /**
     * Must run after initImage, because the watermark entry's toggle starts in its remove state
     * only when watermarkStr is already non-empty.
     */
    private void initBottomView() {
        mBottomListBarViewEntities = new ArrayList<>();
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(1, R.mipmap.icon_add_watermark, this.getString(R.string.common_watermark_add), true, true, false, R.mipmap.icon_remove_watermark, this.getString(R.string.common_watermark_remove), !TextUtils.isEmpty(watermarkStr)));
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(2, R.mipmap.save_photo, this.getString(R.string.common_to_photos), true, true));
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(3, R.mipmap.icon_share_black, this.getString(R.string.common_share)));
        bottomView.setAdapterData(mBottomListBarViewEntities);
        bottomView.setProxyClick(new BottomListBarView.ProxyClick() {

            @Override
            public void onItemClick(BottomListBarViewEntity item) {
                // Ids 1, 2 and 3 are the watermark toggle, save to album and share entries added
                // above.
                switch (item.getId()) {
                    case 1:
                        // The event is logged only when the toggle is not in its remove state,
                        // that is when the user is about to add a watermark.
                        if (!item.getDownSelect()) {
                            AppExtKt.AppMobclickAgent("Certificate_scan_watermark");
                        }
                        // The VIP check comes first, so a VIP user never spends a purchased use;
                        // for other users checkIsBuyCountDoc may spend one and return true.
                        if (!AppExtKt.checkUserVip(false) && !checkIsBuyCountDoc()) {
                            isToMemberActivity = true;
                            LanguageActivityManager.buyVipActivityStart(DocumentDetailActivity.this);
                            return;
                        }
                        // The watermark is tied to the first file, so nothing happens for a
                        // document with no files.
                        if (mFiles != null && !mFiles.isEmpty() && mFiles.get(0) != null) {
                            if (TextUtils.isEmpty(watermarkStr)) {
                                showAddWatermarkDialog();
                            } else {
                                removeWatermark();
                            }
                            // When the add branch ran, watermarkStr is still empty here, so the
                            // real save of new text happens in the dialog's doConfirm; after
                            // removal this writes the empty string to the first file.
                            updataWaterMark();
                        }
                        break;
                    case 2:
                        AppExtKt.AppMobclickAgent("Certificate_scan_share");
                        if (!AppExtKt.checkUserVip(false) && !checkIsBuyCountDoc()) {
                            isToMemberActivity = true;
                            AppExtKt.AppMobclickAgent("Certificate_scan_save_album");
                            LanguageActivityManager.buyVipActivityStart(DocumentDetailActivity.this, "Certificate_");
                            return;
                        }
                        // Captures the whole layoutImage, so the saved picture contains both page
                        // images and any watermark overlay.
                        Bitmap viewBitmap = BitmapUtils.getViewBitmap(layoutImage);
                        BitmapUtils.saveBitmapAlbum(DocumentDetailActivity.this, viewBitmap, docEntity.getName());
                        break;
                    case 3:
                        AppExtKt.AppMobclickAgent("Certificate_scan_save_album");
                        // Sharing asks only for login here; the VIP or count check follows inside
                        // showBottomDialog.
                        if (!UserModeConfig.getInstance().isLogin()) {
                            LanguageActivityManager.loginActivityStart(DocumentDetailActivity.this);
                            return;
                        }
                        showBottomDialog();
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_document_detail;
    }

    @Override
    protected void initData() {
        AppExtKt.AppMobclickAgent("Certificate_scan_details");
        docEntity = getIntent().getParcelableExtra("docEntity");
        isCreate = getIntent().getBooleanExtra("isCreate",true);
        if (docEntity == null) return;
        if(isCreate) {
            EventBus.getDefault().post(new EventMessage(Constants.EventCode.BRAND_UPDATE));
            ActivityUtils.finishActivity(CutScanActivity.class);
            ActivityUtils.finishActivity(CameraActivity.class);
        }
        mTitleBar.setTitle(docEntity.getName());
        mTitleBar.showTitleImage(R.mipmap.tianxie);
        mTitleBar.setTitleOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog();
            }
        });
        metricsImg();
        refreshData();
        initBottomView();

        getCountPriceMessage();
        getConverterCount();

    }


    /**
     * A missing file ends silently, and the chooser starts only if some app can handle the send
     * intent.
     */
    private void sharePic(Context context, String path, String type) {
        File file = new File(path);
        if (!file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, "com.solvodor.scanner.fileprovider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            Uri uri = Uri.fromFile(file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        intent.setType(type);//此处可发送多种文件
        Intent chooser = Intent.createChooser(intent, "Here is the title of Select box");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        }
    }

    /**
     * The dialog and its listener are built once and reused on every later title tap.
     */
    private void showRenameDialog() {

        if (fileRenameDialog == null) {
            fileRenameDialog = new FileRenameDialog(this);
            fileRenameDialog.setOnDialogRenameListener(new FileRenameDialog.OnDialogRenameListener() {
                @Override
                public void doConfirm(String name) {
                    // Any document already using the name, including this one when its name is
                    // unchanged, rejects the rename and keeps the dialog open.
                    List<DocEntity> mDocEntityList = DbDocManager.queryDocByName(name);
                    if (mDocEntityList.size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                    } else {
                        docEntity.setName(name);
                        DbDocManager.updateData(docEntity, 2);
                        mTitleBar.setTitle(name);
                        ToastHelper.showDefaultToast(getString(R.string.common_edit_success));
                        fileRenameDialog.dismiss();
                    }

                }
            });
        }
        fileRenameDialog.show();
    }

    /**
     * Marks this document as unlocked by a purchased use and writes it to the database, so later
     * checks on it pass without spending another use.
     */
    private void setCountBuyDoc() {
        docEntity.setUser_id("root");
        DaoManager.getInstance().getDaoSession().getDocEntityDao().updateInTx(docEntity);
    }

    // A document marked "root" has already been unlocked with a purchased use
    private boolean checkIsBuyCountDoc() {
        // Only an empty user id can spend a use; a non-empty id other than "root" always returns
        // false.
        if (!TextUtils.isEmpty(docEntity.getUser_id()) && docEntity.getUser_id().equals("root")) {
            return true;
        }
        // Example: with mRechargeCount 3 and an empty user id, the use is reported to the server,
        // the document is marked "root", the count drops to 2 and the label shows 2; a second
        // action on the same document takes the first branch and spends nothing.
        if (TextUtils.isEmpty(docEntity.getUser_id()) && mRechargeCount != 0) {
            mPresenter.reportUseScan();
            setCountBuyDoc();
            mRechargeCount--;
            updataCount();
            return true;
        }
        return false;
    }


    /**
     * 根据路径生成PDF文件
     *
     * @param photoPath
     */
    public String createPdf(String photoPath) {
        // Returns null for a null path or a file that does not exist; otherwise builds a single A4
        // page from the image in the app's pdf folder under a name made of "scanner_" and the
        // current time in milliseconds.
        if (photoPath == null) {
            return null;
        }

        if (!FileUtils.isFileExist(photoPath)) {
            return null;
        }

        String baseFilePath = FileUtils.getBaseFilePath(DocumentDetailActivity.this, "pdf");
        FileUtils.createDir(baseFilePath);
        String fileName = "scanner_" + System.currentTimeMillis() + ".pdf";

        String resultPdfPath = baseFilePath + File.separator + fileName;

        PdfManager.Pdf(PageSize.A4, Arrays.asList(photoPath), resultPdfPath);


        return resultPdfPath;
    }


    /**
     * The three entries are share as PDF, share as JPG and cancel; their order gives the positions
     * 0, 1 and 2 handled in showBottomDialog.
     */
    private void initDialog() {
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), this.getString(R.string.share_pdf), true, true));
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), this.getString(R.string.share_jpg), true, true));
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), this.getString(R.string.common_cancel), false, false));
    }

    private void showBottomDialog() {
        // checkIsBuyCountDoc is evaluated before the VIP check, so it can spend a use here; once
        // the document is unlocked by a count, the VIP marks on the two share entries are hidden.
        if (checkIsBuyCountDoc() && !AppExtKt.checkUserVip(false)) {
            dialogLabelEntities.get(0).setShowVip(false);
            dialogLabelEntities.get(1).setShowVip(false);
        }
        if (bottomListDialog == null) {
            bottomListDialog = new BottomListDialog(this, dialogLabelEntities, "certificate_detail_video");
            bottomListDialog.setTitle(getString(R.string.common_share_type));
            bottomListDialog.setGoToMemberActivityListener(() -> isToMemberActivity = true);
            bottomListDialog.setDialogBottomListener((string, position) -> {

                // The layout is captured again at every tap, so the shared file reflects the
                // current watermark; position 2, cancel, only closes the dialog.
                String imagePath = AppFileCacheUtils.saveTempBitmap(BitmapUtils.getViewBitmap(layoutImage));
                if (position == 0) {
                    AppExtKt.AppMobclickAgent("Certificate_scan_pdf_share");
                    // The PDF is built from the temporary JPG and sent with a wildcard type so any
                    // receiving app can take it.
                    sharePic(DocumentDetailActivity.this, createPdf(imagePath), "*/*");
                } else if (position == 1) {
                    AppExtKt.AppMobclickAgent("Certificate_scan_jpg_share");
                    sharePic(DocumentDetailActivity.this, imagePath, "image/*");
                }

                bottomListDialog.dismiss();

            });

        }
        // The count purchase hint is closed first so it does not stay over the share dialog.
        if (mCommonBuyCountHintDialog != null && mCommonBuyCountHintDialog.isShow()) {
            mCommonBuyCountHintDialog.dismiss();
            mCommonBuyCountHintDialog = null;
        }
        bottomListDialog.show();
    }

    @Override
    public void setAdContent(List<AdContentEntity> adContentEntityList, String tag) {
        if (BeanUtils.isEmpty(adContentEntityList)) {
            return;
        }
        if ("certificate_detail_banner".equals(tag)) {
            new AdManagerHolder().loadAdAndShow(adContentEntityList, mFragmentAd);
        } else if ("certificate_detail_video".equals(tag)) {
            new AdManagerHolder().loadAdAndShow(adContentEntityList, new AdCallbacks() {
                @Override
                public void onClose() {
                    super.onClose();
                    MainActivity.actionStart(DocumentDetailActivity.this);
                    finish();
                }

                @Override
                public void onFail(int code, String msg, int placeId) {
                    super.onFail(code, msg, placeId);
                    MainActivity.actionStart(DocumentDetailActivity.this);
                    finish();
                }
            });
        }
    }

    @Override
    public void setFunctionUse() {

    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage error) {
        handleErrorAction(error);
    }

    @Override
    public void setReportUseScan() {

    }


    /**
     * The DAO session is attached and the cached file list reset so getFiles reads the current
     * rows instead of a stale list.
     */
    private void initImage() {
        docEntity.__setDaoSession(DaoManager.getInstance().getDaoSession());
        docEntity.resetFiles();
        mFiles = docEntity.getFiles();
        if (BeanUtils.isEmpty(mFiles)) {
            return;
        }
        NewFileEntity mNewFileEntity = mFiles.get(0);
        // A VIP user sees the stored text, or none when it is null; any other user always gets the
        // fixed text, whatever is stored.
        if (AppExtKt.checkUserVip(false)) {
            if (mNewFileEntity.getWaterMarkText() != null) {
                watermarkStr = mNewFileEntity.getWaterMarkText();
            } else {
                watermarkStr = "";
            }
        } else {
            watermarkStr = "扫描仪全能王创建";
        }
        // the stored or fixed text is drawn once the image has its size, as after the add dialog
        layoutImage.post(() -> setWaterMark(layoutImage.getMeasuredWidth(), layoutImage.getMeasuredHeight()));


        // The first file goes to ivBg and every later one to ivBg2, so with more than two files
        // the last one is what ivBg2 shows.
        for (int i = 0; i < mFiles.size(); i++) {
            NewFileEntity file = mFiles.get(i);
            // Paths containing "http" are downloaded through GlideSaveHelper, which reports back
            // through onSave; other paths are decoded from local storage.
            if (file.getPhotoImg().contains("http")) {
                GlideSaveHelper.savePicture(DocumentDetailActivity.this, file.getPhotoImg(), i == 0 ? ivBg : ivBg2, file.getLocalId(), DocumentDetailActivity.this);
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPhotoImg());
                Bitmap rotated = AppExtKt.checkPhotoOrientation(bitmap, getPhotoOrientation());
                // A file that cannot be decoded or rotated stops the loop, so later files are not
                // shown.
                if (rotated == null) {
                    return;
                }
                if (i == 0) {
                    ivBg.setImageBitmap(rotated);
                } else {
                    ivBg2.setImageBitmap(rotated);
                }
            }

        }

    }

    @Override
    public void onSave(String localId) {
    }

    /**
     * Types 5, 9 and 10 are the two-image layouts in metricsImg; they get orientation 1, all other
     * types 2.
     */
    private int getPhotoOrientation() {
        int type = docEntity.getType();
        if (type == 5 || type == 9 || type == 10) {
            return 1;
        }
        return 2;
    }

    @Override
    public void rightClick(View view) {
    }

    @Override
    public void onBackPressed() {
        leftClick();
    }

    @Override
    public void leftClick() {
        finish();
    }

    /**
     * Sizes are given in dp and converted to pixels with AutoSizeUtils, so the ratios stay the
     * same across screen densities.
     */
    private void setViewParams(View view, float width, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = AutoSizeUtils.dp2px(this, width);
        layoutParams.height = AutoSizeUtils.dp2px(this, height);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Corners start at 0 and only types 5 and 10 round them; types not listed in the switch keep
     * the layout's own sizes and ivBg2 visibility.
     */
    private void metricsImg() {

        ivBg.setCornerRadius(AutoSizeUtils.dp2px(this, 0));
        ivBg2.setCornerRadius(AutoSizeUtils.dp2px(this, 0));

        switch (docEntity.getType()) {
            case 5:
            // Two images of 145 by 91.3 dp each, a width to height ratio of about 1.59, side by
            // side or stacked as the layout decides.
            case 10:
                ivBg.setCornerRadius(AutoSizeUtils.dp2px(this, 4));
                ivBg2.setCornerRadius(AutoSizeUtils.dp2px(this, 4));
                ivBg2.setVisibility(View.VISIBLE);
                setViewParams(ivBg, 145, 91.3f);
                setViewParams(ivBg2, 145, 91.3f);
                break;
            case 6:
                ivBg2.setVisibility(View.GONE);
                setViewParams(ivBg, 190, 276.5f);
                break;
            case 7:
                ivBg2.setVisibility(View.GONE);
                setViewParams(ivBg, 190, 270.15f);
                break;
            case 8:
                ivBg2.setVisibility(View.GONE);
                setViewParams(ivBg, 125, 366.9f);
                break;
            // Type 9 uses two wide 278.85 by 95 dp images without rounded corners.
            case 9:
                ivBg2.setVisibility(View.VISIBLE);
                setViewParams(ivBg, 278.85f, 95f);
                setViewParams(ivBg2, 278.85f, 95f);
                break;
            case 11:
                ivBg2.setVisibility(View.GONE);
                setViewParams(ivBg, 240, 334.65f);
                break;
            case 12:
                ivBg2.setVisibility(View.GONE);
                setViewParams(ivBg, 326, 461f);
                break;
        }
        dismissCommonSubmiDialog();
    }


    private void refreshData() {
        // The banner request returns through setAdContent with the tag certificate_detail_banner.
        mPresenter.getAdContent("certificate_detail_banner");

        initImage();
        UserModeConfig.getInstance().isVipUser();

    }

    private void setPadding(int left, int up, int right, int down) {
        layoutCenter.setPadding(DpPxUtil.dip2px(this, left), DpPxUtil.dip2px(this, up), DpPxUtil.dip2px(this, right), DpPxUtil.dip2px(this, down));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Order matters: the hint dialog needs the prices already delivered to setDataPrice, the
        // order query picks up a payment made in another screen, and the label reflects the
        // current count.
        isShowBuyCountDialog();
        queryOrder();
        updataCount();
    }

    private void updataCount() {
        // The label is hidden for VIP users and when no uses are left; example, a count of 2 for a
        // non-VIP user shows the label with 2.
        if (!AppExtKt.checkUserVip(false) && mRechargeCount != 0) {
            tvRemaining.setVisibility(View.VISIBLE);
            tvRemaining.setText(String.format("剩余次数:%1$d次", mRechargeCount));
        } else {
            tvRemaining.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the first file only when its stored text differs from watermarkStr; a null stored
     * text with an empty watermarkStr writes nothing, while a non-null stored text with an empty
     * watermarkStr is overwritten with the empty string.
     */
    private void updataWaterMark() {
        if (mFiles.get(0) != null) {
            NewFileEntity mNewFileEntity = mFiles.get(0);
            if (mNewFileEntity.getWaterMarkText() != null || !TextUtils.isEmpty(watermarkStr)) {
                if (mNewFileEntity.getWaterMarkText() != null && !TextUtils.isEmpty(watermarkStr)) {
                    if (!mNewFileEntity.getWaterMarkText().equals(watermarkStr)) {
                        mNewFileEntity.setWaterMarkText(watermarkStr);
                        mNewFileEntity.setUpdateTime(System.currentTimeMillis());
                        DbNewFilemanager.updateSync(mNewFileEntity);
                    }
                } else {
                    mNewFileEntity.setWaterMarkText(watermarkStr);
                    mNewFileEntity.setUpdateTime(System.currentTimeMillis());
                    DbNewFilemanager.updateSync(mNewFileEntity);
                }

            }
        }
    }

    private void showAddWatermarkDialog() {
        if (addWatermarkDialog == null) {
            addWatermarkDialog = new AddWatermarkDialog(this);
            addWatermarkDialog.setOnDialogRenameListener(new AddWatermarkDialog.OnDialogRenameListener() {
                @Override
                public void doConfirm(String name, String color) {
                    watermarkStr = name;
                    updataWaterMark();
                    setWaterMark(layoutImage.getMeasuredWidth(), layoutImage.getMeasuredHeight());
                    addWatermarkDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    // Cancel flips the toggle back, since the bar switched it to its remove state
                    // when it was tapped.
                    if (bottomView != null && mBottomListBarViewEntities.size() > 0) {
                        mBottomListBarViewEntities.get(0).setDownSelect(!mBottomListBarViewEntities.get(0).getDownSelect());
                        bottomView.notifyData();
                    }
                }
            });
        }
        addWatermarkDialog.show();
    }


    private void removeWatermark() {
        // Index 0 is the image content, so only the overlay at index 1 is removed and the images
        // stay.
        if (layoutImage.getChildCount() > 1) {
            layoutImage.removeViewAt(1);
        }
        watermarkStr = "";
    }

    /**
     * Does nothing for an empty text; otherwise any existing overlay is removed first so repeated
     * calls never stack two watermarks.
     */
    private void setWaterMark(int width, int height) {
        LogUtils.i(width + "-" + height);
        if (TextUtils.isEmpty(watermarkStr)) {
            return;
        }
        if (layoutImage.getChildCount() > 1) {
            layoutImage.removeViewAt(1);
        }
        // A mostly transparent light text, 16 in size and rotated -30 degrees, is drawn over the
        // given width and height.
        Watermark.getInstance()
                .setText(watermarkStr)
                .setLayoutParams(width, height)
                .setTextColor(0x22DDDDDD)
                .setTextSize(16)
                .setRotation(-30)
                .show(layoutImage);

    }

    private void isShowBuyCountDialog() {
        // Runs on resume after the user left for the VIP screen and came back still without VIP;
        // isToMemberActivity is cleared only when the dialog is actually built, so if prices have
        // not arrived yet the next resume tries again.
        if (isToMemberActivity && !UserModeConfig.getInstance().isVipUser()) {
            if (null == mCommonBuyCountHintDialog) {
                if (UserModeConfig.getInstance() != null && mMemberEntity != null) {
                    if (mMemberEntity.getPayPrices() != null && mMemberEntity.getPayPrices().size() != 0) {
                        isToMemberActivity = false;
                        // Offers the last entry of the price list; confirming opens the type count
                        // purchase dialog, whose order number is kept for queryOrder.
                        mCommonBuyCountHintDialog = new CommonBuyCountHintDialog(this, docEntity.getType(), mMemberEntity.getPayPrices().get(mMemberEntity.getPayPrices().size() - 1), new CommonBuyCountHintDialog.CommonBuyCountHintCallbark() {
                            @Override
                            public void onClose() {
                                if (mCommonBuyCountHintDialog != null) {
                                    mCommonBuyCountHintDialog.dismiss();
                                    mCommonBuyCountHintDialog = null;
                                }
                            }

                            @Override
                            public void onConfirm() {
                                AppExtKt.AppMobclickAgent("Certificate_number_card_details");
                                mCommonBuyTypeCountDialog = new CommonBuyTypeCountDialog(DocumentDetailActivity.this, mMemberEntity, new CommonBuyTypeCountDialog.CommonBuyTypeCountCallbark() {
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
                                        DocumentDetailActivity.this.orderNo = orderNo;
                                    }
                                }, "Certificate_");
                                AppExtKt.showPopup(DocumentDetailActivity.this, mCommonBuyTypeCountDialog);
                            }
                        });
                        // The hint is placed 85 dp from its anchor; dismissing it clears the field
                        // so a later resume can build a new one.
                        AppExtKt.showPopupBuyCountHint(DocumentDetailActivity.this, AutoSizeUtils.dp2px(DocumentDetailActivity.this, 85), mCommonBuyCountHintDialog, new SimpleCallback() {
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
                                AppExtKt.AppMobclickAgent("Certificate_number_card");
                            }
                        });

                    }
                }
            }
        }
    }

    private void cleanCountInfo() {
        // Both keys are reset to empty strings after a successful purchase.
        SharedPreferencesHelper.put("buy_type_count_info", "");
        SharedPreferencesHelper.put("buy_type_count", "");
    }

    /**
     * Asks for price type 3 of the certificate price scheme; the answer arrives in setDataPrice
     * and is used by isShowBuyCountDialog.
     */
    private void getCountPriceMessage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("priceType", 3);
        params.put("scheme", "certificatePrice");
        mPresenter.getPriceMessage(params);
    }


    private void getConverterCount() {
        // The answer arrives in setUserSurplusCount and replaces mRechargeCount.
        mPresenter.getUserSurplusCount(5);
    }

    @Override
    public void setDataPrice(MemberEntity mMemberEntity) {
        this.mMemberEntity = mMemberEntity;

    }

    @Override
    public void resultData(PayResultEntity entity) {
        if (BeanUtils.isEmpty(entity)) {
            return;
        }
        AppExtKt.showPopup(this, new PayStoreCountDialog(this, entity, new PayStoreCountDialog.PayStoreCountCallbark() {
            @Override
            public void onSucceed() {
                // Clearing orderNo stops later resumes from querying the paid order again, and
                // every purchase dialog still open is closed.
                orderNo = "";
                cleanCountInfo();
                if (bottomListDialog != null) {
                    bottomListDialog.dismiss();
                }
                if (mCommonBuyTypeCountDialog != null) {
                    mCommonBuyTypeCountDialog.dismiss();
                }
                if (mCommonBuyCountHintDialog != null) {
                    mCommonBuyCountHintDialog.dismiss();
                    mCommonBuyCountHintDialog = null;
                }
                getConverterCount();
            }

            @Override
            public void onDismiss() {
                orderNo = "";
                getConverterCount();
            }

            @Override
            public void onRefresh() {
                // Refresh queries the same order again before reloading the count.
                queryOrder();
                getConverterCount();
            }
        }, "Certificate_"));
    }

    @Override
    public void setUserSurplusCount(UserSurplusCountEntity mUserSurplusCountEntity) {
        // The server value replaces the local one, which undoes any difference left by local
        // decrements in checkIsBuyCountDoc.
        mRechargeCount = mUserSurplusCountEntity.getRechargeCount();
        updataCount();
    }


    private void queryOrder() {
        // Nothing is queried when no purchase has been started or after the last one was completed
        // or dismissed.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        mPresenter.queryOrder(orderNo);
    }


}
