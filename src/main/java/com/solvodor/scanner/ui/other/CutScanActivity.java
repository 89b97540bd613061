/*
 * Shows the pages held in App.fileEntityList one at a time in a crop view. The user can drag the
 * corner points, rotate a page, switch between the detected corners and the full image, delete a
 * page or retake it, then press Next. Next crops every page on a background thread. The results
 * either go to FilterActivity (document type 0) or are saved as a document whose detail screen is
 * then opened. The methods share position, fileEntity, bitmap, isAutoCrop and isNext. Switching
 * tabs in the page indicator loads the chosen page through setPhotoPerview.
 */
package com.solvodor.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.FileUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.BitmapUtils;
import com.solvodor.scanner.utils.DocExtKt;
import com.solvodor.scanner.widgets.PhotoIndicatorView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.cropImageView.CropImageView;
import com.solvodor.scanner.widgets.dialog.PopupHintStrDialog;
import com.zhangjie.zjsquare.ScannerZJHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CutScanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index of the current page in App.fileEntityList, read by the delete, retake and title logic;
     * it is updated after setPhotoPerview has run for the new tab.
     */
    private int position;
    /**
     * Passed through to FilterActivity for document-type scans; 0L when the caller gives none.
     */
    private Long docId;

    /**
     * Chooses what the crop button does next: true applies full-image points, false restores the
     * detected points; setAutoUi flips it.
     */
    private Boolean isAutoCrop = false;

    // 图片裁剪视图
    private CropImageView mCropImageView;
    // 旋转布局
    private LinearLayout layoutRotate;
    // 一键裁剪图标
    private ImageView ivCrop;
    // 一键裁剪文本
    private TextView tvCrop;
    // 删除页布局
    private LinearLayout layoutDelPhoto;
    // 重拍页布局
    private LinearLayout layoutResetPhoto;
    // 安全提示布局
    private RelativeLayout mRlSecretHint;
    // 安全提示删除按钮
    private ImageView mIvSecretHint;

    /**
     * The shared list entry for the shown page, not a separate object, so setting points or
     * rotation here changes the page data that saveData later reads.
     */
    private NewFileEntity fileEntity;

    private int mOriginalWidth, mOriginalHeight;
    private byte [] mOriginalBytes;
    /**
     * Decoded image of the current page, possibly already turned -90; rotateBitmap does nothing
     * while it is null.
     */
    private Bitmap bitmap;

    private PhotoIndicatorView mPivView;

    /**
     * Request code for the retake screen; onActivityResult also requires result code 10101 before
     * it accepts a new image.
     */
    private final int CUTSCAN_REQUESTCODE = 10102;

    public static void actionStart(Activity activity) {
        // Opens the first page with no document id.
        actionStart(activity, 0);
    }

    public static void actionStart(Activity activity, int position) {
        actionStart(activity, position, 0L);
    }


    /**
     * Started with startActivity, so the caller receives no result; the shared page list must
     * already be filled before this is called.
     */
    public static void actionStart(Activity activity, int position, Long docId) {
        Intent intent = new Intent(activity, CutScanActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("docId", docId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_cut;
    }

    @Override
    protected void initView() {
        mCropImageView = findViewById(R.id.mCropImageView);
        mPivView = findViewById(R.id.piv_view);
        layoutRotate = findViewById(R.id.layout_rotate);
        ivCrop = findViewById(R.id.iv_crop);
        tvCrop = findViewById(R.id.tv_crop);
        layoutDelPhoto = findViewById(R.id.layout_del_photo);
        layoutResetPhoto = findViewById(R.id.layout_reset_photo);
        mRlSecretHint = findViewById(R.id.rl_secret_hint);
        mIvSecretHint = findViewById(R.id.iv_secret_hint);

        // Crop, next, rotate, delete and retake taps are all routed to onClick.
        findViewById(R.id.layout_crop).setOnClickListener(this);
        findViewById(R.id.layout_next).setOnClickListener(this);
        layoutRotate.setOnClickListener(this);
        layoutDelPhoto.setOnClickListener(this);
        layoutResetPhoto.setOnClickListener(this);
    }

    private void savePoints(Point[] points) {
        // Called when a drag ends; the guard covers touches that arrive before any page has been
        // loaded.
        if (fileEntity != null)
            fileEntity.setIndexPoints(points);
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position", 0);
        docId = getIntent().getLongExtra("docId", 0L);

        // Closes the screen if there are no pages or the selected page has no readable file.
        // super.finish is used to skip the confirmation dialog in the overridden finish, which
        // reads fileEntity, and that is not set yet.
        if (App.fileEntityList.size() <= 0
                || App.fileEntityList.get(position) == null
                || App.fileEntityList.get(position).getFilePath() == null
                || !FileUtils.isFileExist(App.fileEntityList.get(position).getFilePath())) {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            super.finish();
            return;
        }
        // 初始化安全提示
        isShowSafetyTip();

        // The type of the first page decides whether this counts as a certificate scan in
        // analytics.
        if (App.fileEntityList.get(0).getType() != 0)
            AppExtKt.AppMobclickAgent("Certificate_scan_tailor");

        // Delete and retake appear only when there are at least two pages, matching the size check
        // in the delete branch of onClick.
        if (App.fileEntityList.size() > 1) {
            layoutDelPhoto.setVisibility(View.VISIBLE);
            layoutResetPhoto.setVisibility(View.VISIBLE);
        }

        // Hooks into the crop view: the final points of a drag are stored, and the loading dialog
        // follows the view's own busy state.
        mCropImageView.setMoreTouchEvent(new CropImageView.MoreTouchEvent() {
            @Override
            public void onMoreUp(Point[] points) {
                savePoints(points);
            }

            @Override
            public void onImageFindPoint() {
                // When corner detection succeeds, the detected set is kept as autoPoints so the
                // crop button can bring it back later. Resetting isAutoCrop to false before
                // setAutoUi leaves the button offering the full image.
                if (mCropImageView != null && fileEntity != null) {
                    fileEntity.setIsAutoPoints(1);
                    fileEntity.setAutoPoints(AppExtKt.gsonCopy(mCropImageView.getCropPoints(), Point[].class));
                    fileEntity.setIndexPoints(mCropImageView.getCropPoints());
                    isAutoCrop = false;
                    setAutoUi();
                }
            }

            @Override
            public void onShow() {
                showCommonSubmitDialog(getString(R.string.common_loading));
            }

            @Override
            public void onDismiss() {
                dismissCommonSubmiDialog();
            }
        });

        // onOldTabIndex resets the crop points on the page being left. onTabIndex loads the new
        // page, and reaching the last index sets isNext, which lets Next save instead of
        // advancing.
        mPivView.setData(App.fileEntityList.size(), position, new PhotoIndicatorView.ProxyClick() {
            @Override
            public void onOldTabIndex(int oldIndex) {
                if (mCropImageView != null )
                    mCropImageView.resetCropPoints();
            }

            @Override
            public void onTabIndex(int tabIndex) {
                if (tabIndex == App.fileEntityList.size() - 1) {
                    isNext = true;
                }
                setPhotoPerview(tabIndex);
                position = tabIndex;
            }
        });

    }

    private void setPhotoPerview(int tabIndex) {
        // Loads the given page into the view, sets the title, and reconciles the rotation and
        // point state stored on its entity.
        fileEntity = App.fileEntityList.get(tabIndex);

        initTitle();

        bitmap = ImageUtils.getBitmap(fileEntity.getFilePath());

        // If the file can no longer be decoded, the view keeps showing the previous page's image.
        if (bitmap == null) {
            LogUtils.d(fileEntity.getFilePath());
            ToastHelper.showDefaultToast("获取图片失败！请检测图库里图片是否删除！");
            dismissCommonSubmiDialog();
            return;
        }

        // 竖向的证件图片先转正
        if (fileEntity.getIsAutoPoints() == 0) {
            // Only pages with no stored points (isAutoPoints 0) and of types 5, 8, 9 or 10 are
            // turned; a portrait image such as 1080 wide by 1920 high gets rotation -90 and the
            // rotated flag.
            if ((fileEntity.getType() == 5
                    || fileEntity.getType() == 9
                    || fileEntity.getType() == 10
                    || fileEntity.getType() == 8)
                    && bitmap.getWidth() < bitmap.getHeight()) {
                fileEntity.setRotate(-90);
                fileEntity.setIsSetRotate(1);
                bitmap = BitmapUtils.rotateBitmap2(bitmap, fileEntity.getRotate());
            }
        }

        if (fileEntity.getIsAutoPoints() == 0) {
            // A page with no stored points is passed to the view as a new image without saved
            // points; values of isAutoPoints other than 0 and 1 display nothing new.
            mCropImageView.setImageAndPoint(bitmap);
        } else if (fileEntity.getIsAutoPoints() == 1) {
            if (mCropImageView != null) {
                // Stored points are restored as they are, or together with the saved rotation if
                // the page was ever rotated.
                if (fileEntity.getIsSetRotate() == 0) {
                    mCropImageView.setImageBitmap(bitmap);
                    mCropImageView.setCropPoints(fileEntity.getIndexPoints());
                } else {
                    mCropImageView.setImageBitmapRotate(bitmap, fileEntity.getRotate(), fileEntity.getIndexPoints());
                }
                // Example: if the user has not moved the detected corners, the arrays are equal,
                // so isAutoCrop becomes false and setAutoUi flips it to true, and the button
                // offers the full image. If the corners were moved, the button offers the detected
                // corners instead.
                isAutoCrop = !Arrays.equals(fileEntity.getIndexPoints(), fileEntity.getAutoPoints());
                setAutoUi();
            }
            dismissCommonSubmiDialog();

        }


    }

    /**
     * This flips the state on every call, so callers that show a page set isAutoCrop before
     * calling it. When isAutoCrop is true, the next crop tap selects the full image.
     */
    private void setAutoUi() {
        isAutoCrop = !isAutoCrop;
        if (!isAutoCrop) {
            ivCrop.setImageResource(R.mipmap.icon_crop_auto);
            tvCrop.setText(getString(R.string.common_crop_auto));
        } else {
            ivCrop.setImageResource(R.mipmap.icon_crop_max);
            tvCrop.setText(getString(R.string.common_crop_max));
        }
    }


    @Override
    public void onClick(View v) {
        // Every branch except delete, retake and the early exits of Next assumes a page is loaded,
        // because each reads fileEntity.
        switch (v.getId()) {
            case R.id.layout_rotate:
                if (fileEntity.getType() == 0) {
                    AppMobclickAgent.onEvent(this, "File_revolve");
                } else {
                    AppMobclickAgent.onEvent(this, "Credential_revolve");
                }
                // Clearing isAutoPoints before rotating means saveData later passes this page's
                // original file path on without rotating or cropping it.
                fileEntity.setIsAutoPoints(0);
                rotateBitmap();
                break;
            case R.id.layout_crop:
                if (isAutoCrop) {
                    // Full-image mode: the whole bitmap becomes the crop area and is stored as the
                    // page's points.
                    mCropImageView.setFullImgCrop();
                    fileEntity.setIndexPoints(mCropImageView.getFullImgCropPoints());
                } else {
                    Point[] points = null;
                    if (fileEntity != null) {
                        // Detected mode: the saved autoPoints are put back into both the view and
                        // the entity.
                        points = AppExtKt.gsonCopy(fileEntity.getAutoPoints(), Point[].class);
                        mCropImageView.setCropPoints(points);
                        fileEntity.setIndexPoints(points);
                    }
                }
                setAutoUi();
                break;
            case R.id.layout_del_photo:
                // Deletion needs a valid index and at least two pages. Confirming removes the
                // entry from the shared list and from the indicator, and the indicator's callbacks
                // then handle showing another page.
                if (position >= 0 && position <= App.fileEntityList.size() - 1 && App.fileEntityList.size() != 1) {
                    AppExtKt.showPopup(this, new PopupHintStrDialog(this
                            , getString(R.string.common_delete_index_photo)
                            , getString(R.string.common_cancel)
                            , getString(R.string.common_confirm)
                            , new PopupHintStrDialog.ProxyClick() {
                        @Override
                        public void confirm() {
                            App.fileEntityList.remove(position);
                            mPivView.removeIndex();
                        }

                        @Override
                        public void cancel() {

                        }
                    }));
                }
                break;
            case R.id.layout_reset_photo:
                // The retake screen returns the page index and a new path, which onActivityResult
                // applies.
                CameraResetActivity.actionStart(this, CUTSCAN_REQUESTCODE, position);
                break;

            case R.id.layout_next:
                if (BeanUtils.isEmpty(App.fileEntityList))
                    return;
                // The type of the first page decides the flow: document scans (0) save from any
                // page, while other types step through the pages first. Example: with a two-page
                // card on page 0, Next moves to page 1, which sets isNext, and the next tap saves.
                Integer type = App.fileEntityList.get(0).getType();
                if (!isNext && type != 0) {
                    mPivView.nextPage();
                    return;
                }
                if (type == 0)
                    AppExtKt.AppMobclickAgent("Document_scan_next");
                else
                    AppExtKt.AppMobclickAgent("Certificate_scan_next");
                saveData();
                break;
        }
    }

    private void saveData() {
        // With no pages left there is nothing to process, so the screen closes without the
        // confirmation dialog.
        if (App.fileEntityList.size() == 0) {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            super.finish();
            return;
        }
        showCommonSubmitDialog(getString(R.string.common_loading));
        new Thread() {
            @Override
            public void run() {
                ArrayList<String> mArrayList = new ArrayList<>();
                Bitmap bitmap;

                // Builds one output path per page in list order. Pages without stored points keep
                // their original path; other pages are decoded, rotated about their centre by the
                // stored angle, cropped to their index points and written to a temp file.
                for (NewFileEntity newFileEntity : App.fileEntityList) {
                    LogUtils.d(newFileEntity.getIsAutoPoints());
                    if (newFileEntity.getIsAutoPoints() == 0) {
                        mArrayList.add(newFileEntity.getFilePath());
                    } else {
                        LogUtils.d("file", newFileEntity.getRotate());
                        bitmap = ImageUtils.getBitmap(newFileEntity.getFilePath());
                        // If any decode fails, the whole save stops and no output is handed on.
                        if (bitmap == null) {
                            runOnUiThread(() -> {
                                ToastUtils.showShort("图片错误");
                                dismissCommonSubmiDialog();
                            });
                            return;
                        }
                        bitmap = ImageUtils.rotate(bitmap, newFileEntity.getRotate(), (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2, true);
                        bitmap = ScannerZJHelper.cropBitmap(bitmap, newFileEntity.getIndexPoints());
                        if (bitmap == null) {
                            ToastUtils.showShort("图片错误");
                            dismissCommonSubmiDialog();
                            return;
                        }
                        mArrayList.add(AppFileCacheUtils.saveTempBitmap(bitmap, true));
                    }

                }

                runOnUiThread(() -> {
                    dismissCommonSubmiDialog();
                    AppMobclickAgent.onEvent(CutScanActivity.this, "Credential_next");
                    // The destination is chosen by the type of the page shown last, not by the
                    // first page.
                    if (fileEntity.getType() == 0) {
                        if (App.fileEntityList.size() == mArrayList.size())
                            FilterActivity.actionStart(CutScanActivity.this, mArrayList, docId);
                        else
                            ToastUtils.showShort("保存图片数据出错");
                    } else {
                        // 保存历史路径
                        List<String> dataList = new ArrayList<>();
                        for (int i = 0; i < App.fileEntityList.size(); i++) {
                            NewFileEntity newFileEntity = App.fileEntityList.get(i);
                            dataList.add(newFileEntity.getFilePath());
                            // 新的图片路径set进实体
                            newFileEntity.setFilePath(mArrayList.get(i));
                        }
                        long key = DocExtKt.saveDocFile(false, 0L);
                        // The original paths are restored whatever key the save returns.
                        // 还原历史路径
                        if (App.fileEntityList.size() == dataList.size()) {
                            for (int i = 0; i < App.fileEntityList.size(); i++) {
                                NewFileEntity newFileEntity = App.fileEntityList.get(i);
                                newFileEntity.setFilePath(dataList.get(i));
                            }
                        }
                        // A key of -1 means the document was not saved; any other key is looked up
                        // and opened.
                        if (key != -1L) {
                            DocEntity docEntity = DbDocManager.queryDocKey(key);
                            DocumentDetailActivity.actionStart(CutScanActivity.this, docEntity);

                        } else {
                            ToastUtils.showShort("保存图片数据出错");
                        }
                    }
                });
            }
        }.start();
    }

    private void initRatate() {
        if (fileEntity.getType() == 5
                || fileEntity.getType() == 9
                || fileEntity.getType() == 10
                || fileEntity.getType() == 8) {
            if (bitmap.getWidth() < bitmap.getHeight()) {
                fileEntity.setRotate(180);
                rotateBitmap();
            }
        }
    }

    /**
     * Steps the rotation by 90 and wraps it: 0→90→180→270→0. A -90 set for a portrait card becomes
     * 0. The rotated flag makes setPhotoPerview restore the page with its rotation.
     */
    private void rotateBitmap() {
        if (bitmap == null) return;
        fileEntity.setIsSetRotate(1);
        int orientation = fileEntity.getRotate();
        if (orientation >= 270) {
            fileEntity.setRotate(0);
        } else {
            fileEntity.setRotate(orientation + 90);
        }
        mCropImageView.setImageBitmapRotate();
    }

    /**
     * Only ever set to true, once the indicator reaches the last page; it is not cleared when
     * going back.
     */
    private boolean isNext = false;

    private void initTitle() {
        // Types 5, 9 and 10 use the page position to pick a front or back title; types not listed
        // here keep whatever title is already set.
        switch (fileEntity.getType()) {
            case 6:
            case 7:
            case 8:
            case 11:
            case 12:
                mTitleBar.setTitle("矫正裁剪页");
                break;

            case 5:
                if (position == 0)
                    mTitleBar.setTitle("正面矫正裁剪页");
                else
                    mTitleBar.setTitle("反面矫正裁剪页");
                break;
            case 9:
                if (position == 0)
                    mTitleBar.setTitle("主页裁剪页");
                else
                    mTitleBar.setTitle("车辆裁剪页");
                break;
            case 0:
                mTitleBar.setTitle("裁剪");
                break;
            case 10:
                if (position == 0)
                    mTitleBar.setTitle("银行卡裁剪页");
                else
                    mTitleBar.setTitle("证件裁剪页");
                break;
        }

        mTitleBar.setTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                // The title bar's back action goes through the overridden finish, so the
                // confirmation rules below apply.
                finish();
            }

            @Override
            public void rightClick(View view) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // A multi-page document scan closes directly. Otherwise, if this screen is on top, the
        // user must confirm in a dialog first; if it is not on top, it closes at once.
        if (fileEntity.getType() == 0 && App.fileEntityList.size() > 1) {
            super.finish();
        } else {
            if (ActivityUtils.getTopActivity() == this) {
                AppExtKt.showPopup(this, new PopupHintStrDialog(this, getString(R.string.cut_scan_finish_hint)
                        , getString(R.string.common_cancel)
                        , getString(R.string.common_clear_img_preview)
                        , new PopupHintStrDialog.ProxyClick() {
                    @Override
                    public void confirm() {
                        CutScanActivity.super.finish();
                    }

                    @Override
                    public void cancel() {
                    }
                }));
            } else {
                super.finish();
            }
        }
    }


    @Override
    protected void clickLeft() {
        super.clickLeft();
        // Cancel analytics are split by the current page's type.
        if (fileEntity.getType() == 0) {
            AppMobclickAgent.onEvent(this, "File_scan_cancel");
        } else {
            AppMobclickAgent.onEvent(this, "Credential_cancel");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a retake result carrying a page index is applied. The local position shadows the
        // field, so the current index itself is left unchanged.
        if (requestCode == CUTSCAN_REQUESTCODE && resultCode == 10101 && data != null) {
            int position = data.getIntExtra("position", -1);
            if (position == -1) return;
            NewFileEntity newFileEntity = App.fileEntityList.get(position);
            // The new path replaces the old one, reset is called on the entity, and
            // setPhotoPerview then shows the retaken image as a new page.
            newFileEntity.setFilePath(data.getStringExtra("path"));
            newFileEntity.reset();
            setPhotoPerview(position);
        }
    }


    /**
     * 是否显示安全提示
     */
    private void isShowSafetyTip() {
        // The tip is shown until the user closes it; closing it stores false, so it stays hidden
        // on later launches.
        Boolean isShowSecretTip = (Boolean) SharedPreferencesHelper.get("scan_details_secret_hint", true);
        if (isShowSecretTip) {
            mRlSecretHint.setVisibility(View.VISIBLE);
            mIvSecretHint.setOnClickListener(v -> {
                mRlSecretHint.setVisibility(View.GONE);
                SharedPreferencesHelper.put("scan_details_secret_hint", false);
            });
        }
    }
}
