/*
 * Shows the result of converting a scanned document into a table, for the one DocEntity passed in
 * the launch intent, and lets the user rename it, share the spreadsheet or keep it. initData
 * restores the entity and takes its first file. If that file's excel path contains ".html", the
 * page is rendered in an AgentWeb view; otherwise the other layout is shown. The confirm button
 * either asks the presenter to download the OCR result as an .xls file, which comes back through
 * setFilePath and is then shared, or shares the local file at once. Leaving by back deletes a
 * newly created document unless the title bar's right button saved it first.
 */
package com.solvodor.scanner.ui.table;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.FileUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DaoManager;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.DialogLabelEntity;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.dialog.FileRenameDialog;
import com.solvodor.scanner.widgets.dialog.SaveFileDialog;
import com.just.agentweb.AgentWeb;
import com.tencent.smtt.sdk.WebView;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 表格转换结果
 */

public class TableDetailActivity extends BaseActivity implements View.OnClickListener, HomeContract.TableDetailsView, TitleBarView.TitleBarClickListener{

    private static final int REQUEST_CODE_WATERMARK= 1;
    /**
     * Container that setAdContent fills with the banner ad.
     */
    private FrameLayout mFragmentAd;

    private TitleBarView title_bar;
    private LinearLayout mLlXlsRoot;
    private RelativeLayout mRlXlsRoot;
    private WebView mWbView;

    private DocEntity docEntity;
    private FileRenameDialog fileRenameDialog;

    /**
     * Filled by initDialog with a share label and a cancel label.
     */
    private List<DialogLabelEntity> dialogLabelEntities = new ArrayList<>();
    private List<Integer> data = new ArrayList<>();

    /**
     * Defaults isCreate to true, so the document is deleted on back unless it is saved.
     */
    public static void actionStart(Activity context, DocEntity docEntity) {
        actionStart(context, docEntity, true);
    }

    public static void actionStart(Activity context, DocEntity docEntity, boolean isCreate) {
        Intent intent = new Intent(context, TableDetailActivity.class);
        // These extra keys must match the ones read in initData.
        intent.putExtra("docEntity", docEntity);
        intent.putExtra("isCreate", isCreate);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The presenter reaches this view through setPresenter; refreshData and the confirm button
        // use mPresenter.
        new HomePresenter(this);
        mFragmentAd = (FrameLayout) findViewById(R.id.mFragment_ad);
        title_bar = (TitleBarView) findViewById(R.id.title_bar);
        mRlXlsRoot = (RelativeLayout) findViewById(R.id.rl_xls_root);
        mLlXlsRoot = (LinearLayout) findViewById(R.id.ll_xls_root);
        mWbView = (WebView) findViewById(R.id.wb_view);

        findViewById(R.id.btn_comfirm).setOnClickListener(this);

        mTitleBar.setTitleBarClickListener(this);

        initDialog();
    }

    /**
     * Creates an AgentWeb that fills mLlXlsRoot and loads the URL, then adjusts the settings of
     * the underlying Android WebView.
     */
    private void loadXls(String xlsUrl) {
        mLlXlsRoot.setVisibility(View.VISIBLE);
        AgentWeb agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLlXlsRoot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator().createAgentWeb()
                .ready().go(xlsUrl);
        android.webkit.WebView webView = agentWeb.getWebCreator().getWebView();
        WebSettings webSettings = webView.getSettings();

        // 设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
    }

    /**
     * isCreate comes from the intent and isSave is set by rightClick; leftClick uses both to
     * decide whether to delete the document.
     */
    private boolean isCreate;
    private boolean isSave = false;
    private NewFileEntity mNewFileEntity;
    /**
     * True when the excel path is an .html page; this switches what the confirm button and
     * setFilePath do.
     */
    private boolean isPreviewXls = false;
    @Override
    protected void initData() {
        docEntity = getIntent().getParcelableExtra("docEntity");
        isCreate = getIntent().getBooleanExtra("isCreate", true);
        // With no entity nothing is loaded and mNewFileEntity stays null, so the confirm button
        // does nothing.
        if (docEntity == null) {
            return;
        }
        // The session is attached before resetFiles so that getFiles can query the related file
        // rows again; get(0) throws if the document has no files.
        docEntity.__setDaoSession(DaoManager.getInstance().getDaoSession());
        docEntity.resetFiles();
        mNewFileEntity = docEntity.getFiles().get(0);
        mTitleBar.setTitle(docEntity.getName());
        mTitleBar.showTitleImage(R.mipmap.tianxie);
        mTitleBar.setTitleOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMobclickAgent.onEvent(TableDetailActivity.this, "Written_titile");
                showRenameDialog();
            }
        });

        // The screen closes only when both are missing. An excel path to a missing file still
        // opens the screen if the OCR result text is non-empty.
        if (!FileUtils.isFileExists(mNewFileEntity.getExcel()) && TextUtils.isEmpty(mNewFileEntity.getOcrResult())) {
            ToastHelper.showDefaultToast(this.getString(R.string.download_failed));
            finish();
            return;
        }
        // Matches ".html" anywhere in the path, and that path is then loaded as a URL.
        if (mNewFileEntity.getExcel().contains(".html")) {
            isPreviewXls = true;
            loadXls(mNewFileEntity.getExcel());
        } else {
            mRlXlsRoot.setVisibility(View.VISIBLE);
        }


        refreshData();

        // Each opened document sets this flag to true.
        SharedPreferencesHelper.setBooleanValue("camera_splash_14", true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comfirm:
                if (mNewFileEntity == null) {
                    break;
                }
                // Preview mode holds no local spreadsheet. A progress dialog is shown while the
                // presenter downloads the OCR result to a cache .xls path, and setFilePath
                // finishes the share.
                if (isPreviewXls) {
                    showCommonSubmitDialog("");
                    mPresenter.downFile(mNewFileEntity.getOcrResult(), AppFileCacheUtils.getFilePath("file", ".xls"));
                } else {
                    sharePic(this, mNewFileEntity.getExcel(), "application/vnd.ms-excel");
                }
            break;
        }
    }

    private SaveFileDialog saveFileDialog;
    /**
     * Returns silently if the file does not exist.
     */
    private void sharePic(Context context, String imgPath, String type) {
        File imgFile  = new File(imgPath);
        if(!imgFile.exists()){return;}
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context,"com.solvodor.scanner.fileprovider", imgFile);//authority要和申明的provider一致
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            Uri uri = Uri.fromFile(imgFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        shareIntent.setType(type);//分享类型
        Intent chooser = Intent.createChooser(shareIntent, "Here is the title of Select box");// 分享标题
        // The plain intent is resolved, not the chooser; if no app can take the file, nothing
        // happens.
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);//分享创建的dialog窗口
        }
    }

    private void showRenameDialog() {
        // The dialog and its listener are created once and reused on later opens.
        if (fileRenameDialog == null) {
            fileRenameDialog = new FileRenameDialog(this);
            fileRenameDialog.setOnDialogRenameListener(new FileRenameDialog.OnDialogRenameListener() {
                @Override
                public void doConfirm(String title) {
                    // Any existing document with that name rejects the rename and keeps the dialog
                    // open.
                    if (DbDocManager.queryDocByName(title).size() > 0) {
                        ToastHelper.showDefaultToast(TableDetailActivity.this.getString(R.string.toast_file_failed_rename));
                    } else {
                        docEntity.setName(title);
                        DbDocManager.updateData(docEntity, 2);
                        mTitleBar.setTitle(title);
                        ToastHelper.showDefaultToast(TableDetailActivity.this.getString(R.string.common_edit_success));
                        fileRenameDialog.dismiss();
                    }
                }
            });
        }
        fileRenameDialog.show();
    }
    private void initDialog() {
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), this.getString(R.string.share_excel), true, true));
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), this.getString(R.string.common_cancel)));
    }

    @Override
    public void setAdContent(List<AdContentEntity> list, String tag) {
        // Nothing is shown when the list is empty.
        if (BeanUtils.isEmpty(list)) {
            return;
        }
        // Only the banner tag is handled; ad content for other tags is ignored.
        if ("excel_detail_banner".equals(tag)) {
            AdManagerHolder holder = new AdManagerHolder();
            holder.loadAdAndShow(list, mFragmentAd);
        }
    }

    @Override
    public void setFilePath(String resultPath, String path) {
       if (isPreviewXls) {
            dismissCommonSubmiDialog();
           sharePic(this, path, "application/vnd.ms-excel");
        } else {
            mNewFileEntity.setOcrResult(resultPath);
            mNewFileEntity.setExcel(path);
            DbNewFilemanager.updateSync(true, mNewFileEntity, 2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        event.getCode();
    }
    private HomeContract.Presenter mPresenter;

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        // Also closes the progress dialog opened by the confirm button, so a failed download does
        // not leave it on screen.
        handleErrorAction(errorMessage);
        dismissCommonSubmiDialog();
    }

    private void refreshData() {
        mPresenter.getAdContent("excel_detail_banner");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_table_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // System back and the title bar's back button share the same cleanup.
        leftClick();
    }

    @Override
    public void leftClick() {
        // Only a newly created document that was not saved is deleted; an existing document opened
        // with isCreate false is kept.
        if(isCreate && !isSave && docEntity != null){
            DbDocManager.deleteByKey(docEntity.getLocalId(), false);
        }
        finish();
    }

    @Override
    public void rightClick(View view) {
        isSave = true;
        // Tells other subscribers that the document list changed, then returns to the main screen.
        EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
        ToastHelper.showDefaultToast(getString(R.string.common_save_success));
        MainActivity.actionStart(this);
        finish();
    }

    /**
     * Confirm keeps the document; cancel deletes it. Both close the screen, and docEntity must be
     * non-null here.
     */
    private void showIsSaveDialog() {
        if (saveFileDialog == null) {
            saveFileDialog =  new SaveFileDialog(TableDetailActivity.this);
            saveFileDialog.setConfirmListener(new SaveFileDialog.ConfirmListener() {
                @Override
                public void doConfirm() {
                    finish();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
