/*
 * Shows one page of a scanned document at a time and lets the user rotate it, re-crop it, save it
 * to the gallery, run accurate OCR on it, delete it, or share it as a PDF or an image. Pages are
 * read from the database by the document's local id into mFileEntityList. The shared field
 * position picks the page that every action uses, and the indicator view changes it. Bottom bar
 * taps go through one switch on the item id, and OCR output is turned into text and passed to a
 * details screen. BRAND_UPDATE events reload the page list, and the activity posts one when it is
 * destroyed.
 */
package com.solvodor.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.android.library.image.IAskImageLoader;
import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.blankj.utilcode.util.ImageUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbCacheManager;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.BottomListBarViewEntity;
import com.solvodor.scanner.entity.DialogLabelEntity;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.entity.PayResultEntity;
import com.solvodor.scanner.entity.StatisticsEntity;
import com.solvodor.scanner.entity.UserSurplusCountEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.solvodor.scanner.ui.pdf.PDFPreviewActivity;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.BitmapUtils;
import com.solvodor.scanner.utils.DocExtKt;
import com.solvodor.scanner.utils.ShareUtils;
import com.solvodor.scanner.widgets.BottomListBarView;
import com.solvodor.scanner.widgets.PhotoIndicatorView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.dialog.BottomListDialog;
import com.solvodor.scanner.widgets.dialog.PopupHintStrDialog;
import com.solvodor.scanner.widgets.dialog.VipAdDialog;
import com.zyhd.library.ad.AdCallbacks;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the scan-details view for HomePresenter and as the title bar's click listener; the right
 * title button opens the share dialog.
 */
public class DocsPhotoEditActivity extends BaseActivity implements HomeContract.ScanDetailsView, TitleBarView.TitleBarClickListener {


    private HomeContract.Presenter mPresenter;

    public static void actionStart(Activity activity) {
    }

    /**
     * Pages of the current document in ascending order as returned by DbNewFilemanager.
     * loadNewListData replaces this list, so any reference held elsewhere can go stale after a
     * delete or reload.
     */
    private List<NewFileEntity> mFileEntityList;

    private TitleBarView mTitle_bar;
    private DocEntity docEntity;
    /**
     * Index into mFileEntityList of the page on screen. It comes from the launching intent and is
     * then updated by the indicator's onTabIndex callback.
     */
    private int position;
    private int ratate;
    private PhotoView iv_photo;
    private BottomListBarView mBottomView;
    private ArrayList<BottomListBarViewEntity> mBottomListBarViewEntities;
    private PhotoIndicatorView mPivView;
    private DbCacheManager<StatisticsEntity> dbCacheManager;
    private StringBuilder builder;
    private VipAdDialog vipAdDialog;

    // 识别默认参数
    private String languageType = "CHN_ENG";

    /**
     * Entry point used by other screens: logs an analytics event, then passes the starting page
     * index and the parcelable document through intent extras read back in initData.
     */
    public static void actionStart(Activity activity, int position, DocEntity docEntity) {
        AppMobclickAgent.onEvent(activity, "File_scans_child");
        Intent intent = new Intent(activity, DocsPhotoEditActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("docEntity", docEntity);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_docs_photo_edit;
    }

    @Override
    protected void initView() {
        new HomePresenter(this);
        iv_photo = findViewById(R.id.iv_photo);
        mBottomView = findViewById(R.id.bottom_view);
        mPivView = findViewById(R.id.piv_view);
        mTitleBar.setRightDrawable(R.mipmap.icon_common_white_share);
        mTitleBar.setTitleBarClickListener(this);
        builder = new StringBuilder();
        mFileEntityList = new ArrayList<>();
        initDialog();
        dbCacheManager = new DbCacheManager<>();
        initBottomView();
    }

    /**
     * Item ids 1 to 5 are the keys the click switch below uses, so an id changed here must also
     * change there. updateTipNum relies on the OCR item being at list index 3.
     */
    private void initBottomView() {
        mBottomListBarViewEntities = new ArrayList<>();
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(1, R.mipmap.icon_rotate_black, getString(R.string.common_rotate)));
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(2, R.mipmap.once_again, getString(R.string.common_reset_clip)));
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(3, R.mipmap.save_photo, getString(R.string.common_to_photos), true, true));
        // The last argument is the VIP literacy count shown as a badge on the OCR item;
        // updateTipNum refreshes it later.
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(4, R.mipmap.icon_photo_discern, getString(R.string.common_high_recognition), true, true, DocExtKt.getVipFunctionConfig().getLiteracy()));
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(5, R.mipmap.delete_photo, getString(R.string.common_delete), false, true));
        mBottomView.setAdapterData(mBottomListBarViewEntities);
        mBottomView.setProxyClick(new BottomListBarView.ProxyClick() {
            @Override
            public void onItemClick(BottomListBarViewEntity barViewEntity) {
                // Guards every action. The list stays empty when initData found no document or the
                // query returned no pages, and then taps do nothing.
                if (BeanUtils.isEmpty(mFileEntityList)) {
                    return;
                }
                final NewFileEntity newFileEntity = mFileEntityList.get(position);
                if (TextUtils.isEmpty(newFileEntity.getFilePath())) {
                    return;
                }
                // The switch cases match the ids assigned in initBottomView.
                switch (barViewEntity.getId()) {
                    case 1:
                        Bitmap bitmap = ImageUtils.getBitmap(newFileEntity.getFilePath());
                        // Rotates a quarter turn clockwise about the bitmap centre; the final true
                        // lets ImageUtils recycle the source bitmap. For a 400x300 image the pivot
                        // is (200, 150) and the result is 300x400.
                        Bitmap bitmap1 = ImageUtils.rotate(bitmap, 90, ((float) bitmap.getWidth()) / 2f, ((float) bitmap.getHeight()) / 2f, true);
                        // The rotated image is saved as a new cache file. The entity's path is
                        // pointed at it and stored in the database, so the rotation persists and
                        // later actions read the rotated file.
                        String use = AppFileCacheUtils.saveUseBitmap(bitmap1);
                        if (!bitmap1.isRecycled()) {
                            bitmap1.recycle();
                        }
                        newFileEntity.setFilePath(use);
                        DbNewFilemanager.updateData(newFileEntity);
                        setPhotoPerview();
                        break;
                    case 2:
                        OnceAgainActivity.actionStart(DocsPhotoEditActivity.this, position, docEntity);
                        break;
                    case 3:
                        AppMobclickAgent.onEvent(DocsPhotoEditActivity.this, "File_scans_child_delete_album");
                        // 是否开启vip
                        if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()) {
                            LanguageActivityManager.buyVipActivityStart(DocsPhotoEditActivity.this);
                            return;
                        }
                        showCommonSubmitDialog(getString(R.string.common_save_img_hint));
                        // Decoding and writing to the album run off the main thread; the progress
                        // dialog opened just above is closed on the UI thread when the work ends,
                        // even if decoding returned null.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                final Bitmap bitmap = BitmapUtils.getBitmap(mFileEntityList.get(position).getFilePath());
                                if (bitmap != null) {
                                    // The album file name is the current time in milliseconds, so
                                    // repeated saves of the same page get different names.
                                    BitmapUtils.saveBitmapAlbum(DocsPhotoEditActivity.this, bitmap, "" + System.currentTimeMillis());
                                    bitmap.recycle();
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppMobclickAgent.onEvent(DocsPhotoEditActivity.this, "File_scans_child_delete_album_successfully");
                                        dismissCommonSubmiDialog();
                                    }
                                });
                            }
                        }.start();
                        break;
                    case 4:
                        // 检测登录
                        if (!AppExtKt.checkUserLogin(true)) {
                            return;
                        }
                        // 检测vip是否有效
                        if (AppExtKt.checkUserVip(false)) {
                            // A valid VIP runs recognition at once. Otherwise the user gets a
                            // toast and the purchase screen opened with the "accurate_" tag.
                            identifyImg();
                        } else {
                            ToastHelper.showDefaultToast(getString(R.string.common_not_free_count_hint));
                            LanguageActivityManager.buyVipActivityStart(DocsPhotoEditActivity.this, "accurate_");
                        }
                        break;
                    case 5:
                        AppMobclickAgent.onEvent(DocsPhotoEditActivity.this, "File_scans_child_delete");
                        AppExtKt.showPopup(DocsPhotoEditActivity.this, new PopupHintStrDialog(DocsPhotoEditActivity.this,
                                getString(R.string.common_delete_index_photo),
                                getString(R.string.common_cancel),
                                getString(R.string.common_delete),
                                new PopupHintStrDialog.ProxyClick() {
                                    @Override
                                    public void confirm() {
                                        // Deleting the only page deletes the whole document and
                                        // closes the screen. Otherwise just this page is removed
                                        // and the list is reloaded.
                                        if (mFileEntityList.size() == 1) {
                                            DbDocManager.deleteStatusKey(docEntity.getLocalId(), false);
                                            finish();
                                        } else {
                                            DbNewFilemanager.deleteStatusKey(false, newFileEntity);
                                            loadNewListData();
                                        }
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                }));
                        break;
                }
            }
        });

    }

    @Override
    protected void initData() {
        // getExtras() is used without a null check, so this activity must be started with extras,
        // as actionStart does.
        position = getIntent().getExtras().getInt("position");
        docEntity = getIntent().getParcelableExtra("docEntity");
        // Without a document the list is never loaded, so the bottom bar guards turn every action
        // into a no-op.
        if (docEntity == null) {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            return;
        }
        loadNewListData();
    }

    private void loadNewListData() {
        mFileEntityList = DbNewFilemanager.queryAscNewFiles(docEntity.getLocalId());
        if (BeanUtils.isEmpty(mFileEntityList)) {
            return;
        }
        // The indicator gets the page count and the current index. Its onTabIndex callback is the
        // path by which position and the displayed photo change.
        mPivView.setData(mFileEntityList.size(), position, new PhotoIndicatorView.ProxyClick() {
            @Override
            public void onTabIndex(int index) {
                position = index;
                setPhotoPerview();
            }

            @Override
            public void onOldTabIndex(int oldIndex) {

            }
        });
    }

    private void setPhotoPerview() {
        // Stops an out-of-range index, such as a position past the end after a delete shortened
        // the list, from reaching get().
        if (position < 0 || position > mFileEntityList.size() - 1) {
            return;
        }

        // The preview shows the entity's photo image, which the loader fetches into the PhotoView.
        IAskImageLoader.displayImage(DocsPhotoEditActivity.this, mFileEntityList.get(position).getPhotoImg(), iv_photo);
    }


    private void rotateBitmap() {
        if (ratate >= 270) {
            ratate = 0;
        } else {
            ratate = ratate + 90;
        }
    }

    @Override
    public void resultData(PayResultEntity resultEntity) {

    }

    @Override
    public void setReportUseScan() {

    }

    @Override
    public void setAdContent(List<AdContentEntity> list, String adPositioCode) {
        // Only the accurate-OCR video slot is handled. An empty ad list starts recognition right
        // away; otherwise recognition starts when the ad is closed.
        if ("photo_literacy_accurate_video".equals(adPositioCode)) {
            if (BeanUtils.isEmpty(list)) {
                identifyImg();
                return;
            }
            AdManagerHolder adManagerHolder = new AdManagerHolder();
            adManagerHolder.loadAdAndShow(list, new AdCallbacks() {
                @Override
                public void onClose() {
                    super.onClose();
                    identifyImg();
                }
            });
        }
    }


    @Override
    public void setFunctionUse() {
        // Called after usage is reported, so the OCR badge count is re-read and redrawn.
        updateTipNum();
    }

    @Override
    public void setUserSurplusCount(UserSurplusCountEntity resultEntity) {

    }


    /**
     * Labels of the share dialog, filled once by initDialog; their order gives the pos values
     * handled in showShareDialog.
     */
    private List<DialogLabelEntity> dialogLabelEntities = new ArrayList<>();
    private BottomListDialog bottomListDialog;


    @Override
    public void setDataPrice(MemberEntity memberEntityResultEntity) {
    }

    @Override
    public void setErrorMessage(ErrorMessage message) {
        handleErrorAction(message);
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }


    private void initDialog() {
        // Index 0 is the PDF option, 1 the JPG option, and 2 cancel, which only dismisses the
        // dialog.
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_pdf), false, false));
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_jpg), true, false));
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.common_cancel)));
    }


    private void showShareDialog() {
        // The dialog is built once and reused. Its listener reads position when tapped, so it
        // always uses the page shown at that moment.
        if (bottomListDialog == null) {
            bottomListDialog = new BottomListDialog(this, dialogLabelEntities, "scanner_detail_video");
            bottomListDialog.setTitle(getString(R.string.common_share_type));
            bottomListDialog.setDialogBottomListener((entity, pos) -> {
                NewFileEntity newFileEntity = mFileEntityList.get(position);
                if (BeanUtils.isEmpty(newFileEntity)) return;
                // Option 0 opens the PDF preview with a one-page list holding the current page;
                // option 1 shares the image file directly.
                if (pos == 0) {
                    AppMobclickAgent.onEvent(this, "File_scans_child_delete_share_JPG");
                    List<NewFileEntity> list = new ArrayList<>();
                    list.add(newFileEntity);
                    PDFPreviewActivity.actionStart(DocsPhotoEditActivity.this, list, docEntity.getLocalId());
                } else if (pos == 1) {
                    String filePath = newFileEntity.getFilePath();
                    AppMobclickAgent.onEvent(this, "File_scans_child_delete_share_JPG");
                    ShareUtils.sharePic(DocsPhotoEditActivity.this, Arrays.asList(filePath), "image/*");
                }
                // Runs for every option, cancel included.
                bottomListDialog.dismiss();
            });
        }
        bottomListDialog.show();

    }


    private void identifyImg() {
        showCommonSubmitDialog(getString(R.string.common_loading));
        // The path is taken before the async call, so the result is matched to this file even if
        // the user switches pages meanwhile.
        String filePath = mFileEntityList.get(position).getFilePath();
        // 调用高精度文字识别服务
        GeneralBasicParams param = new GeneralBasicParams();
        // Asks the OCR SDK to detect text orientation, so rotated pages can still be recognised.
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));
        param.setLanguageType(languageType);
        OCR.getInstance(this).recognizeAccurateBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                // Reports one use of the function to the presenter before the text is built; the
                // view's setFunctionUse callback then refreshes the badge.
                mPresenter.setFunctionUse(1);
                loadResult(true, result, filePath);
            }

            @Override
            public void onError(OCRError error) {
                // On failure only the progress dialog is closed and a toast is shown; no usage is
                // reported.
                dismissCommonSubmiDialog();
                ToastHelper.showDefaultToast(getString(R.string.toast_failure_recognition));
            }
        });
    }


    private void loadResult(boolean isAccurate, GeneralResult result, String filePath) {
        dismissCommonSubmiDialog();
        StringBuilder sb = new StringBuilder();
        List<WordSimple> wordSimpleList = result.getWordList();
        // Joins the recognised words, adding a line break after any word whose last character is
        // punctuation in the set below. For example "Hello," then "world" gives "Hello,\nworld".
        for (WordSimple wordSimple : wordSimpleList) {
            sb.append(wordSimple.getWords());
            if (Pattern.matches("[`~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]", sb.substring(sb.length() - 1))) {
                sb.append("\n");
            }
        }
        // If no text was recognised, the user is told and nothing is stored.
        if (StringUtils.isEmpty(sb.toString())) {
            ToastHelper.showDefaultToast(getString(R.string.toast_no_content_recognition));
            return;
        }
        NewFileEntity newFileEntity = null;
        // Looks up the page by file path, not by position, because the user may have moved to
        // another page while recognition ran.
        for (NewFileEntity entity : mFileEntityList) {
            if (filePath.equals(entity.getFilePath())) {
                newFileEntity = entity;
                break;
            }
        }
        if (newFileEntity == null) {
            return;
        }
        // The OCR text is set on the in-memory entity that is passed to the details screen.
        newFileEntity.setOcrResult(sb.toString());
        LiteracyDetailsActivity.actionStart(DocsPhotoEditActivity.this, newFileEntity, false, true);
    }

    /*
     *  EventBus 接收消息处理
     * */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        // Reloads the page list when a BRAND_UPDATE arrives, for example after the page is
        // re-cropped elsewhere.
        if (eventMessage.getCode() == Constants.EventCode.BRAND_UPDATE) {
            loadNewListData();
        }
    }

    /*
     *   头部相关的点击处理
     * */
    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick(View view) {
        AppMobclickAgent.onEvent(this, "File_scans_child_delete_share");
        showShareDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells other subscribers that document data may have changed, so they refresh on return.
        EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge on each resume, so a count that changed on another screen, such as
        // after buying VIP, is shown.
        updateTipNum();
    }


    private void updateTipNum() {
        // Checks that the list exists and holds at least five items before touching index 3, which
        // would fail if called before initBottomView.
        if (mBottomListBarViewEntities != null && mBottomListBarViewEntities.size() >= 5) {
            mBottomListBarViewEntities.get(3).setVipTipNum(DocExtKt.getVipFunctionConfig().getLiteracy());
            mBottomView.notifyData();
        }
    }
}
