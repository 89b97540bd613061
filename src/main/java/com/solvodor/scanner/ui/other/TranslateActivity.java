/*
 * Shows a scanned page's recognized text beside its machine translation, and lets the user change
 * languages, copy, share and save it. actionStart packs the entity and the isCreate and isPreview
 * flags into the intent. initData reads them back and takes the entity from the intent or from the
 * first entry of App.fileEntityList. It fills the original text, borrows a missing type from the
 * doc table, then asks the presenter for a translation and a banner ad. Results come back through
 * setFanyiData, setAdContent and setErrorMessage. Language and share dialogs are built on first
 * use and reused, and the title-bar save writes the edited original text back.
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
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.LogUtils;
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
import com.solvodor.scanner.entity.BaiduFanyiEntity;
import com.solvodor.scanner.entity.DialogLabelEntity;
import com.solvodor.scanner.entity.TranslateLanguageEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.DocExtKt;
import com.solvodor.scanner.utils.TxtUtils;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.dialog.BottomListDialog;
import com.solvodor.scanner.widgets.dialog.SaveFileDialog;
import com.solvodor.scanner.widgets.dialog.TranslateLanguageDialog;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TranslateActivity extends BaseActivity implements HomeContract.TranslateView, View.OnClickListener, TitleBarView.TitleBarClickListener {

    /**
     * Assigned only in setPresenter; initData and the language listener call it, so the presenter
     * built in initView must have handed itself back through setPresenter before either runs.
     */
    private HomeContract.Presenter mPresenter;

    private EditText edtOriginalText, edtTargetText;//原文、译文
    private TextView tvLanguageFrom, tvLanguageTo;//选择的语言
    private TranslateLanguageDialog languageDialog;//语言选择弹框
    private FrameLayout mFrameLayout;//广告布局
    private BottomListDialog bottomListDialog;//分享弹框
    private SaveFileDialog saveFileDialog;//保存文件弹框

    private String language;//当前语言
    /**
     * Read from the intent with a default of true, so a launch without the extra is treated as new
     * and loads its entity from App.fileEntityList.
     */
    private boolean isCreate;//true:新建
    /**
     * When true the title bar gets no Save text; the default when the extra is absent is false.
     */
    private boolean isPreview;//true:仅预览
    private NewFileEntity fileEntity;
    private String mCreateDocName;//文件名称
    /**
     * Language codes passed straight to the presenter's translation request; replaced by
     * TranslateLanguageEntity.getLanguageType() when the user picks from the dialog.
     */
    private String languageFrom = "auto", languageTo = "en";//从什么语言转成什么语言
    /**
     * Last picked list positions, handed back to the dialog so it reopens on the current choice.
     */
    private int selectFromPosition, selectToPosition;//选择的语言位置
    /**
     * Order matters: indices 0 to 2 are mapped to share actions in showBottomDialog, and index 3
     * (cancel) only dismisses.
     */
    private List<DialogLabelEntity> dialogLabelEntities = new ArrayList<>();//存放分享的列表

    public static void actionStart(Activity context) {
        actionStart(context, null, true);
    }

    public static void actionStart(Activity context, NewFileEntity newFileEntity, boolean isCreate) {
        actionStart(context, newFileEntity, isCreate, false);
    }

    /**
     * The entity extra is written only when non-null; in that case initData ends up with a null
     * entity unless isCreate is true and App.fileEntityList has entries.
     */
    public static void actionStart(Activity context, NewFileEntity newFileEntity, boolean isCreate, boolean isPreview) {
        Intent intent = new Intent(context, TranslateActivity.class);
        if (newFileEntity != null) {
            intent.putExtra("entity", newFileEntity);
        }
        intent.putExtra("isCreate", isCreate);
        intent.putExtra("isPreview", isPreview);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_translate;
    }

    @Override
    protected void initView() {
        AppExtKt.AppMobclickAgent("Translation_photo_details");
        // The presenter is not kept here; mPresenter is filled through setPresenter.
        new HomePresenter(this);
        edtOriginalText = (EditText) findViewById(R.id.edt_original_text);
        edtTargetText = (EditText) findViewById(R.id.edt_target_text);
        tvLanguageFrom = (TextView) findViewById(R.id.tv_language_from);
        tvLanguageTo = (TextView) findViewById(R.id.tv_language_to);
        mFrameLayout = (FrameLayout) findViewById(R.id.mFrameLayout);

        findViewById(R.id.layout_language_from).setOnClickListener(this);
        findViewById(R.id.layout_language_to).setOnClickListener(this);
        findViewById(R.id.layout_share).setOnClickListener(this);
        findViewById(R.id.layout_copy).setOnClickListener(this);
        mTitleBar.setTitleBarClickListener(this);
        // Fills the share list once per activity instance; calling it again would append duplicate
        // entries.
        initDialog();
    }

    @Override
    protected void initData() {
        isCreate = getIntent().getBooleanExtra("isCreate", true);
        isPreview = getIntent().getBooleanExtra("isPreview", false);
        if (isCreate) {//新建
            // New mode takes the first shared entry; an empty list leaves the views empty.
            fileEntity = App.fileEntityList.isEmpty() ? null : App.fileEntityList.get(0);
        } else {
            // Edit or preview mode uses the entity passed by the caller; a missing extra leaves it
            // null and the screen stays empty.
            fileEntity = getIntent().getParcelableExtra("entity");
        }

        if (!isPreview) {//编辑
            mTitleBar.setRightText(getString(R.string.common_save));
            mTitleBar.setRightTextSize(14);
        }
        // With no entity, neither the translation request nor the ad request is sent and no
        // loading dialog is shown.
        if (BeanUtils.isEmpty(fileEntity)) {
            return;
        }
        edtOriginalText.setText(fileEntity.getOcrResult());
        // An entity without a type borrows it from the doc record found by its docLocalId; if that
        // record or its type is missing, a failure toast is shown and nothing is translated.
        if (fileEntity.getType() == null) {
            LogUtils.json(fileEntity);
            DocEntity docEntity = DbDocManager.queryDocKey(fileEntity.getDocLocalId());
            LogUtils.json(docEntity);
            if (docEntity == null || docEntity.getType() == null) {
                ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
                return;
            }
            fileEntity.setType(docEntity.getType());
        }
        // Type 3 resets the pair to auto to English and shows the file name as the title; other
        // types keep the field values, which start as the same auto/en pair, and keep the default
        // title.
        if (fileEntity.getType() == 3) {
            languageFrom = "auto";
            languageTo = "en";
            tvLanguageFrom.setText(getString(R.string.language_auto));
            tvLanguageTo.setText(getString(R.string.language_english));
            mTitleBar.setTitle(fileEntity.getName());
        }
        // The loading dialog is closed in setFanyiData; on a failed request it is left to
        // handleErrorAction.
        showCommonSubmitDialog(getString(R.string.common_loading));
        // The first translation uses the entity's stored OCR text, while later ones use whatever
        // is in the original-text box.
        mPresenter.baiduFanyi(fileEntity.getOcrResult(), languageFrom, languageTo);
        mPresenter.getAdContent("photo_translate_banner");
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        handleErrorAction(errorMessage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_language_from://选择从什么语言
                showLanguageDialog(1);
                break;
            case R.id.layout_language_to://选择从什么语言转成什么语言
                // Choosing a target language and sharing need a logged-in user, while choosing the
                // source language and copying do not.
                if (!UserModeConfig.getInstance().isLogin()) {
                    LanguageActivityManager.loginActivityStart(this);
                    return;
                }
                showLanguageDialog(2);
                break;
            case R.id.layout_share://分享
                AppExtKt.AppMobclickAgent("Translation_photo_share");
                if (!UserModeConfig.getInstance().isLogin()) {
                    LanguageActivityManager.loginActivityStart(this);
                    return;
                }
                showBottomDialog();
                break;
            case R.id.layout_copy://复制文本
                AppExtKt.AppMobclickAgent("Translation_photo_copy");
                // Copies the target box as it stands, even when empty, and the success toast is
                // shown either way.
                StringUtils.copyText(this, edtTargetText.getText().toString());
                ToastHelper.showDefaultToast(getString(R.string.common_copy_success));
                break;
        }
    }

    private void startMainActivity() {
        ToastHelper.showDefaultToast(getString(R.string.common_save_success));
        MainActivity.actionStart(this);
        finish();
    }

    @Override
    public void setFanyiData(BaiduFanyiEntity data) {
        dismissCommonSubmiDialog();
        // A null response or an empty result list both show the failure toast after the loading
        // dialog is closed.
        if (BeanUtils.isEmpty(data) || BeanUtils.isEmpty(data.getTrans_result())) {
            ToastHelper.showDefaultToast(getString(R.string.toast_translation_failure));
            return;
        }
        StringBuilder str = new StringBuilder();
        // Each result segment is followed by a newline, so segments "Hello" and "World" become
        // "Hello\nWorld\n" with a trailing newline, which the share paths remove with trim.
        for (BaiduFanyiEntity.TransResultBean bean : data.getTrans_result()) {
            str.append(bean.getDst())
                    .append("\n");
        }
        edtTargetText.setText(str);
    }

    @Override
    public void setAdContent(List<AdContentEntity> entities, String type) {
        if (BeanUtils.isEmpty(entities)) {
            return;
        }
        // Only the banner type requested in initData is rendered into mFrameLayout; other types
        // are ignored.
        if ("photo_translate_banner".equals(type)) {
            new AdManagerHolder().loadAdAndShow(entities, mFrameLayout);
        }
    }

    /**
     * 语言类型
     *
     * @param type 1-源语言，2-目标语言
     */
    private void showLanguageDialog(int type) {
        // Created once, and its listener is attached only then; the listener's own type argument
        // decides which side changed, not the type passed to this method.
        if (languageDialog == null) {
            languageDialog = new TranslateLanguageDialog(this);
            languageDialog.setOnLanguageListener(new TranslateLanguageDialog.OnLanguageListener() {
                @Override
                public void languageReturn(TranslateLanguageEntity data, int type, int position) {
                    if (type == 1) {//源语言
                        selectFromPosition = position;
                        languageFrom = data.getLanguageType();
                        tvLanguageFrom.setText(data.getTitle());
                    } else {//目标语言
                        selectToPosition = position;
                        languageTo = data.getLanguageType();
                        tvLanguageTo.setText(data.getTitle());
                    }
                    showCommonSubmitDialog(getString(R.string.common_loading));
                    // Any pick, on either side, re-translates the current contents of the
                    // original-text box, including the user's edits.
                    mPresenter.baiduFanyi(edtOriginalText.getText().toString(), languageFrom, languageTo);
                }
            });
        }
        // Restores the stored position for the side being opened so the dialog highlights the
        // previous choice.
        if (type == 1) {
            languageDialog.setType(type, selectFromPosition);
        } else {
            languageDialog.setType(type, selectToPosition);
        }
        languageDialog.show();
    }


    /**
     * 初始化分享列表
     */
    private void initDialog() {
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_string), false, true));
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_txt), true, true));
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.share_doc), true, true));
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.common_cancel)));
    }

    private void showBottomDialog() {
        if (bottomListDialog == null) {
            bottomListDialog = new BottomListDialog(this, dialogLabelEntities, "photo_translate_video");
            bottomListDialog.setTitle(getString(R.string.common_share_type));
            // Positions follow dialogLabelEntities: 0 shares plain text, 1 a .txt file, 2 a .doc
            // file; 3 (cancel) falls through to the dismiss.
            bottomListDialog.setDialogBottomListener((data, position) -> {
                if (position == 0) {
                    shareText();
                } else if (position == 1) {
                    shareTxt(".txt");
                } else if (position == 2) {
                    shareTxt(".doc");
                }
                bottomListDialog.dismiss();
            });
        }
        bottomListDialog.show();
    }

    /**
     * 分享文件
     */
    private void sharePic(Context mContext, String filePath, String mimeType) {
        File file = new File(filePath);
        // A missing file returns silently, with no toast.
        if (!file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, "com.solvodor.scanner.fileprovider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        intent.setType(mimeType);  //此处可发送多种文件
        Intent in = Intent.createChooser(intent, "Here is the title of Select box");
        // The check runs on the inner send intent, and the chooser is started only when some app
        // can handle it; otherwise nothing happens.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(in);
        }
    }


    /**
     * 分享text文本
     */
    private void shareText() {
        // Blank or whitespace-only translations are refused with a toast instead of opening an
        // empty share sheet.
        String content = edtTargetText.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastHelper.showDefaultToast(getString(R.string.share_error_content));
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        startActivity(Intent.createChooser(shareIntent, "Here is the title of Select box"));
    }

    /**
     * 分享txt文件
     *
     * @param type 文件后缀
     */
    private void shareTxt(String type) {
        String content = edtTargetText.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastHelper.showDefaultToast(getString(R.string.share_error_content));
            return;
        }
        // The name is built from the current millisecond time plus the suffix, e.g. 12345 and
        // ".doc" give "custom_scanner_12345.doc"; the same trimmed text is passed for both
        // suffixes.
        String filePath = TxtUtils.saveTxt(content, "custom_scanner_" + System.currentTimeMillis() + type);
        if (filePath == null) {
            ToastHelper.showDefaultToast(getString(R.string.common_system_error));
            return;
        }
        sharePic(this, filePath, "*/*");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly without saving or asking.
        leftClick();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick(View view) {
        // Saving needs an entity and a non-empty original text; otherwise the click is ignored
        // with no message.
        if (fileEntity == null || TextUtils.isEmpty(edtOriginalText.getText().toString())) {
            return;
        }
        fileEntity.setOcrResult(edtOriginalText.getText().toString());
        // In new mode the entity is the same object held in App.fileEntityList, so clearing its
        // points and setting its OCR text changes that shared entry before saveDocFile runs,
        // followed by a jump to the main screen.
        if (isCreate) {//保存，新建
            fileEntity.setAutoPoints(null);
            fileEntity.setIndexPoints(null);
            fileEntity.setOcrResult(edtOriginalText.getText().toString());
            DocExtKt.saveDocFile(true, 0L, mCreateDocName);
            startMainActivity();
        } else {//保存：修改
            // When editing, only type 3 entities are written with updateSync; other types still
            // get the success toast and close without a database write.
            if (fileEntity.getType() != null && fileEntity.getType() == 3) {//不是翻译类型不需要 保存
                DbNewFilemanager.updateSync(fileEntity, 2);
            }
            AppExtKt.AppMobclickAgent("Translation_photo_save");
            ToastHelper.showDefaultToast(getString(R.string.common_save_success));
            finish();
        }
    }

    /**
     * 保存文件询问框
     */
    private void showIsSaveDialog() {
        if (saveFileDialog == null) {
            saveFileDialog = new SaveFileDialog(this);
            saveFileDialog.setConfirmListener(new SaveFileDialog.ConfirmListener() {
                @Override
                public void doConfirm() {
                    finish();
                }

                @Override
                public void doCancel() {
                    // Cancel removes the doc record keyed by the entity's docLocalId before
                    // closing, so it needs a non-null fileEntity.
                    DbDocManager.deleteByKey(fileEntity.getDocLocalId(), false);
                    saveFileDialog.dismiss();
                    finish();
                }
            });
        }
        saveFileDialog.show();
    }

}
