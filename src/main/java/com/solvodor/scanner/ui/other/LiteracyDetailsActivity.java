/*
 * Shows the recognised text of one scanned photo in an editable field next to a collapsible
 * preview of the source image. From there the user can copy, translate, share, rename and save
 * that text. The entity comes from the first item of App.fileEntityList when a new capture is
 * opened (isCreate), or from the "fileEntity" extra for an existing document. Edits live only in
 * tvContent until an action or save copies them into fileEntity. initData relies on initView
 * having already bound the views and on mPresenter having been delivered through setPresenter. Ad
 * results and usage counts come back from the presenter through the view callbacks.
 */
package com.solvodor.scanner.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.BottomListBarViewEntity;
import com.solvodor.scanner.entity.DialogLabelEntity;
import com.solvodor.scanner.entity.DiscernWordsEntity;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.entity.PayResultEntity;
import com.solvodor.scanner.entity.UserSurplusCountEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.DocExtKt;
import com.solvodor.scanner.utils.GlideSaveHelper;
import com.solvodor.scanner.utils.TxtUtils;
import com.solvodor.scanner.widgets.BottomListBarView;
import com.solvodor.scanner.widgets.SoftKeyBoardListener;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.dialog.BottomListDialog;
import com.solvodor.scanner.widgets.dialog.FileRenameDialog;
import com.solvodor.scanner.widgets.dialog.PopupIconHintDialog;
import com.solvodor.scanner.widgets.dialog.SaveFileDialog;
import com.zyhd.library.ad.AdCallbacks;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiteracyDetailsActivity extends BaseActivity implements View.OnClickListener, HomeContract.LiteracyDetailView, TitleBarView.TitleBarClickListener {

    /**
     * Holds the user's working copy of the text. Copy, translate, share and save each read it back
     * into fileEntity.ocrResult before acting.
     */
    private EditText tvContent;


    /**
     * True for a fresh capture with no stored document yet. It chooses the save path in
     * rightClick, the rename behaviour, the argument passed to translation and whether finish()
     * checks for unsaved edits.
     */
    private boolean isCreate;
    /**
     * When true, initData puts no save button on the title bar.
     */
    private boolean isPreview;
    private NewFileEntity fileEntity;
    /**
     * Serves as the title and as the base file name for .txt and .doc exports. A successful rename
     * replaces it.
     */
    private String mCreateDocName;

    private FileRenameDialog fileRenameDialog;

    /**
     * The order of these labels fixes the positions that showBottomDialog maps to share actions.
     */
    private List<DialogLabelEntity> dialogLabelEntities = new ArrayList<>();
    private BottomListDialog bottomListDialog;
    private HomeContract.Presenter mPresenter;
    private SaveFileDialog saveFileDialog;

    private FrameLayout mFrameLayout;

    private ImageView iv_pull_down, iv_pull_up;
    private PhotoView iv_sample_photos;
    /**
     * True means the preview is currently collapsed, so the next setComparePhotos call expands it.
     * Starting at true makes the call at the end of initData open the preview.
     */
    private boolean isVisible = true;
    private LinearLayout ll_sample_photos;

    /**
     * Index 1 must stay the translation entry, because updateTipNum refreshes that index by
     * position.
     */
    private ArrayList<BottomListBarViewEntity> mBottomListBarViewEntities;

    private BottomListBarView bottomView;
    /**
     * The text as it was when the screen opened, compared against the field in finish() to detect
     * edits.
     */
    private String mOldOcrResult;

    /**
     * Opens in create mode with no entity, so the data is taken from App.fileEntityList.
     */
    public static void actionStart(Activity activity) {
        actionStart(activity, null, true);
    }

    public static void actionStart(Activity activity, NewFileEntity fileEntity, boolean isTakePic) {
        actionStart(activity, fileEntity, isTakePic, false);
    }

    /**
     * The entity extra is written only when non-null. Create mode does not need it because
     * initData reads the shared list instead.
     */
    public static void actionStart(Activity activity, NewFileEntity fileEntity, boolean isTakePic, boolean isPreview) {
        Intent intent = new Intent(activity, LiteracyDetailsActivity.class);
        if (fileEntity != null) {
            intent.putExtra("fileEntity", fileEntity);
        }
        intent.putExtra("isCreate", isTakePic);
        intent.putExtra("isPreview", isPreview);

        activity.startActivity(intent);
    }

    @Override
    protected void initView() {

        // The instance is not kept here; mPresenter is only filled in by setPresenter.
        new HomePresenter(this);
        tvContent = findViewById(R.id.tv_content);
        mFrameLayout = findViewById(R.id.mFrameLayout);
        iv_pull_down = findViewById(R.id.iv_pull_down);
        iv_pull_up = findViewById(R.id.iv_pull_up);
        iv_sample_photos = findViewById(R.id.iv_sample_photos);
        ll_sample_photos = findViewById(R.id.ll_sample_photos);
        bottomView = findViewById(R.id.bottom_view);

        // Tapping the pull bar toggles the image preview through onClick.
        findViewById(R.id.rl_pull_up_down).setOnClickListener(this);
        mTitleBar.setTitleBarClickListener(this);
        setListeningKeyboard();
        // The share labels are filled here, before showBottomDialog can build its dialog from
        // them.
        initDialog();
        initBottomView();
    }

    /**
     * 视图销毁界面移除键盘显示监听
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.unregisterSoftInputChangedListener(this.getWindow());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initBottomView() {
        mBottomListBarViewEntities = new ArrayList<>();
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(1, R.mipmap.icon_copy_black, getString(R.string.common_copy)));
        // The translation entry carries the current VIP translate value from the function config,
        // which updateTipNum later refreshes.
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(2, R.mipmap.icon_translate_black, getString(R.string.common_translation), true, true, DocExtKt.getVipFunctionConfig().getTranslate()));
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(3, R.mipmap.icon_share_black, getString(R.string.common_share)));
        bottomView.setAdapterData(mBottomListBarViewEntities);
        // Every bottom action requires login. A logged-out user is sent to the login screen and
        // nothing else happens.
        bottomView.setProxyClick((bottomListBarViewEntity) -> {
            if (!UserModeConfig.getInstance().isLogin()) {
                LanguageActivityManager.loginActivityStart(this);
                return;
            }
            switch (bottomListBarViewEntity.getId()) {
                case 1://文案复制
                    AppExtKt.AppMobclickAgent("Word_photo_copy");
                    fileEntity.setOcrResult(tvContent.getText().toString());
                    StringUtils.copyText(this, fileEntity.getOcrResult());
                    ToastHelper.showDefaultToast(getString(R.string.common_copy_success));
                    break;
                case 2://翻译
                    AppExtKt.AppMobclickAgent("Word_photo_translate");
                    fileEntity.setOcrResult(tvContent.getText().toString());
                    // VIP users translate at once. Others record use of function 3 and request a
                    // video ad, and translation then starts from setAdContent when the ad closes
                    // or fails, or when no ad is returned.
                    if (AppExtKt.checkUserVip(false)) {
                        startTranslateActivity();
                    } else {
                        mPresenter.setFunctionUse(3);
                        mPresenter.getAdContent("photo_translate_accurate_video");
                    }
                    break;
                case 3://分享
                    AppExtKt.AppMobclickAgent("Word_photo_share");
                    fileEntity.setOcrResult(tvContent.getText().toString());
                    showBottomDialog();
                    break;
            }
        });
        // Hides the bottom bar while the soft keyboard has any height so it does not sit over the
        // editor. onDestroy removes this listener.
        KeyboardUtils.registerSoftInputChangedListener(LiteracyDetailsActivity.this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                bottomView.setVisibility(height == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void startTranslateActivity() {
        // Create mode passes no entity, since nothing is stored yet.
        TranslateActivity.actionStart(this, isCreate ? null : fileEntity, isCreate, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_literacy_details;
    }

    @Override
    protected void initData() {
        // A missing extra counts as create mode.
        isCreate = getIntent().getBooleanExtra("isCreate", true);
        isPreview = getIntent().getBooleanExtra("isPreview", false);
        if (isCreate) {
            // If the shared list is empty or its first slot is null, the screen closes. The
            // finish() override short-circuits on isCreate here, so no dialog appears.
            if (App.fileEntityList.isEmpty() || App.fileEntityList.get(0) == null) {
                ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
                finish();
                return;
            }
            fileEntity = App.fileEntityList.get(0);
            // The name is the camera OCR label, an underscore, and the current time as MM-dd
            // HH:mm:ss. It therefore holds a space and colons, and shareTxt reuses it as a file
            // name.
            mCreateDocName = getString(R.string.camera_ocr) + "_" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("MM-dd HH:mm:ss"));
        } else {
            fileEntity = getIntent().getParcelableExtra("fileEntity");
            // Without an entity the screen closes. finish() then compares an empty original
            // against the field before closing.
            if (fileEntity == null) {
                finish();
                return;
            }
            // The stored document's name becomes the title. The query result is used without a
            // null check.
            mCreateDocName = DbDocManager.queryDocKey(fileEntity.getDocLocalId()).getName();
        }
        AppExtKt.AppMobclickAgent("Word_photo_details");

        if (!isPreview) {
            mTitleBar.setRightText(getString(R.string.common_save));
            mTitleBar.setRightTextSize(14);
        }

        // Captured before the text is shown, so finish() compares later edits against exactly what
        // was loaded.
        mOldOcrResult = fileEntity.getOcrResult();
        if (!TextUtils.isEmpty(mOldOcrResult)) {
            tvContent.setText(mOldOcrResult);
            // Puts the cursor at the start so long text opens scrolled to the top.
            tvContent.setSelection(0);
        }

        mTitleBar.setTitleOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRenameDialog();
            }

        });

        mTitleBar.setTitle(mCreateDocName);
        // Requests the banner ad. The result arrives in setAdContent and is shown inside
        // mFrameLayout.
        mPresenter.getAdContent("photo_literacy_banner");
        mTitleBar.setTitleColor();
        setComparePhotos();


    }

    private void setListeningKeyboard() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // While the keyboard is up, the title bar's edit label reads confirm, and it
                // returns to edit when the keyboard hides.
                mTitleBar.setEditTextAndSiz(getString(R.string.common_confirm), 12f);
            }

            @Override
            public void keyBoardHide(int height) {
                mTitleBar.setEditTextAndSiz(getString(R.string.common_edit), 12f);
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_pull_up_down) {
            setComparePhotos();
        }
    }

    private void setComparePhotos() {
        if (isVisible) {//展开
            ll_sample_photos.setVisibility(View.VISIBLE);
            iv_pull_up.setVisibility(View.GONE);
            iv_pull_down.setVisibility(View.VISIBLE);
            // A path containing "http" goes through GlideSaveHelper together with the entity's
            // local id. Any other path is loaded straight into the PhotoView by Glide.
            if (fileEntity.getPhotoImg().contains("http")) {
                GlideSaveHelper.savePicture(this, fileEntity.getPhotoImg(), iv_sample_photos, fileEntity.getLocalId(), null);
            } else {
                Glide.with(this).load(fileEntity.getPhotoImg()).into(iv_sample_photos);
            }
            isVisible = false;
        } else {//收起
            ll_sample_photos.setVisibility(View.GONE);
            iv_pull_down.setVisibility(View.GONE);
            iv_pull_up.setVisibility(View.VISIBLE);
            isVisible = true;
        }
    }

    private void shareText() {
        // Sends the entity's text, which the share action has just refreshed from the field, as
        // plain text through the system chooser. Empty text only shows a toast.
        if (fileEntity != null && !StringUtils.isEmpty(fileEntity.getOcrResult())) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, fileEntity.getOcrResult());//添加分享内容
            startActivity(Intent.createChooser(intent, "Here is the title of Select box"));
        } else {
            ToastHelper.showDefaultToast(getString(R.string.share_error_content));
        }
    }

    private void shareTxt(String suffixName) {
        if (fileEntity != null && !StringUtils.isEmpty(fileEntity.getOcrResult())) {
            // The emptiness check uses the entity's text, but the file is written from the field.
            // The name is mCreateDocName plus the suffix, so ".doc" produces a file with the same
            // plain text. A null path means the write failed.
            String textPath = TxtUtils.saveTxt(tvContent.getText().toString(), mCreateDocName + suffixName);
            if (textPath == null) {
                ToastHelper.showDefaultToast(getString(R.string.common_system_error));
                return;
            }
            AppExtKt.shareFilePath(this, textPath);
        } else {
            ToastHelper.showDefaultToast(getString(R.string.share_error_content));
        }
    }

    private void showRenameDialog() {
        if (fileRenameDialog == null) {
            fileRenameDialog = new FileRenameDialog(this);
            fileRenameDialog.setOnDialogRenameListener(new FileRenameDialog.OnDialogRenameListener() {
                @Override
                public void doConfirm(String name) {
                    // Any existing document with this name blocks the rename, and the dialog stays
                    // open so another name can be tried.
                    List<DocEntity> docEntities = DbDocManager.queryDocByName(name);
                    if (docEntities.size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                        return;
                    }
                    mCreateDocName = name;
                    // In create mode only the title and mCreateDocName change. That name is used
                    // when rightClick saves the document.
                    if (isCreate) {
                        mTitleBar.setTitle(name);
                        fileRenameDialog.dismiss();
                    } else {
                        DocEntity docEntity = DbDocManager.queryDocKey(fileEntity.getDocLocalId());
                        docEntity.setName(name);
                        // An existing document is renamed in the database right away, using update
                        // mode 2.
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

    private void initDialog() {
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_string), false, true));
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_txt), false, true));
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_doc), false, true));
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.common_cancel)));
    }

    private void showBottomDialog() {
        if (bottomListDialog == null) {
            // Built once and reused on later shares. The "photo_literacy_video" id is handed to
            // the dialog.
            bottomListDialog = new BottomListDialog(this, dialogLabelEntities, "photo_literacy_video");
            bottomListDialog.setTitle(getString(R.string.common_share_type));
            bottomListDialog.setDialogBottomListener((label, position) -> {
                // Positions follow initDialog: 0 shares text, 1 exports .txt, 2 exports .doc, and
                // 3 (cancel) only reaches the dismiss below.
                if (position == 0) {
                    shareText();
                } else if (position == 1) {//txt
                    shareTxt(".txt");
                } else if (position == 2) {//doc
                    shareTxt(".doc");
                }
                bottomListDialog.dismiss();
            });

        }
        bottomListDialog.show();
    }

    private void sharePic(Context context, String filePath, String type) {
        // Does nothing if the file is missing.
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        Intent share_intent = new Intent(Intent.ACTION_SEND);//设置分享行为
        // From Android N on, the file is exposed through the app's FileProvider authority as a
        // content URI with read permission granted. Older versions use a raw file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            share_intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.solvodor.scanner.fileprovider", file));
            share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            share_intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        share_intent.setType(type);//设置分享内容的类型
        Intent chooserIntent = Intent.createChooser(share_intent, "Here is the title of Select box");
        // The chooser is started only if some activity can handle the send intent.
        if (share_intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooserIntent);
        }
    }


    @Override
    public void setAdContent(List<AdContentEntity> adContentEntities, String positionId) {
        // An empty list returns before either position is handled. That means no banner, and the
        // video path starts translation at once, as when its ad fails.
        if (BeanUtils.isEmpty(adContentEntities)) {
            if ("photo_translate_accurate_video".equals(positionId)) {
                startTranslateActivity();
            }
            return;
        }
        // The banner fills mFrameLayout, which is the frame reserved for the ad.
        if ("photo_literacy_banner".equals(positionId)) {
            AdManagerHolder adManagerHolder = new AdManagerHolder();
            adManagerHolder.loadAdAndShow(adContentEntities, mFrameLayout);
        } else if ("photo_translate_accurate_video".equals(positionId)) {
            // Both closing and failing lead to translation, so the user reaches it whatever the ad
            // does.
            new AdManagerHolder().loadAdAndShow(adContentEntities, new AdCallbacks() {
                @Override
                public void onClose() {
                    super.onClose();
                    startTranslateActivity();
                }

                @Override
                public void onFail(int errorCode, String adName, int callBackType) {
                    super.onFail(errorCode, adName, callBackType);
                    startTranslateActivity();
                }
            });
        }
    }

    @Override
    public void setFunctionUse() {
        // Called after the presenter records a function use, so the translate count badge is
        // updated.
        updateTipNum();
    }


    private void updateTipNum() {
        // Returns if the bar entries are not built yet or hold fewer than three items, which
        // guards the index-1 access below.
        if (mBottomListBarViewEntities == null || mBottomListBarViewEntities.size() < 3) return;
        mBottomListBarViewEntities.get(1).setVipTipNum(DocExtKt.getVipFunctionConfig().getTranslate());
        bottomView.notifyData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the translate count each time the screen returns, for example after
        // translating elsewhere.
        updateTipNum();
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        // Rejects a null presenter.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        handleErrorAction(errorMessage);
    }

    @Override
    public void resultData(PayResultEntity payResultEntity) {

    }

    @Override
    public void setDataPrice(MemberEntity memberEntity) {

    }

    @Override
    public void setDiscernWords(DiscernWordsEntity discernWordsEntity, String fileKey) {

    }

    @Override
    public void setUserSurplusCount(UserSurplusCountEntity userSurplusCountEntity) {

    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick(View view) {
        // Saving a new capture clears both point sets, stores the current text and calls
        // saveDocFile with the name. A result of -1 means failure. Either way the app goes back to
        // MainActivity.
        if (isCreate) {
            AppExtKt.AppMobclickAgent("Word_photo_save");
            fileEntity.setAutoPoints(null);
            fileEntity.setIndexPoints(null);
            fileEntity.setOcrResult(tvContent.getText().toString());
            long result = DocExtKt.saveDocFile(true, 0L, mCreateDocName);
            if (result != -1L) {
                ToastHelper.showDefaultToast(getString(R.string.common_save_success));
                MainActivity.actionStart(this);
                // super.finish skips the unsaved-changes check in the override, which would not
                // apply in create mode anyway.
                super.finish();
            } else {
                ToastHelper.showDefaultToast(getString(R.string.toast_file_save_failure));
                MainActivity.actionStart(this);
                super.finish();
            }
        } else {
            // For an existing document, the edited text is written back through updateSync with
            // mode 2. Closing then uses super.finish so no unsaved-changes prompt appears.
            fileEntity.setOcrResult(tvContent.getText().toString());
            DbNewFilemanager.updateSync(true, fileEntity, 2);
            super.finish();
        }
    }

    private void showIsSaveDialog() {
        // Created once and reused. Both buttons end in finish(), so the override's edit check
        // still applies.
        if (saveFileDialog == null) {
            saveFileDialog = new SaveFileDialog(this);
            saveFileDialog.setConfirmListener(new SaveFileDialog.ConfirmListener() {
                @Override
                public void doConfirm() {
                    finish();
                }

                @Override
                public void doCancel() {
                    saveFileDialog.dismiss();
                    finish();
                }
            });
        }
        saveFileDialog.show();
    }

    @Override
    public void finish() {
        // A missing original result counts as empty text
        String oldOcrResult = mOldOcrResult == null ? "" : mOldOcrResult;
        // Only an existing document whose text differs from the loaded version prompts before
        // closing. Create mode always closes directly. Confirming leaves through super.finish, and
        // cancelling keeps the screen open.
        if(!isCreate && !oldOcrResult.equals(tvContent.getText().toString())){
            PopupIconHintDialog dialog = new PopupIconHintDialog(this, R.mipmap.icon_sync_hint, getString(R.string.common_literacy_save_hint),
                    getString(R.string.common_cancel), getString(R.string.common_edit_out),
                    new PopupIconHintDialog.ProxyClick() {
                        @Override
                        public void confirm() {
                            LiteracyDetailsActivity.super.finish();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
            AppExtKt.showPopup(this, dialog);
        }else{
            super.finish();
        }
    }
}
