/*
 * Shows one stored ID-photo document: the intent supplies the document and a flag saying whether
 * it was just created, then the first file's image is loaded into ivBg and a row of colour
 * swatches changes that view's background. The title bar renames the document after a
 * duplicate-name check. Share and save-to-album both build a bitmap from ivBg. A banner ad is
 * requested through the presenter and shown when it arrives. A newly created document is deleted
 * when the screen is left by back or the left title button, unless the right title button was
 * pressed first to keep it.
 */
package com.solvodor.scanner.ui.certificate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adapter.ClickItemListener;
import com.android.library.adapter.CommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.android.library.utils.BeanUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.LogUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DaoManager;
import com.solvodor.scanner.db.util.DbDocManager;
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
import com.solvodor.scanner.ui.other.CameraActivity;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.BitmapUtils;
import com.solvodor.scanner.utils.GlideSaveHelper;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.dialog.BottomListDialog;
import com.solvodor.scanner.widgets.dialog.FileRenameDialog;
import com.solvodor.scanner.widgets.dialog.SaveFileDialog;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 证件照详情
 */
public class CertificateDetailActivity extends BaseActivity implements View.OnClickListener,
        HomeContract.ScanDetailsView, TitleBarView.TitleBarClickListener {

    /**
     * Document shown here, read from the "docEntity" extra; it is null when the extra is missing,
     * and initData then stops early.
     */
    private DocEntity docEntity;
    private ImageView ivBg;
    private FrameLayout mFragmentAd;
    /**
     * Created on first use in showRenameDialog and reused after that.
     */
    private FileRenameDialog fileRenameDialog;

    private BottomListDialog bottomListDialog;
    /**
     * Rows of the share sheet, filled once in initDialog: index 0 is the JPG share and index 1 is
     * cancel.
     */
    private List<DialogLabelEntity> dialogLabelEntities = new ArrayList<>();

    /**
     * True when the document was made just before this screen opened, so it must be kept
     * explicitly or it is deleted on exit.
     */
    private boolean isCreate;
    /**
     * Assigned only in setPresenter; refreshData calls it, so it must be set before initData runs.
     */
    private HomeContract.Presenter mPresenter;
    /**
     * Colour resource ids that feed both the swatch list and the background change; a click at
     * position p applies data.get(p).
     */
    private List<Integer> data = new ArrayList<>();

    /**
     * Defaults isCreate to true, so a document opened this way is deleted on exit unless it is
     * saved.
     */
    public static void actionStart(Activity context, DocEntity docEntity) {
        actionStart(context, docEntity, true);
    }

    public static void actionStart(Activity context, DocEntity docEntity, boolean isCreate) {
        Intent intent = new Intent(context, CertificateDetailActivity.class);
        intent.putExtra("docEntity", docEntity);
        intent.putExtra("isCreate", isCreate);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate_detail;
    }

    @Override
    protected void initView() {
        // The presenter is made here, but only setPresenter stores a reference to it.
        AppExtKt.AppMobclickAgent("ID_photo_details");
        new HomePresenter(this);
        ivBg = findViewById(R.id.iv_image);
        mFragmentAd = findViewById(R.id.mFragment_ad);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.layout_save_photo).setOnClickListener(this);
        mTitleBar.setTitleBarClickListener(this);
        // Fills the share labels once, before any call to showBottomDialog can read them.
        initDialog();
    }

    @Override
    protected void initData() {
        // Needs ivBg and mTitleBar, which initView sets up.
        docEntity = getIntent().getParcelableExtra("docEntity");
        isCreate = getIntent().getBooleanExtra("isCreate", true);
        // With no document, nothing below runs: no title, swatches, ad or image.
        if (BeanUtils.isEmpty(docEntity)) {
            return;
        }
        mTitleBar.showTitleImage(R.mipmap.tianxie);
        mTitleBar.setTitle(docEntity.getName());
        mTitleBar.setTitleOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMobclickAgent.onEvent(CertificateDetailActivity.this, "Photo_title");
                showRenameDialog();
            }
        });
        // Order sets swatch positions: 0 is certificate_ffffff, 1 is certificate_52a2f9, and so
        // on; tapping the second swatch sets ivBg's background to certificate_52a2f9.
        data.add(R.color.certificate_ffffff);
        data.add(R.color.certificate_52a2f9);
        data.add(R.color.certificate_f34848);
        data.add(R.color.certificate_cacaca);
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        CommonAdapter<Integer> commonAdapter = new CommonAdapter<Integer>(this, R.layout.item_circle_colour, data) {
            @Override
            public void convert(ViewHolder holder, Integer item, int position) {
                ImageView imageView = holder.getView(R.id.iv_bg);
                // Each swatch shows the colour resource itself as its image.
                imageView.setImageResource(item);
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(commonAdapter);
        commonAdapter.setClickItemListener(new ClickItemListener() {
            @Override
            public void clickItem(View view, int position) {
                AppMobclickAgent.onEvent(CertificateDetailActivity.this, "Photo_background");
                ivBg.setBackgroundResource(data.get(position));
            }
        });
        // Runs after the swatches are set up; it requests the banner ad and loads the image.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share:
                AppExtKt.AppMobclickAgent("ID_photo_share");
                // Sharing needs a logged-in user; otherwise the login screen opens and no share
                // sheet appears.
                if (!UserModeConfig.getInstance().isLogin()) {
                    LanguageActivityManager.loginActivityStart(this);
                    return;
                }
                showBottomDialog();
                break;
            case R.id.tv_reset:
                CameraActivity.actionStart(this);
                break;
            case R.id.layout_save_photo:
                // Saving is blocked only when the VIP offer is shown and the user is not VIP; in
                // that case the purchase screen opens. With the offer hidden, anyone can save.
                if (UserModeConfig.getInstance().isShowVip()) {
                    if (!UserModeConfig.getInstance().isVipUser()) {
                        AppExtKt.AppMobclickAgent("ID_photo_save_album");
                        LanguageActivityManager.buyVipActivityStart(this, "ID_");
                        return;
                    }
                }
                // The saved picture is built from the ivBg view, not from the stored file, and is
                // named after the document.
                Bitmap bitmap = BitmapUtils.getViewBitmap(ivBg);
                BitmapUtils.saveBitmapAlbum(this, bitmap, docEntity.getName());
                break;
        }
    }

    /**
     * Sends a local file through the system share chooser; a missing file returns silently.
     */
    private void sharePic(Context context, String imageUrl, String type) {
        //分享本地存储图片
        File shareFile = new File(imageUrl);
        if (!shareFile.exists()) {
            return;//分享的文件不存在
        }
        Intent intent = new Intent(Intent.ACTION_SEND);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //7.0及以上
            // From API 24, a FileProvider content URI with a read grant is used instead of a file
            // URI; the authority string must match the provider declared for the app.
            Uri mImageCaptureUri = FileProvider.getUriForFile(context, "com.solvodor.scanner.fileprovider", shareFile);
            intent.putExtra(Intent.EXTRA_STREAM, mImageCaptureUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));
        }
        intent.setType(type);
        Intent chooserIntent = Intent.createChooser(intent, "Here is the title of Select box");
        // The chooser is started only if some app can handle the send intent.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooserIntent);
        }
    }

    private void showRenameDialog() {
        if (fileRenameDialog == null) {
            fileRenameDialog = new FileRenameDialog(this);
            fileRenameDialog.setOnDialogRenameListener(new FileRenameDialog.OnDialogRenameListener() {
                @Override
                public void doConfirm(String fileName) {
                    // Any document that already has the new name rejects the rename, and the
                    // dialog stays open for another try.
                    List<DocEntity> list = DbDocManager.queryDocByName(fileName);
                    if (list.size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                        return;
                    }
                    docEntity.setName(fileName);
                    // The database is updated before the title so both show the same name.
                    DbDocManager.updateData(docEntity, 2);
                    mTitleBar.setTitle(fileName);
                    ToastHelper.showDefaultToast(getString(R.string.common_edit_success));
                    fileRenameDialog.dismiss();
                    AppMobclickAgent.onEvent(CertificateDetailActivity.this, "Photo_title_successfully");
                }
            });
        }
        fileRenameDialog.show();
    }

    private void initDialog() {
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_jpg), true, true));
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.common_cancel)));
    }

    private void showBottomDialog() {
        if (bottomListDialog == null) {
            // Built once from dialogLabelEntities and reused.
            bottomListDialog = new BottomListDialog(this, dialogLabelEntities, "id_photo_video");
            bottomListDialog.setTitle(getString(R.string.common_share_type));
            bottomListDialog.setDialogBottomListener((value, position) -> {
                // A temp file is written on every row tap, before the position is checked, so the
                // cancel row writes one too.
                Bitmap bitmap = BitmapUtils.getViewBitmap(ivBg);
                String imagePath = AppFileCacheUtils.saveTempBitmap(bitmap);
                // Only row 0 shares; every other row just closes the sheet.
                if (position == 0) {
                    AppMobclickAgent.onEvent(this, "Photo_share_JPG");
                    sharePic(this, imagePath, "image/*");
                }
                bottomListDialog.dismiss();
            });
        }
        bottomListDialog.show();
    }

    @Override
    public void setAdContent(List<AdContentEntity> response, String source) {
        if (BeanUtils.isEmpty(response)) {
            return;
        }
        // Only the banner source requested in refreshData is handled; other sources and empty
        // lists are ignored.
        if ("id_photo_detail_banner".equals(source)) {
            AdManagerHolder banner = new AdManagerHolder();
            banner.loadAdAndShow(response, mFragmentAd);
        }
    }

    @Override
    public void setFunctionUse() {

    }

    @Override
    public void setReportUseScan() {

    }

    @Override
    public void resultData(PayResultEntity resultEntity) {

    }

    @Override
    public void setUserSurplusCount(UserSurplusCountEntity userSurplusCountEntity) {

    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage erroMessage) {
        handleErrorAction(erroMessage);
    }

    @Override
    public void setDataPrice(MemberEntity memberEntity) {

    }

    /**
     * Reattaches the DAO session and resets the cached file list so getFiles reads fresh rows; the
     * document needs at least one file.
     */
    private void initImage() {
        docEntity.__setDaoSession(DaoManager.getInstance().getDaoSession());
        docEntity.resetFiles();
        NewFileEntity fileEntity = docEntity.getFiles().get(0);
        LogUtils.i(fileEntity.getPhotoImg());
        // Any path containing "http" is treated as remote and loaded through GlideSaveHelper into
        // ivBg; any other path is decoded from getFilePath.
        if (fileEntity.getPhotoImg().contains("http")) {
            GlideSaveHelper.savePicture(this, fileEntity.getPhotoImg(), ivBg, fileEntity.getLocalId(), new GlideSaveHelper.OnSaveListener() {
                @Override
                public void onSave(String photoPath) {

                }
            });
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(fileEntity.getFilePath());
            ivBg.setImageBitmap(bitmap);
        }
    }

    private void refreshData() {
        mPresenter.getAdContent("id_photo_detail_banner");
        initImage();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same deletion check as the left title button.
        leftClick();
    }

    @Override
    public void leftClick() {
        // A new document that was never kept is removed; for example, opening through the
        // two-argument actionStart and then pressing back deletes the record.
        if (isCreate && !isSave && docEntity != null) {
            DbDocManager.deleteByKey(docEntity.getLocalId(), false);
        }
        finish();
    }

    @Override
    public void rightClick(View view) {
        // For a new document, keeping it sets isSave, posts BRAND_UPDATE and opens the main
        // screen. An existing document just closes.
        if (isCreate) {
            isSave = true;
            AppExtKt.AppMobclickAgent("ID_photo_save");
            ToastHelper.showDefaultToast(getString(R.string.common_save_success));
            EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
            MainActivity.actionStart(this);
        } else {
            finish();
        }
    }

    private SaveFileDialog saveFileDialog;

    /**
     * Confirm only closes the screen, while cancel deletes the document first and then closes.
     */
    private void showIsSaveDialog() {
        if (saveFileDialog == null) {
            saveFileDialog = new SaveFileDialog(this);
            saveFileDialog.setConfirmListener(new SaveFileDialog.ConfirmListener() {
                @Override
                public void doConfirm() {
                    finish();
                    AppMobclickAgent.onEvent(CertificateDetailActivity.this, "Photo_save_successfully");
                }

                @Override
                public void doCancel() {
                    DbDocManager.deleteByKey(docEntity.getLocalId(), false);
                    saveFileDialog.dismiss();
                    finish();
                }
            });
        }
        saveFileDialog.show();
    }

    /**
     * Set only by rightClick; once it is true, leftClick no longer deletes a new document.
     */
    private boolean isSave = false;
    private static final int REQUEST_CODE_WATERMARK = 1;
}
