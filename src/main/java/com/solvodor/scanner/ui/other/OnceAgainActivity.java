/*
 * Lets the user re-crop and rotate one page of a scanned document, then writes the result back to
 * that page's database record. initData takes the page index and the document from the launching
 * intent, loads the document's pages in ascending order and shows the chosen page. Every display
 * change goes through upDataCropImg, which converts the bitmap to bytes on a background thread,
 * detects corner points and hands them to the crop view. The finish button crops those stored
 * bytes with the crop view's current points, saves the bitmap to a cache file and updates the page
 * record with the new path.
 */
package com.solvodor.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.ToastHelper;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.entity.PayResultEntity;
import com.solvodor.scanner.entity.UserSurplusCountEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.BitmapUtils;
import com.solvodor.scanner.widgets.cropImageView.CropImageView;
import com.zhangjie.zjsquare.ScannerZJHelper;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.util.List;

public class OnceAgainActivity extends BaseActivity implements HomeContract.ScanDetailsView, View.OnClickListener {


    private CropImageView mCropImageView;
    private LinearLayout ll_rotate;
    private LinearLayout ll_finish;

    private String filePath;
    /**
     * These hold the bytes, size and corner points of the bitmap currently shown. They are written
     * by the background thread in upDataCropImg and read by the finish click, and both places pass
     * height before width to the helper.
     */
    private byte[] mOriginalBytes;
    private int mOriginalWidth;
    private int mOriginalHeight;
    private Point[] mPoints;

    /**
     * Rotation angle in degrees, measured against the decoded bitmap, cycling through 0, 90, 180
     * and 270.
     */
    private int ratate;
    private Bitmap bitmap;
    private int position;
    private DocEntity docEntity;
    private List<NewFileEntity> mFileEntityList;

    /**
     * Passes the page index and the document as extras; initData closes the screen if the document
     * is missing or the index is out of range.
     */
    public static void actionStart(Activity mActivity,int position, DocEntity docEntity) {
        AppMobclickAgent.onEvent(mActivity,"File_scans_child_select");
        Intent mIntent = new Intent(mActivity, OnceAgainActivity.class);
        mIntent.putExtra("position", position);
        mIntent.putExtra("docEntity", docEntity);
        mActivity.startActivity(mIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_once_again;
    }

    @Override
    protected void initView() {
        mCropImageView = (CropImageView) findViewById(R.id.mCropImageView);
        ll_rotate = (LinearLayout) findViewById(R.id.ll_rotate);
        ll_finish = (LinearLayout) findViewById(R.id.ll_finish);
        ll_rotate.setOnClickListener(this);
        ll_finish.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        position = getIntent().getExtras().getInt("position");
        docEntity = getIntent().getParcelableExtra("docEntity");
        if (docEntity == null){
            // 参数异常
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            finish();
            return;
        }
        // The position from the intent indexes this list of the document's pages, which is queried
        // in ascending order by the document's local id.
        mFileEntityList =
                DbNewFilemanager.queryAscNewFiles(docEntity.getLocalId());
        // An out-of-range index or an empty photo path shows an error and closes the screen
        // instead of loading a page.
        if (mFileEntityList.size()>position && !TextUtils.isEmpty(mFileEntityList.get(position).getPhotoImg())){
            filePath = mFileEntityList.get(position).getPhotoImg();
            setPhotoPerview(filePath);
        }else {
            // 参数异常
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            finish();
        }

    }

    /**
     * 更新重新框选后的图片
     */
    private boolean upDataCropImg(final Bitmap bitmap) {
        // Returns true only when the bitmap is null, after showing a toast, and false once the
        // detection thread has started; the callers here ignore the value.
        if (null == bitmap) {
            ToastHelper.showDefaultToast(getResources().getString(R.string.common_cut_bitmap_null));
            return true;
        }

        //重新加载
        mCropImageView.setImageBitmap(bitmap);

        showCommonSubmitDialog(getString(R.string.common_loading));
        // Byte conversion and corner detection run off the main thread behind a loading dialog,
        // and view updates go back through runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                mOriginalBytes = ScannerZJHelper.bitmapTobate(bitmap);
                // If conversion fails, the dialog is dismissed and no new points are applied to
                // the crop view.
                if (mOriginalBytes == null) {
                    runOnUiThread(() -> dismissCommonSubmiDialog());
                    return;
                }
                mOriginalWidth = bitmap.getWidth();
                mOriginalHeight = bitmap.getHeight();
                mPoints = ScannerZJHelper.zjSquareDataFind(mOriginalHeight, mOriginalWidth, mOriginalBytes);
                runOnUiThread(() -> {
                    dismissCommonSubmiDialog();
                    if (mCropImageView != null) {
                        mCropImageView.setCropPoints(mPoints);
                    }
                });
            }
        }.start();
        return false;
    }

    /**
     * 广告信息
     */
    @Override
    public void setAdContent(List<AdContentEntity> list, String msg) {
        // Returns early when BeanUtils.isEmpty reports the list empty; otherwise the ad entries
        // are handed to AdManagerHolder to load and show.
        if (BeanUtils.isEmpty(list)) {
            return;
        }
        AdManagerHolder adManagerHolder = new AdManagerHolder();
        adManagerHolder.loadAdAndShow(list);
    }

    /**
     * Left empty, like the other view callbacks on this screen; only ad content and errors are
     * acted on.
     */
    @Override
    public void setPresenter(HomeContract.Presenter presenter) {

    }

    @Override
    public void setFunctionUse() {

    }

    @Override
    public void setReportUseScan() {

    }

    @Override
    public void resultData(PayResultEntity entity) {

    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        handleErrorAction(errorMessage);
    }

    @Override
    public void setUserSurplusCount(UserSurplusCountEntity userSurplusCountEntity) {

    }

    @Override
    public void setDataPrice(MemberEntity memberEntity) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_rotate:
                //旋转
                AppMobclickAgent.onEvent(this,"File_scans_child_select_revolve");
                rotateBitmap();
                break;
            //完成
            case R.id.ll_finish:
                AppMobclickAgent.onEvent(this,"File_scans_child_select_successfully");
                //裁剪图片
                Bitmap mOriginBitmap = ScannerZJHelper.crop(mOriginalHeight, mOriginalWidth, mOriginalBytes, mCropImageView.getCropPoints());
                if (mOriginBitmap == null) {
                    dismissCommonSubmiDialog();
                    ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
                } else {
                    String replacePath = AppFileCacheUtils.saveUseBitmap(mOriginBitmap);

                    // The page record at the same index as the one loaded is updated to point at
                    // the newly saved cache file before the screen closes.
                    NewFileEntity entity = mFileEntityList.get(position);
                    entity.setFilePath(replacePath);
                    DbNewFilemanager.updateData(entity);
                    finish();
                }
                break;
        }
    }

    /**
     * 设置显示图片
     * @param pathUri 图片路径
     */
    private void setPhotoPerview(String pathUri) {
        // Decodes the file at full size. When the reported orientation is 90, the shown bitmap is
        // turned and ratate starts at 90, so the next rotation continues from there and detection
        // runs on the turned bitmap.
        bitmap = BitmapFactory.decodeFile(pathUri);

        int photoDegree = BitmapUtils.readPictureDegree(filePath);
        if (photoDegree == 90) {
            mCropImageView.setImageAndPoint(bitmap);
            mCropImageView.setImageBitmap(BitmapUtils.toturn(bitmap));
            ratate = 90;
            //初始化顶点
            upDataCropImg(mCropImageView.getBitmap());
        } else {
            //初始化顶点
            upDataCropImg(bitmap);
        }
    }

    private void initRatate() {
        // For a portrait bitmap the angle is set to 180, and rotateBitmap then advances it to 270.
        if (bitmap.getWidth() < bitmap.getHeight()) {
            ratate = 180;
            rotateBitmap();
        }
    }

    /**
     * 顺时针旋转图片90度
     */
    private void rotateBitmap() {
        //将图片旋转
        if (ratate >= 270) {
            ratate = 0;
        } else {
            ratate += 90;
        }
        mCropImageView.setImageBitmap(BitmapUtils.rotateBitmap2(bitmap, ratate));
        //初始化顶点
        upDataCropImg(mCropImageView.getBitmap());
    }

    /**
     * 重新生成旋转后图片并替换原来的图片
     */
    private void setRotateResultsReplaceFormer() {
        // Passes the decoded, unrotated bitmap to saveTempBitmap.
        AppFileCacheUtils.saveTempBitmap(bitmap);
    }

}
