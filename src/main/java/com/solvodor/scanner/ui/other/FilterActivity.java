/*
 * Lets the user choose one filter and a rotation for each page of a list of scanned image paths,
 * then writes the processed images and saves them as a document. When the indicator view reports a
 * page through onTabIndex, that page is decoded on a worker thread and five preview bitmaps are
 * built into data; onOldTabIndex recycles the previous page's previews. Taps on a filter or on the
 * rotate control redraw the preview from data and mRatateList. Saving rotates and filters every
 * page into App.fileEntityList on a worker thread, then saves the document on the UI thread;
 * checkSaveType runs only after the save has finished and, when ads are shown, the ad has closed
 * or failed, which isSaveSucceed and isFullVideo track.
 */
package com.solvodor.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adapter.ClickItemListener;
import com.android.library.utils.BeanUtils;
import com.android.library.utils.FileUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ImageUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.FilterAdapter;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.FilterEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.DocExtKt;
import com.solvodor.scanner.widgets.PhotoIndicatorView;
import com.zhangjie.zjsquare.ScannerZJHelper;
import com.zyhd.library.ad.AdCallbacks;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;

public class FilterActivity extends BaseActivity implements View.OnClickListener, ClickItemListener, PhotoIndicatorView.ProxyClick, HomeContract.FilterView {

    /**
     * Preview bitmaps for the page on screen, one per filter in the order original, sharpen,
     * second sharpen, black and white, gray; a position in this list is the same filter index that
     * saveFilterImg switches on.
     */
    private List<FilterEntity> data = new ArrayList<>();
    private FilterAdapter adapter;
    /**
     * One filter index for all pages, starting from the value kept in UserModeConfig; it picks
     * both the preview entry in data and the branch used when saving.
     */
    private int selectPosition = UserModeConfig.getInstance().getFilterSelected();
    private RecyclerView mRecyclerView;
    /**
     * Source image paths; entry i lines up with mRatateList entry i and with App.fileEntityList
     * entry i when saving.
     */
    private ArrayList<String> mPathList;
    private Long docId;
    /**
     * Page currently shown by the indicator; rotation reads and changes only this page's entry.
     */
    private int index = 0;
    private String filePath;
    private PhotoView ivBg;
    private TextView mTv_test;
    private PhotoIndicatorView mPivView;
    /**
     * Rotation in degrees for each page, always 0, 90, 180 or 270, filled with zeros in initData.
     */
    private List<Integer> mRatateList = new ArrayList<>();
    private HomeContract.Presenter mPresenter;
    /**
     * Set once the pages and the document are saved; together with isFullVideo it decides when
     * checkSaveType may run.
     */
    private boolean isSaveSucceed = false;
    private boolean isFullVideo = false;
    /**
     * Result of saveDocFile; when it is -1, checkSaveType neither navigates nor finishes.
     */
    private long mCreateDocId;

    /**
     * A docId of 0 means a new document: saveData passes docId == 0 to saveDocFile and
     * checkSaveType branches on it.
     */
    public static void actionStart(Activity activity, ArrayList<String> data) {
        actionStart(activity, data, 0L);
    }

    public static void actionStart(Activity activity, ArrayList<String> data, Long docId) {
        Intent intent = new Intent(activity, FilterActivity.class);
        intent.putStringArrayListExtra("data", data);
        intent.putExtra("docId", docId);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // mPresenter is assigned only in setPresenter, and saveData uses it when ads are shown.
        new HomePresenter(this);

        ivBg = (PhotoView) findViewById(R.id.iv_bg);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mPivView = (PhotoIndicatorView) findViewById(R.id.piv_view);
        // A one-row horizontal grid, so the filter thumbnails scroll sideways.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        adapter = new FilterAdapter(this, data);
        mRecyclerView.setAdapter(adapter);
        adapter.setClickItemListener(this);
        adapter.setSelectPosition(selectPosition);
        findViewById(R.id.layout_rotate).setOnClickListener(this);
        mTv_test = findViewById(R.id.tv_test);
        findViewById(R.id.ll_test).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPathList = getIntent().getStringArrayListExtra("data");
        docId = getIntent().getLongExtra("docId", 0L);

        // With no paths, mRatateList stays empty and the indicator gets no data, so no page is
        // loaded.
        if (BeanUtils.isEmpty(mPathList)) {
            return;
        }
        for (String path : mPathList) {
            mRatateList.add(0);
        }
        // Starts the indicator at page 0 with this activity as the callback for onTabIndex and
        // onOldTabIndex.
        mPivView.setData(mPathList.size(), 0, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_rotate:
                // Only mRatateList changes here; the bitmaps in data stay unrotated and
                // setPreviewPhoto draws a rotated copy.
                setImageRatate();
                setPreviewPhoto(selectPosition);
                break;
            default:
                break;
        }
    }

    /**
     * 图像锐化
     */
    private Bitmap strengthenBitmap(Bitmap bitmap) {
        // Returns null for null input, which happens when onTabIndex cannot decode the file.
        if (bitmap == null) {
            return null;
        }
        return ScannerZJHelper.sharpen(bitmap, 7);
    }

    /**
     * Same call as strengthenBitmap but with argument 6; used for filter index 2.
     */
    private Bitmap strengthenBitmap2(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return ScannerZJHelper.sharpen(bitmap, 6);
    }

    /**
     * 黑白效果处理
     */
    private Bitmap blackWhiteBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return ScannerZJHelper.sharpen(bitmap, 8);
    }

    /**
     * 灰度效果处理
     */
    private Bitmap grayBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // A new GPUImage is built on each call and applies an exposure of -0.4 to the bitmap.
        GPUImage gpuImage = new GPUImage(this);
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(new GPUImageExposureFilter(-0.4f));
        return gpuImage.getBitmapWithFilterApplied();
    }

    @Override
    public void clickItem(View view, int position) {
        // Tapping the filter that is already selected does nothing.
        if (position != selectPosition) {
            selectPosition = position;
            setPreviewPhoto(selectPosition);
            adapter.setSelectPosition(selectPosition);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void clickLeft() {
        super.clickLeft();
    }

    @Override
    protected void clickRight() {
        super.clickRight();
        // 校验新建文档的图片文件是否存在
        if (App.fileEntityList.size() <= 0 || App.fileEntityList.get(0) == null || App.fileEntityList.get(0).getFilePath() == null || !FileUtils.isFileExist(App.fileEntityList.get(0).getFilePath())) {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            finish();
            return;
        }
        // 检验登录
        if (AppExtKt.checkUserLogin(true)) {
            AppExtKt.AppMobclickAgent("Document_scan_save");
            saveData();
        }
    }

    private void saveData() {
        // Both branches show the loading dialog; only the ad branch asks for ad content, which
        // comes back in setAdContent or setErrorMessage.
        if (AppExtKt.checkIsShowAd()) {
            this.showCommonSubmitDialog(getString(R.string.common_loading));
            mPresenter.getAdContent("scanner_detail_video");
        } else {
            this.showCommonSubmitDialog(getString(R.string.common_loading));
        }

        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < mPathList.size(); i++) {
                    String url = mPathList.get(i);
                    Integer rotate_degree = mRatateList.get(i);
                    Bitmap bitmapOringinal = ImageUtils.getBitmap(url);
                    // Pages that cannot be decoded are skipped, so their App.fileEntityList entry
                    // keeps its old path.
                    if (bitmapOringinal == null) {
                        continue;
                    }
                    // Rotates about the centre; the final true tells ImageUtils to recycle the
                    // source bitmap.
                    Bitmap bitmapRotate = ImageUtils.rotate(bitmapOringinal, rotate_degree, bitmapOringinal.getWidth() / 2.0F, bitmapOringinal.getHeight() / 2.0F, true);
                    // 滤镜处理
                    saveFilterImg(i, bitmapRotate);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The document is saved only after every page has been written.
                        mCreateDocId = DocExtKt.saveDocFile(true, docId, null, docId == 0);
                        isSaveSucceed = true;
                        // With ads, if the ad has not finished yet, the later onClose or
                        // finishAdWait calls checkSaveType, since isSaveSucceed is now true.
                        if (AppExtKt.checkIsShowAd()) {
                            if (isFullVideo) {
                                checkSaveType();
                            }
                        } else {
                            checkSaveType();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 检查保存方式
     */
    private void checkSaveType() {
        dismissCommonSubmiDialog();
        // A new document opens MainActivity and then the created document's details; an existing
        // document opens its own details.
        if (docId == 0L) {
            // 如果是新建文档
            if (mCreateDocId == -1) {
            } else {
                // 新建文档页面逻辑实现
                MainActivity.actionStart(this);
                DocsDetailsActivity.actionStart(FilterActivity.this, DbDocManager.queryDocKey(mCreateDocId));
                finish();
            }
        } else {
            // 如果是已有文档增加
            // 更新文档
            DocsDetailsActivity.actionStart(FilterActivity.this, DbDocManager.queryDocKey(docId));
            finish();
        }
    }

    /**
     * 保存滤镜处理后的图片
     */
    public void saveFilterImg(int index, Bitmap bitmap) {
        Bitmap finalBitmap = null;
        // Cases follow the preview order built in onTabIndex; any other index leaves finalBitmap
        // null.
        switch (selectPosition) {
            case 0:
                finalBitmap = bitmap;
                break;
            case 1:
                finalBitmap = strengthenBitmap(bitmap);
                break;
            case 2:
                finalBitmap = strengthenBitmap2(bitmap);
                break;
            case 3:
                finalBitmap = blackWhiteBitmap(bitmap);
                break;
            case 4:
                finalBitmap = grayBitmap(bitmap);
                break;
        }
        String bitmapPath = AppFileCacheUtils.saveTempBitmap(finalBitmap);
        // The input is recycled after saving; with filter 0 it is the same object as finalBitmap,
        // which has already been written.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();// 回收位图
        }
        // 一些位置信息数据还原
        NewFileEntity fileEntity = App.fileEntityList.get(index);
        fileEntity.setAutoPoints(null);
        fileEntity.setIndexPoints(null);

        App.fileEntityList.get(index).setFilePath(bitmapPath);
    }

    @Override
    public void onTabIndex(int position) {
        // The page and path are stored before the thread starts, and the thread reads filePath.
        index = position;
        filePath = mPathList.get(position);
        this.showCommonSubmitDialog(getString(R.string.common_loading));
        new Thread() {
            @Override
            public void run() {
                String path = filePath;
                // All five previews come from this one decoded bitmap, in the order saveFilterImg
                // expects.
                Bitmap photo = BitmapFactory.decodeFile(path);
                final List<FilterEntity> filters = new ArrayList<>();
                filters.add(new FilterEntity(photo, getString(R.string.filter_original)));
                filters.add(new FilterEntity(strengthenBitmap(photo), getString(R.string.filter_sharpening)));
                filters.add(new FilterEntity(strengthenBitmap2(photo), getString(R.string.filter_sharpening2)));
                filters.add(new FilterEntity(blackWhiteBitmap(photo), getString(R.string.filter_black_and_white)));
                filters.add(new FilterEntity(grayBitmap(photo), getString(R.string.filter_gray)));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // data is replaced on the UI thread because the adapter reads it there.
                        data.clear();
                        data.addAll(filters);
                        dismissCommonSubmiDialog();
                        setPreviewPhoto(selectPosition);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }

    @Override
    public void onOldTabIndex(int position) {
        // The preview is cleared before the bitmaps are recycled so the PhotoView does not draw a
        // recycled bitmap.
        ivBg.setImageDrawable(null);
        for (FilterEntity entity : data) {
            Bitmap imageData = entity.getImageData();
            if (imageData != null && !imageData.isRecycled()) {
                imageData.recycle();
            }
        }
    }

    /**
     * 设置图片旋转角度
     */
    private void setImageRatate() {
        Integer ratate = mRatateList.get(index);
        // Cycles 0, 90, 180, 270, then back to 0.
        if (ratate >= 270) {
            mRatateList.set(index, 0);
        } else {
            mRatateList.set(index, ratate + 90);
        }
    }

    private void setPreviewPhoto(int position) {
        // position picks the filter and index picks the rotation; for example, filter 3 on a page
        // set to 180 draws a copy of data[3] turned 180 degrees.
        Bitmap imageData = data.get(position).getImageData();
        if (imageData != null && mRatateList.get(index) != 0) {
            imageData = ImageUtils.rotate(imageData, mRatateList.get(index), imageData.getWidth() / 2.0F, imageData.getHeight() / 2.0F);
        }
        if (imageData != null) {
            ivBg.setImageBitmap(imageData);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    public void setAdContent(List<AdContentEntity> adContentEntity, String bannarId) {
        // An empty ad list counts as a finished ad so the save can go on.
        if (BeanUtils.isEmpty(adContentEntity)) {
            finishAdWait();
            return;
        }
        // Only this ad id is handled; for other ids isFullVideo stays false.
        if ("scanner_detail_video".equals(bannarId)) {
            // 扫描详情页视频广告
            AdManagerHolder mAdManagerHolder = new AdManagerHolder();
            mAdManagerHolder.loadAdAndShow(adContentEntity, new AdCallbacks() {
                @Override
                public void onClose() {
                    super.onClose();
                    isFullVideo = true;
                    if (isSaveSucceed) {
                        checkSaveType();
                    }
                }

                @Override
                public void onFail(int code, String message, int isZyAd) {
                    super.onFail(code, message, isZyAd);
                    finishAdWait();
                }

                @Override
                public void onAdShow(int isZyAd) {
                    super.onAdShow(isZyAd);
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
        // An error also ends the wait for the ad.
        handleErrorAction(errorMessage);
        finishAdWait();
    }

    /**
     * Marks the ad stage as done and navigates at once if the save is finished; if not, the save
     * thread's UI callback sees isFullVideo and navigates.
     */
    private void finishAdWait() {
        isFullVideo = true;
        if (isSaveSucceed) {
            checkSaveType();
        }
    }
}
