/*
 * Shows one scanned document page with an optional tiled text watermark, and lets the user rename
 * it, add or remove the watermark, save it to the album, share it as PDF or JPG, and finish.
 * actionStart passes the document and an isCreate flag as extras; initData reloads the document
 * from the database by its local id, loads the first file's image, and draws the watermark once
 * layout gives the image container a size. The watermark lives only in watermarkStr and the
 * container's second child until the finish button writes it to the first file's record. Ad
 * responses come back through setAdContent, keyed by slot name. A new document is deleted on back
 * unless finish was tapped.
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
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.FileUtils;
import com.android.library.utils.ToastHelper;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.DialogLabelEntity;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.entity.PayResultEntity;
import com.solvodor.scanner.entity.UserSurplusCountEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.BitmapUtils;
import com.solvodor.scanner.utils.GlideSaveHelper;
import com.solvodor.scanner.utils.PdfManager;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.Watermark;
import com.solvodor.scanner.widgets.dialog.AddWatermarkDialog;
import com.solvodor.scanner.widgets.dialog.BottomListDialog;
import com.solvodor.scanner.widgets.dialog.FileRenameDialog;
import com.solvodor.scanner.widgets.dialog.SaveFileDialog;
import com.itextpdf.text.PageSize;
import com.zyhd.library.ad.AdCallbacks;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One class handles button clicks, presenter callbacks and title-bar callbacks; only the ad,
 * presenter and error callbacks of the contract do any work here.
 */
public class ScanDetailActivity extends BaseActivity implements View.OnClickListener, HomeContract.ScanDetailsView, TitleBarView.TitleBarClickListener {
    private static final int REQUEST_CODE_WATERMARK = 1;
    private ImageView ivBg;                 //图片
    private HomeContract.Presenter mPresenter;
    private FrameLayout mFragmentAd;             //广告
    private DocEntity mDocEntity;
    private FileRenameDialog fileRenameDialog;  //重命名
    private BottomListDialog bottomListDialog;    //分享
    private AddWatermarkDialog  addWatermarkDialog;  //水印
    private List<DialogLabelEntity> dialogLabelEntities = new ArrayList<>();
    private SaveFileDialog saveFileDialog;   //保存是提示
    private RelativeLayout layoutImage;
    private TextView tvWatermarkText;
    /**
     * Set only by the finish button; leftClick reads it to decide whether a newly created document
     * is deleted on exit.
     */
    private boolean isSave = false;
    /**
     * An empty string means no watermark. It chooses between the add and remove actions, and its
     * value is what finish stores.
     */
    private String watermarkStr = "";
    /**
     * Defaults to true when the extra is missing, so a document opened without the flag counts as
     * new and is deleted on back.
     */
    private boolean isCreate;    //是否为新创建的文档
    private TitleBarView title_bar;
    /**
     * The two-argument form always marks the document as newly created.
     */
    public static void actionStart(Activity activity, DocEntity mDocEntity) {
        actionStart(activity, mDocEntity, true);
    }
    public static void actionStart(Activity activity, DocEntity mDocEntity, boolean isCreate) {
        Intent intent = new Intent(activity, ScanDetailActivity.class);
        intent.putExtra("docEntity", mDocEntity);
        intent.putExtra("isCreate", isCreate);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_detail;
    }

    @Override
    protected void initView() {
        // mPresenter is assigned only in setPresenter, and initData calls it right away, so it
        // must be set during this construction step.
        new HomePresenter(this);
        ivBg = findViewById(R.id.iv_image);
        mFragmentAd = findViewById(R.id.mFragment_ad);
        layoutImage = findViewById(R.id.layout_image);
        title_bar = findViewById(R.id.title_bar);
        tvWatermarkText = findViewById(R.id.tv_watermark_text);
        findViewById(R.id.layout_share).setOnClickListener(this);
        findViewById(R.id.ll_save_photo).setOnClickListener(this);
        findViewById(R.id.layout_finish).setOnClickListener(this);
        findViewById(R.id.title_bar).setOnClickListener(this);
        findViewById(R.id.layout_watermark).setOnClickListener(this);
        findViewById(R.id.layout_delete_watermark).setOnClickListener(this);
        mTitleBar.setTitleBarClickListener(this);
        mTitleBar.showTitleImage(R.mipmap.tianxie);
        mTitleBar.setTitleColor();
        mTitleBar.setLayoutRighthit();
        // The order of the labels matters: showBottomDialog maps position 0 to PDF, 1 to JPG and 2
        // to cancel.
        initDialog();
    }

    @Override
    protected void initData() {
        // This loading dialog is closed by initImage on failure or by initPhoto once the image is
        // in place.
        showCommonSubmitDialog("");
        // The banner is requested before the document check, so it is asked for even when no
        // document was passed.
        mPresenter.getAdContent("scanner_detail_banner");
        mDocEntity = getIntent().getParcelableExtra("docEntity");
        isCreate = getIntent().getBooleanExtra("isCreate", true);
        // Without a document, the title, rename handler and image are never set up.
        if (mDocEntity == null) {
            return;
        }
        mTitleBar.setTitle(mDocEntity.getName());
        mTitleBar.setTitleOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMobclickAgent.onEvent(ScanDetailActivity.this,"FIle_title");
                showRenameDialog();
            }
        });
        initImage();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_finish:    //完成
                isSave = true;
                AppMobclickAgent.onEvent(this, "Written_save_successfully");
                // Only the first file is used. initImage finishes the activity when the file list
                // is empty, so this line only runs when a file exists.
                NewFileEntity newFileEntity = mDocEntity.getFiles().get(0);
                // Writes only when the text changed. Stored null with empty text writes nothing;
                // stored "A" with "A" writes nothing; stored "A" with "" goes to the else branch
                // and stores ""; stored null with "B" stores "B".
                if (newFileEntity.getWaterMarkText() != null || !TextUtils.isEmpty(watermarkStr)) {
                    if (newFileEntity.getWaterMarkText() != null && !TextUtils.isEmpty(watermarkStr)) {
                        if (!newFileEntity.getWaterMarkText().equals(watermarkStr)) {
                            newFileEntity.setWaterMarkText(watermarkStr);
                            newFileEntity.setUpdateTime(System.currentTimeMillis());
                            DbNewFilemanager.updateSync(newFileEntity);
                        }
                    } else {
                        newFileEntity.setWaterMarkText(watermarkStr);
                        newFileEntity.setUpdateTime(System.currentTimeMillis());
                        DbNewFilemanager.updateSync(newFileEntity);
                    }
                }
                // The save toast, the event post and the return to MainActivity happen in
                // setAdContent, in the onClose callback of this ad slot or at once when it has no ads.
                mPresenter.getAdContent("save_pop_video");

                break;
            case R.id.layout_share:
                AppMobclickAgent.onEvent(this, "FIle_share");
                // Sharing needs a logged-in user; otherwise the login screen opens and no dialog
                // is shown.
                if (!UserModeConfig.getInstance().isLogin()) {
                    LanguageActivityManager.loginActivityStart(this);
                    return;
                }
                showBottomDialog();
                break;
            case R.id.layout_watermark:

                // When VIP gating is on, non-VIP users are sent to purchase instead of changing
                // the watermark.
                if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()) {
                    LanguageActivityManager.buyVipActivityStart(this);
                    return;
                }

                // The same button toggles: it adds a watermark when none is shown and removes the
                // current one otherwise.
                if (TextUtils.isEmpty(watermarkStr)) {
                    AppMobclickAgent.onEvent(this, "File_watermark");
                    showAddWatermarkDialog();
                } else {
                    AppMobclickAgent.onEvent(this, "FIle_watermark_out");
                    removeWatermark();
                }
                break;
            case R.id.ll_save_photo:
                AppMobclickAgent.onEvent(this, "File_album");
                if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()) {
                    LanguageActivityManager.buyVipActivityStart(this);
                    return;
                }
                // The container is rendered to a bitmap, so the saved picture includes the
                // watermark overlay as drawn on screen.
                Bitmap bitmap = BitmapUtils.getViewBitmap(layoutImage);
                BitmapUtils.saveBitmapAlbum(this, bitmap, mDocEntity.getName());
                AppMobclickAgent.onEvent(this, "File_album_successfully");
                break;
            case R.id.title_bar:
                AppMobclickAgent.onEvent(this,"FIle_title");
                showRenameDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Returns without feedback on a null path or a missing file. On API 24 and above the file goes
     * out as a FileProvider content URI with a temporary read grant; the authority must match the
     * provider declared for the app. Older versions use a plain file URI.
     */
    private void sharePic(Context context, String url, String type) {
        if (url == null) {
            return;
        }
        File f = new File(url);
        if (!f.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.solvodor.scanner.fileprovider", f));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
        }
        intent.setType(type);
        Intent chooser = Intent.createChooser(intent, "Here is the title of Select box");
        // The chooser is started only if some activity can handle the share intent.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        }
    }

    //创建pdf
    public String createPdf(String path) {
        // Returns null when the source image is missing; sharePic then returns silently on that
        // null.
        if (!FileUtils.isFileExist(path)) {
            return null;
        }
        String dirPath = FileUtils.getBaseFilePath(this, "temp_dir/pdf");
        FileUtils.createDir(dirPath);
        // The millisecond timestamp in the name keeps repeated shares from writing over each
        // other's PDF.
        String name = "scanner_" + System.currentTimeMillis() + ".pdf";
        String pdfPath = dirPath + File.separator + name;
        // Builds a one-page A4 PDF from the single image path.
        PdfManager.Pdf(PageSize.A4, Arrays.asList(path), pdfPath);
        return pdfPath;

    }

    private void showRenameDialog() {
        // The dialog and its listener are created once and reused on later opens.
        if (fileRenameDialog == null) {
            fileRenameDialog = new FileRenameDialog(this);
            fileRenameDialog.setOnDialogRenameListener(new FileRenameDialog.OnDialogRenameListener() {
                @Override
                public void doConfirm(String fileName) {
                    // A name that any stored document already has is refused with a toast, and the
                    // dialog stays open so the user can retry.
                    if (DbDocManager.queryDocByName(fileName).size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                        return;
                    }
                    // The new name is stored on the entity and the database record, then shown in
                    // the title.
                    mDocEntity.setName(fileName);
                    DbDocManager.updateData(mDocEntity, 2);
                    mTitleBar.setTitle(fileName);
                    ToastHelper.showDefaultToast(getString(R.string.common_edit_success));
                    fileRenameDialog.dismiss();
                    AppMobclickAgent.onEvent(ScanDetailActivity.this,"File_title_successfully");


                }
            });
        }
        fileRenameDialog.show();
    }

    private void initDialog() {
        // Each label has a text color and text; the boolean flags are read by BottomListDialog.
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_pdf), true, true));
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_jpg), false, true));
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.common_cancel)));
    }

    private void showBottomDialog() {
        if (bottomListDialog == null) {
            bottomListDialog = new BottomListDialog(this, dialogLabelEntities,"scanner_detail_video");
            bottomListDialog.setTitle(getString(R.string.common_share_type));
            // Each tap renders the container and writes a temporary image before checking the
            // position, so both PDF and JPG are built from the current watermarked view; position
            // 2 only dismisses.
            bottomListDialog.setDialogBottomListener((dialogLabelEntity, position) -> {
                Bitmap bitmap = BitmapUtils.getViewBitmap(layoutImage);
                String path = AppFileCacheUtils.saveTempBitmap(bitmap);
                if (position == 0) {
                    AppMobclickAgent.onEvent(this,"File_share_PDF");
                    String pdfPath = createPdf(path);
                    sharePic(this, pdfPath, "*/*");
                } else if (position == 1) {
                    AppMobclickAgent.onEvent(this,"File_share_JPG");
                    sharePic(this, path, "image/*");

                }
                bottomListDialog.dismiss();
            });
        }
        bottomListDialog.show();
    }


    /**
     * The callbacks below are part of the contract but have no work on this screen, so they are
     * empty.
     */
    @Override
    public void setUserSurplusCount(UserSurplusCountEntity data) {

    }

    @Override
    public void setReportUseScan() {

    }

    @Override
    public void setFunctionUse() {

    }

    @Override
    public void setDataPrice(MemberEntity data) {

    }

    @Override
    public void resultData(PayResultEntity data) {

    }


    //广告回调
    @Override
    public void setAdContent(List<AdContentEntity> data, String position) {
        // When a slot has no ads, the save slot completes at once with the same toast, event,
        // navigation and finish as after an ad closes. An empty banner slot does nothing.
        if (BeanUtils.isEmpty(data)) {
            if ("save_pop_video".equals(position)) {
                ToastHelper.showDefaultToast(getString(R.string.common_save_success));
                EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
                MainActivity.actionStart(ScanDetailActivity.this);
                finish();
            }
            return;
        }
        if ("scanner_detail_banner".equals(position)) {
            // The banner goes into the ad container, while the save slot runs with callbacks so
            // the screen closes only after the ad closes.
            new AdManagerHolder().loadAdAndShow(data, mFragmentAd);
        } else if ("save_pop_video".equals(position)) {
            new AdManagerHolder().loadAdAndShow(data, new AdCallbacks() {
                @Override
                public void onClose() {
                    super.onClose();
                    ToastHelper.showDefaultToast(getString(R.string.common_save_success));
                    EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
                    MainActivity.actionStart(ScanDetailActivity.this);
                    finish();
                }

                @Override
                public void onFail(int code, String message, int feedId) {
                    // On ad failure only the message is shown; the activity stays open and the
                    // finish button can be pressed again.
                    super.onFail(code, message, feedId);
                    ToastHelper.showDefaultToast(message);
                }
            });
        }
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        // Error handling is left to the base activity.
        handleErrorAction(errorMessage);
    }

    private void initImage() {
        // The document is re-read from the database by local id, so the file list reflects what is
        // stored rather than the copy passed in the intent.
        mDocEntity = DbDocManager.queryDocKey(mDocEntity.getLocalId());


        // A document with no files cannot be shown: the loading dialog closes, the screen finishes
        // and an error toast appears.
        if (BeanUtils.isEmpty(mDocEntity.getFiles())) {
            dismissCommonSubmiDialog();
            finish();
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            return;

        }
        NewFileEntity newFileEntity = mDocEntity.getFiles().get(0);
        // Non-VIP users always get the fixed default text, whatever is stored. VIP users get the
        // stored text, or "" when it is null, which means no watermark.
        if (UserModeConfig.getInstance().isVipUser()) {
            if (newFileEntity.getWaterMarkText() != null) {
                watermarkStr = newFileEntity.getWaterMarkText();
            } else {
                watermarkStr = "";
            }
        } else {
            watermarkStr = "扫描仪全能王创建";
        }


        // A path containing "http" is treated as remote and downloaded by the Glide helper, whose
        // callback continues with initPhoto. Any other path is decoded from local storage on the
        // UI thread.
        if (newFileEntity.getPhotoImg().contains("http")) {
            GlideSaveHelper.savePicture(this, newFileEntity.getPhotoImg(), ivBg, newFileEntity.getLocalId(), new GlideSaveHelper.OnSaveListener() {
                @Override
                public void onSave(String path) {
                    initPhoto();
                }
            });
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(newFileEntity.getPhotoImg());
            ivBg.setImageBitmap(bitmap);
            initPhoto();
        }
    }

    //布局完成后加水印
    private void initPhoto() {
        dismissCommonSubmiDialog();
        // The watermark needs the container's final size, which is known only after layout.
        // Waiting for the pre-draw pass avoids reading a zero width and height.
        layoutImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first so the watermark is added only once. Returning
                // false cancels this one frame, so the next frame draws with the overlay.
                layoutImage.getViewTreeObserver().removeOnPreDrawListener(this);
                int width = layoutImage.getWidth();
                int height = layoutImage.getHeight();
                setWaterMark(width, height);
                dismissCommonSubmiDialog();
                return false;
            }
        });
    }

    private void setWaterMark(int width, int height) {
        // An empty text leaves the image without an overlay.
        if (TextUtils.isEmpty(watermarkStr)) {
            return;
        }
        // Any second child of the container is taken to be the earlier watermark and removed, so a
        // new watermark replaces the old one instead of stacking on top of it.
        if (layoutImage.getChildCount() > 1) {
            layoutImage.removeViewAt(1);
        }
        // The ARGB color has alpha 0x22, about 13 percent opacity, for a faint light-gray text at
        // 16 size, tilted -30 degrees across the given area.
        Watermark.getInstance()
                .setText(watermarkStr)
                .setLayoutParams(width, height)
                .setTextColor(0x22dddddd)
                .setTextSize(16)
                .setRotation(-30)
                .show(layoutImage);
        // With a watermark shown, the toggle label changes to offer removal.
        tvWatermarkText.setText(getString(R.string.common_watermark_remove));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same cleanup as the title bar's left button.
        leftClick();
    }

    @Override
    public void leftClick() {
        //没有点保存删除
        if (isCreate && !isSave && mDocEntity != null) {
            DbDocManager.deleteByKey(mDocEntity.getLocalId(), false);
        }
        finish();
    }



    @Override
    public void rightClick(View view) {
    }

    private void showIsSaveDialog() {
        // The dialog is created once. Confirm closes and keeps the document; cancel deletes it,
        // then closes.
        if (saveFileDialog == null) {
            saveFileDialog = new SaveFileDialog(this);
            saveFileDialog.setConfirmListener(new SaveFileDialog.ConfirmListener() {
                @Override
                public void doConfirm() {
                    AppMobclickAgent.onEvent(ScanDetailActivity.this, "File_save_successfully");
                    finish();
                }

                @Override
                public void doCancel() {
                    DbDocManager.deleteByKey(mDocEntity.getLocalId(), false);
                    saveFileDialog.dismiss();
                    finish();

                }
            });
        }
        saveFileDialog.show();

    }

    //添加水印
    private void showAddWatermarkDialog() {
        // The document type only selects which analytics event is sent.
        if(mDocEntity.getType()==0){
            AppMobclickAgent.onEvent(this,"File_watermark_add");
        }else {
            AppMobclickAgent.onEvent(this,"Credential_watermark_add");
        }
        if (addWatermarkDialog == null) {
            addWatermarkDialog = new AddWatermarkDialog(this);
            addWatermarkDialog.setOnDialogRenameListener(new AddWatermarkDialog.OnDialogRenameListener() {
                @Override
                public void doConfirm(String name,String code) {
                    watermarkStr = name;
                    // Layout is already done when the dialog is used, so the measured size is used
                    // directly instead of waiting for a pre-draw pass.
                    setWaterMark(layoutImage.getMeasuredWidth(), layoutImage.getMeasuredHeight());
                    if(mDocEntity.getType()==0){
                        AppMobclickAgent.onEvent(ScanDetailActivity.this,"File_watermark_add_successfully");
                    }else {
                        AppMobclickAgent.onEvent(ScanDetailActivity.this,"Credential_watermark_add_successfully");
                    }
                    addWatermarkDialog.dismiss();
                }

                @Override
                public void doCancel() {

                }
            });
        }
        addWatermarkDialog.show();
    }

    //消除水印
    private void removeWatermark() {
        // Uses the same second-child rule as setWaterMark. Clearing watermarkStr means a later
        // finish stores "" in place of any stored text.
        if (layoutImage.getChildCount() > 1) {
            layoutImage.removeViewAt(1);
        }
        tvWatermarkText.setText(getString(R.string.common_watermark_add));
        watermarkStr = "";
    }
}
