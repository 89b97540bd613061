/*
 * Shows the scanned pages of a document as a scrolling list, lets the user add a tiled text
 * watermark or open page settings, and builds and shares a PDF. initData reads the page list and
 * document id from the launch Intent, keeps each page's original image path in mOriginalPaths, and
 * hands the list to the adapter. The watermark dialog writes new temp images into mWatermarkPaths
 * and points each page entity at them, while clearWaterMark points them back at the originals.
 * Sharing requires VIP status or VIP prompts being off. It renders the PDF on a background thread
 * from the original paths plus mWaterMarkEntity, then checks the file on the UI thread before
 * opening the system share sheet.
 */
package com.solvodor.scanner.ui.pdf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.PDFPreviewAdapter;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.PDFConstants;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.entity.WaterMarkEntity;
import com.solvodor.scanner.ui.xpop.ShareReNameDioalg;
import com.solvodor.scanner.ui.xpop.WaterMarkDialog;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.PDFUtils;
import com.solvodor.scanner.utils.ShareUtils;
import com.solvodor.scanner.widgets.dialog.AddWatermarkDialog;
import com.solvodor.scanner.widgets.dialog.PopupHintStrDialog;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PDFPreviewActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_pdf_water_mark)
    TextView tvPdfWaterMark;
    @BindView(R.id.tv_pdf_page_setting)
    TextView tvPdfPageSetting;
    @BindView(R.id.tv_list_index)
    TextView mTvListIndex;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    private AddWatermarkDialog addWatermarkDialog;
    private List<NewFileEntity> mData;
    private PDFPreviewAdapter mAdapter;
    /**
     * Current watermark settings, where null means no watermark; it is passed to the PDF builder,
     * so the PDF gets its watermark from these settings rather than from the preview images.
     */
    WaterMarkEntity mWaterMarkEntity;
    /**
     * Each page's image path as it arrived, in adapter order; kept so the watermark can be removed
     * and so the PDF is always built from unwatermarked sources.
     */
    List<String> mOriginalPaths;
    /**
     * 当前切换水印后的地址
     */

    private List<String> mWatermarkPaths;
    /**
     * Zero when the Intent has no doc_id extra, in which case queryDocKey is asked for id 0.
     */
    private long mDocId;
    private DocEntity mDocEntity;

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList of Parcelable entities or
     * the cast throws ClassCastException.
     */
    public static void actionStart(Activity context, List<NewFileEntity> data, Long docId) {
        Intent intent = new Intent(context, PDFPreviewActivity.class);
        intent.putExtra("doc_id", docId);
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_preview;
    }

    @Override
    protected void initView() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PDFPreviewAdapter();
        mRvList.setAdapter(mAdapter);
        // Runs after the adapter is set because the scroll listener reads mAdapter's size for the
        // page counter.
        inidRvList();
    }

    private void inidRvList() {
        // View.setOnScrollChangeListener exists only from API 23, so the page counter updates only
        // there; on older devices the listener just calls super.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRvList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (mTvListIndex != null && mAdapter != null) {
                        RecyclerView.LayoutManager layoutManager = mRvList.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            // Shows a 1-based position, e.g. first visible index 2 with 5 pages
                            // gives 3/5.
                            mTvListIndex.setText(firstVisibleItemPosition + 1 + "/" + mAdapter.getData().size());
                        }
                    }
                }
            });
        } else {
            mRvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Returns early when launched without extras, leaving mData and both path lists unset.
        if (getIntent().getExtras() == null) return;
        mData = getIntent().getExtras().getParcelableArrayList("data");
        mDocId = getIntent().getLongExtra("doc_id", 0);
        mDocEntity = DbDocManager.queryDocKey(mDocId);
        mAdapter.setNewInstance(mData);
        mOriginalPaths = new ArrayList<>();
        mWatermarkPaths = new ArrayList<>();
        // mOriginalPaths is index-aligned with the adapter list, which clearWaterMark and the
        // watermark loop rely on when they match page i to path i.
        for (NewFileEntity mDatum : mData) {
            mOriginalPaths.add(mDatum.getPhotoImg());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the page-setting screen opened by the
        // click handler.
        mAdapter.tryRefreshMargin();
    }

    /**
     * One handler for three views; the generated binding calls it through debounced click
     * listeners.
     */
    @OnClick({R.id.tv_pdf_water_mark, R.id.tv_pdf_page_setting, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pdf_page_setting:
                PDFPreviewSettingActivity.Companion.actionStart(this);
                break;
            case R.id.tv_pdf_water_mark:
                AppExtKt.AppMobclickAgent("Document_scan_PDF_watermark");
                showWaterMarkDialog();
                break;
            case R.id.ll_share:
                // Sharing is allowed for VIP users or when VIP prompts are turned off; otherwise
                // the purchase screen opens.
                if (UserModeConfig.getInstance().isVipUser() || !UserModeConfig.getInstance().isShowVip()) {
                    boolean isWating = false;
                    // A path containing http marks a page image that is still syncing, so sharing
                    // is refused with a toast until every path is local.
                    for (String path : mOriginalPaths) {
                        if (path.contains("http")) {
                            isWating = true;
                        }
                    }
                    if (isWating) {
                        ToastHelper.showDefaultToast("检测到当前图片还在同步中,请等待同步完成后重试");
                        return;
                    }
                    // Asks for a file name first; the PDF is built only after the user confirms,
                    // with the chosen name arriving as reName.
                    AppExtKt.showPopup(this, new ShareReNameDioalg(this, mDocEntity.getName(), mDocEntity.getType(), new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String reName) {
                            try {
                                ToastUtils.showLong("生成PDF中...");
                                // PDF creation runs off the UI thread; only the size check and
                                // sharing hop back through runOnUiThread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //如果没有水印 则mWaterMarkEntity为null
                                        final String pdfPath = PDFUtils.createPrivatePdf(reName,
                                                PDFConstants.Companion.getInstance().getPDFPageSize().getPdfSize(),
                                                PDFConstants.Companion.getInstance().getPDFPageMargin(),
                                                PDFConstants.Companion.getInstance().getPDFPageOrientation().getId(), mWaterMarkEntity, mOriginalPaths);
                                        //开始判断大小,10mb限制
                                        runOnUiThread(() -> {
                                            // A missing file or a zero size reports failure; over
                                            // 10 MB shows a warning dialog whose confirm still
                                            // shares; anything else shares directly.
                                            if (FileUtils.isFileExists(pdfPath)) {
                                                long fileSize = com.android.library.utils.FileUtils.getFileSize(pdfPath);
                                                if (fileSize == 0) {
                                                    ToastHelper.showDefaultToast("保存文件大小错误,生成PDF失败");
                                                } else if (fileSize > 1024 * 1024 * 10) {
                                                    AppExtKt.showPopup(PDFPreviewActivity.this, new PopupHintStrDialog(PDFPreviewActivity.this
                                                            , "微信不支持分享超过10MB的文件,当前文件超出限制,可使用其他分享方式"
                                                            , "", new PopupHintStrDialog.ProxyClick() {
                                                        @Override
                                                        public void cancel() {
                                                        }

                                                        @Override
                                                        public void confirm() {
                                                            sharePdfFile(pdfPath);
                                                        }
                                                    }));
                                                } else {
                                                    sharePdfFile(pdfPath);
                                                }
                                            } else {
                                                ToastHelper.showDefaultToast("保存文件错误,生成PDF失败");
                                            }
                                        });


                                    }
                                }).start();
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastHelper.showDefaultToast("生成PDF失败");
                            }


                            // Function1 must return Unit, and returning null is accepted from
                            // Java.
                            return null;
                        }
                    }));
                } else {
                    AppExtKt.AppMobclickAgent("Document_scan_PDF_PDF");
                    LanguageActivityManager.buyVipActivityStart(this, "PDF_");
                }

                break;
        }
    }

    /**
     * Wraps the file in a content URI through the app's FileProvider authority, so the receiving
     * app can read it with the granted permission; the path must lie in a directory that provider
     * exposes or getUriForFile throws IllegalArgumentException.
     */
    private void sharePdfFile(String pdfPath) {
        File pdfFile = new File(pdfPath);

        // 获取Uri（这里使用FileProvider来确保安全获取Uri）
        Uri uri = FileProvider.getUriForFile(this, "com.solvodor.scanner.fileprovider", pdfFile);

        // 创建Intent，并设置相应的动作和类型
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        // 添加FLAG_GRANT_READ_URI_PERMISSION标志以授予第三方应用临时读取权限
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // 启动分享Activity
        startActivity(Intent.createChooser(shareIntent, "分享PDF"));
    }

    private void startSharePDF(String pdfPath) {
        ShareUtils.sharePDF(this, pdfPath, "application/pdf");
    }

    private void showWaterMarkDialog() {
        AppExtKt.showPopup(this, new WaterMarkDialog(this, mWaterMarkEntity, new WaterMarkDialog.WaterMarkCallbark() {
            @Override
            public void onConfirm(WaterMarkEntity entity) {
                // Resets every page to its original image before applying new settings, so
                // watermarks never stack on an already watermarked copy.
                clearWaterMark();
                // An empty text removes the watermark, leaving previews on the originals and the
                // PDF without one.
                if (TextUtils.isEmpty(entity.getWaterStr())) {
                    mWaterMarkEntity = null;
                    return;
                }

                // Stored before the sync check, so when the preview is refused the setting still
                // reaches the PDF builder.
                mWaterMarkEntity = entity;
                //将每张图片添加水印
                boolean isWating = false;
                for (String path : mOriginalPaths) {
                    if (path.contains("http")) {
                        isWating = true;
                    }
                }
                if (isWating) {
                    ToastHelper.showDefaultToast("检测到当前图片还在同步中,请等待同步完成后重试");
                    return;
                }
                // Progress dialog shown while images are written; it is dismissed on the UI thread
                // after the loop.
                showCommonSubmitDialog("添加水印中...");

                new Thread(() -> {
                    // The text is repeated twice with ideographic spaces between, centred, rotated
                    // -30 degrees and tiled below, so it repeats diagonally across each page.
                    WatermarkText watermarkText = new WatermarkText(entity.getWaterStr() + "　　　" + entity.getWaterStr())
                            .setPositionX(0.5)
                            .setPositionY(0.5)
                            .setTextColor(Color.parseColor(entity.getColorStr()))
                            .setTextAlpha(entity.getWaterAlpha())
                            .setRotation(-30)
                            .setTextSize(entity.getWaterSize());

                    // Decodes each original, draws the watermark and saves a temp copy, appending
                    // in the same order as mOriginalPaths.
                    for (String path : mOriginalPaths) {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        Bitmap newBitmap = WatermarkBuilder
                                .create(PDFPreviewActivity.this, bitmap)
                                .loadWatermarkText(watermarkText)
                                .setTileMode(true)
                                .getWatermark()
                                .getOutputImage();
                        // Frees the source bitmap right after drawing, so each decoded original is
                        // released before the next one is loaded.
                        bitmap.recycle();
                        String filePath = AppFileCacheUtils.saveTempBitmap(newBitmap);// 生成新图片
                        mWatermarkPaths.add(filePath);
                    }
                    // Points each page at its watermarked copy by index; this depends on
                    // mWatermarkPaths having been cleared first so that index i matches page i.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setFilePath(mWatermarkPaths.get(i));
                    }
                    // The adapter refresh must run on the UI thread.
                    runOnUiThread(() -> {
                        dismissCommonSubmiDialog();
                        mAdapter.notifyDataSetChanged();
                    });
                }).start();
            }

            @Override
            public void onCancel() {
            }
        }));
    }

    /**
     * Restores each page's path from mOriginalPaths by index and empties the watermark list so the
     * next run starts filling it at index 0.
     */
    private void clearWaterMark() {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            mAdapter.getData().get(i).setFilePath(mOriginalPaths.get(i));
        }
        mWatermarkPaths.clear();
        mAdapter.notifyDataSetChanged();
    }
}
