/*
 * Runs a CameraX preview and still-capture screen that serves several scanning modes, picked by an
 * integer tab type from the centre scroll strip. Each saved photo or album pick goes into the
 * shared App.fileEntityList, and then the matching editing screen opens. A shutter tap sets
 * isClickButton and calls capturePictureSnapshot; its callback rotates the image, then either
 * decodes a QR code (mode 4) or passes a temp file to saveImagePaths. saveImagePaths clears or
 * appends to the list, counts imgNum against imgSum and calls takeNextData once enough pictures
 * exist. Album results arrive in onActivityResult and follow the same saveImagePaths path, but
 * with isTakePhoto false, so onPictureSaveImageSucceed does the navigation instead. The static
 * mTabType, mDocType, isDocsScan and isRecognitionScript outlive one instance, and the preview row
 * and the close icon's tag track whether the list holds pictures.
 */
package com.solvodor.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.android.library.image.IAskImageLoader;
import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.entity.CameraHDData;
import com.solvodor.scanner.entity.TabEntity;
import com.solvodor.scanner.ui.certificate.CutCertificateActivity;
import com.solvodor.scanner.ui.coupon.SaleHelper;
import com.solvodor.scanner.ui.oldphoto.CropPageActivity;
import com.solvodor.scanner.ui.table.CutTableActivity;
import com.solvodor.scanner.ui.webview.CommonH5Actvity;
import com.solvodor.scanner.ui.xpop.CameraTakeMaxDialog;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.BitmapUtils;
import com.solvodor.scanner.utils.PermissionsUtils;
import com.solvodor.scanner.utils.StatusBarColorUtil;
import com.solvodor.scanner.widgets.CameraSplashView;
import com.solvodor.scanner.widgets.CenterShowHorizontalScrollView;
import com.solvodor.scanner.widgets.DocumentView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.dialog.PopupHintStrDialog;
import com.solvodor.scanner.widgets.qr.RGBLuminanceSource;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib2.PictureSelector;
import com.luck.picture.lib2.entity.LocalMedia;
import com.luck.picture.lib2.tools.PictureFileUtils;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Acts as the listener for title bar clicks, view clicks, strip selection, certificate type picks
 * from DocumentView and splash show/dismiss callbacks from CameraSplashView, so most UI behaviour
 * enters through the overrides below.
 */
public class CameraActivity extends BaseActivity implements TitleBarView.TitleBarClickListener, View.OnClickListener,
        CenterShowHorizontalScrollView.OnCenterHorizontalScrollListener, DocumentView.OnDocumentListener, CameraSplashView.ProxyCall {

    private PreviewView mCameraPreview;
    private CenterShowHorizontalScrollView mCenterScrollView;
    private DocumentView mDocumentView;
    private ImageView ivTake;
    private TextView tv_count;
    private ImageView ivBg;
    //当前页面的类型
    private static int mTabType;
    /**
     * Certificate sub-type, also static. It starts at 5 when LanguageActivityManager.isZH()
     * returns 0 and at 8 otherwise, and documentType replaces it with the id the user picks. Types
     * 5, 9 and 10 need two pictures and have two guide images in resIdMap.
     */
    private static int mDocType = LanguageActivityManager.isZH() == 0 ? 5 : 8;
    /**
     * Tab entries for the centre scroll strip, filled once by initTypeData; a strip position is
     * mapped back to a mode through each entry's id.
     */
    private List<TabEntity> typesData = new ArrayList<>();
    //当前图片拍照所需图片张数
    private int imgSum;
    //当前拍照的图片张数
    private int imgNum = 0;
    /**
     * Guide image resources keyed by certificate type, plus keys 4 and 13. The array index follows
     * imgNum, so setIvBg(1) shows the second side of a two-sided type.
     */
    private SparseArray<Integer[]> resIdMap = new SparseArray();
    /**
     * Set true only just before a shutter-driven capture. The capture callback consumes it, so
     * captures started elsewhere, such as restarting the QR loop, do not save a picture.
     */
    private boolean isClickButton = true;
    /**
     * Set by clickCenterScrollItem and documentType before clear(). clear() honours it only in
     * mode 15, where it is the one thing that lets the list be emptied, and then resets it.
     */
    private boolean isClearImg = false;
    /**
     * Taken from each album item as it is processed and stored in the NewFileEntity created for
     * it.
     */
    private boolean isAutoCrop = false;
    /**
     * True after a camera capture and false after an album pick. takeNextData opens
     * CropPreviewActivity in modes 0 and 50 to 52 only while it is true, which leaves album picks
     * to onPictureSaveImageSucceed.
     */
    private boolean isTakePhoto = true;
    /**
     * Tracks which lens toggleCamera last bound, starting with the back camera that initCameraX
     * binds.
     */
    private boolean isFacingBack = true;

    private RelativeLayout rlIdPhotoRoot;
    private RelativeLayout rlAdView;
    private RelativeLayout layoutScan;
    private ImageView ivCertificate;
    private ImageView ivCameraDocsScan;
    private LottieAnimationView ivLottieTake;
    private RelativeLayout mRlPreviewRoot;
    private RelativeLayout rlPhotoPreview_root;
    private LinearLayout llAlbumRoot;

    /**
     * Static multi-page flag for mode 0. When true, captures append to App.fileEntityList up to
     * nine pictures and the crop preview is opened with false. When false, each new picture
     * replaces the list.
     */
    public static boolean isDocsScan = false;
    /**
     * Static handwriting-or-print choice toggled by the recognition type icon. Mode 3 passes it to
     * CutLiteracyActivity, and mode 1 reports it as an event when that tab is chosen.
     */
    public static boolean isRecognitionScript = false;
    private ImageView ivPhotoPreview;
    private ImageView ivClose;
    private ImageView ivCamearRecognitionType;
    private TextView tvCameraDocsScan;
    private LinearLayout llCameraAlbum;
    private LinearLayout llCameraMultiple;
    private FrameLayout mFlSaveAnimation;
    private ImageView mIvTakeAnimation;
    //CameraX
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;//请求CameraProvider
    private ProcessCameraProvider mCameraProvider;
    /**
     * Rebuilt on every bindPreview call; capturePictureSnapshot does nothing while this or mCamera
     * is still null.
     */
    private ImageCapture mImageCapture;
    private Camera mCamera;
    private ImageView mIvCameraSplashBg;
    /**
     * Mirrors the torch state; onPause forces it to false because it switches the torch off there.
     */
    private boolean isOpenFlash;
    private String imgPath;
    private TextView tvCameraDocsScanHint;
    private TextView tvScanTitle;
    private TextView tvStateScan;
    private CameraSplashView cameraSpView;
    private Long captureTime = 0L;
    /**
     * True between onResume and onPause; the capture error handler shows the camera-closed message
     * only while it is true.
     */
    private boolean isActivityTop = false;
    private List<CameraHDData> mHDList = new ArrayList<>();

    /**
     * Starts the screen with no type, using -2 as the marker that no extras should be attached, so
     * initView falls back to mode 0.
     */
    public static void actionStart(Activity activity) {
        actionStart(activity, -2);
    }

    /**
     * Launches directly only when storage read, storage write and camera permissions are all
     * granted. Otherwise an XPopup confirm explains the need; confirming requests the permissions
     * through PermissionsUtils and launches only if every one is granted, while cancelling shows a
     * toast.
     */
    public static void actionStart(Activity activity, int type) {
        if (XXPermissions.isGranted(activity, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            Intent intent = new Intent(activity, CameraActivity.class);
            if (type != -2) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                intent.putExtras(bundle);
            }
            activity.startActivity(intent);
        } else {
            new XPopup.Builder(activity).asConfirm("权限提示", "相机预览,拍照后图片预处理,图库预览需要相机/SD卡存储必要权限。否则无法使用相机预览和拍照功能！", () -> PermissionsUtils.INSTANCE.permissionsSDAndCamera(activity, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all) {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        if (type != -2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", type);
                            intent.putExtras(bundle);
                        }
                        activity.startActivity(intent);
                    } else {
                        ToastHelper.showDefaultToast(StringUtils.getString(R.string.app_name) + StringUtils.getString(R.string.toast_permissions_not_all));
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // The toast appears on every denial, but the jump to the system permission
                    // page happens only when the denial is permanent.
                    ToastHelper.showDefaultToast("您已拒绝权限并且不在提示，请去设置中开启权限在使用当前功能！");
                    if (never) {
                        //如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(activity, permissions);
                    }
                }
            }), () -> ToastHelper.showDefaultToast(StringUtils.getString(R.string.app_name) + StringUtils.getString(R.string.toast_permissions_not_all))).show();
        }
    }

    /**
     * Reads the mode before building anything, because initTypeData uses mTabType to choose the
     * strip contents and its default position. CameraX is only requested here; binding completes
     * later on the main executor.
     */
    @Override
    protected void initView() {
        //获取页面类型
        if (getIntent().getExtras() == null) {
            mTabType = 0;
        } else {
            // getInt defaults to 0, so an intent with extras but no "type" key also lands in mode
            // 0.
            mTabType = getIntent().getExtras().getInt("type", 0);
        }
        mTitleBar.setTitleBarClickListener(this);
        mCameraPreview = findViewById(R.id.camera_preview);
        mCenterScrollView = findViewById(R.id.mCenterScrollView);
        mDocumentView = findViewById(R.id.mDocumentView);
        ivTake = findViewById(R.id.iv_take);
        tv_count = findViewById(R.id.tv_count);
        ivBg = findViewById(R.id.iv_document_bg);
        layoutScan = findViewById(R.id.layout_scan);
        tvScanTitle = findViewById(R.id.tv_scan_title);
        tvStateScan = findViewById(R.id.tv_state_scan);
        ivCertificate = findViewById(R.id.iv_certificate);
        rlIdPhotoRoot = findViewById(R.id.rl_id_photo_root);
        rlAdView = findViewById(R.id.rl_ad_view);
        ivCameraDocsScan = findViewById(R.id.iv_camera_docs_scan);
        rlPhotoPreview_root = findViewById(R.id.rl_photo_preview_root);
        ivPhotoPreview = findViewById(R.id.iv_photo_preview);
        ivClose = findViewById(R.id.iv_close);
        ivCamearRecognitionType = findViewById(R.id.iv_camera_recognition_type);
        tvCameraDocsScan = findViewById(R.id.tv_camera_docs_scan);
        llAlbumRoot = findViewById(R.id.ll_album_root);
        llCameraAlbum = findViewById(R.id.ll_camera_album);
        llCameraMultiple = findViewById(R.id.ll_camera_multiple);
        tvCameraDocsScanHint = findViewById(R.id.tv_camera_docs_scan_hint);
        cameraSpView = findViewById(R.id.camera_sp_view);
        ivLottieTake = findViewById(R.id.iv_lottie_take);
        findViewById(R.id.iv_take).setOnClickListener(this);

        mIvTakeAnimation = findViewById(R.id.iv_take_animation);
        mFlSaveAnimation = findViewById(R.id.fl_save_animation);
        mIvCameraSplashBg = findViewById(R.id.iv_camera_splash_bg);

        findViewById(R.id.ll_camera_album).setOnClickListener(this);
        findViewById(R.id.iv_close_scan).setOnClickListener(this);
        findViewById(R.id.ad_close).setOnClickListener(this);
        ivClose.setOnClickListener(this);
        llCameraMultiple.setOnClickListener(this);
        ivCamearRecognitionType.setOnClickListener(this);
        tvStateScan.setOnClickListener(this);
        ivCertificate.setOnClickListener(this);
        rlAdView.setOnClickListener(this);
        rlPhotoPreview_root.setOnClickListener(this);
        mRlPreviewRoot = findViewById(R.id.rl_preview_root);

        // On 1080×1920 and 720×1280 screens, both 9:16, the preview container is fixed at 400 dp
        // high; other screens keep the layout height.
        if ((ScreenUtils.getScreenWidth() == 1080 && ScreenUtils.getScreenHeight() == 1920) || (ScreenUtils.getScreenWidth() == 720 && ScreenUtils.getScreenHeight() == 1280)) {
            ViewGroup.LayoutParams layoutParams = mRlPreviewRoot.getLayoutParams();
            layoutParams.height = AutoSizeUtils.dp2px(this, 400f);
            mRlPreviewRoot.setLayoutParams(layoutParams);
        }

        mDocumentView.setOnDocumentListener(this);
        cameraSpView.setProxyCall(this);
        initCameraX();
        initTypeData();
        initResIdIds();
    }

    @Override
    protected void initData() {
        //清空图片选择器的缓存目录
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    /**
     * Asynchronous: mCameraProvider and mCamera stay null until the listener runs on the main
     * executor, so code reached right after initView cannot rely on them.
     */
    private void initCameraX() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                mCameraProvider = cameraProviderFuture.get();
                bindPreview(mCameraProvider, CameraSelector.DEFAULT_BACK_CAMERA);
            } catch (ExecutionException | InterruptedException e) {
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Builds a 4:3 preview and a still-capture use case targeting 2448×3264, a portrait 3:4 size
     * of the same shape. Both are bound to this activity's lifecycle with the given lens. A
     * binding failure is logged and leaves mCamera unchanged, although everything was already
     * unbound.
     */
    void bindPreview(ProcessCameraProvider cameraProvider, CameraSelector selector) {
        Preview preview = new Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .build();
        preview.setSurfaceProvider(mCameraPreview.getSurfaceProvider());
        mImageCapture = new ImageCapture.Builder().setTargetRotation(Surface.ROTATION_0).setTargetResolution(new Size(2448, 3264)).build();
        try {
            // Must unbind the use-cases before rebinding them.
            cameraProvider.unbindAll();
            mCamera = cameraProvider.bindToLifecycle(this, selector, preview, mImageCapture);
        } catch (Exception e) {
            LogUtils.e("Use case binding failed", e);
        }
    }

    /**
     * Flips the torch through CameraControl and swaps the left title icon to match. It does
     * nothing until a camera is bound, though the event is still recorded.
     */
    @Override
    public void leftClick() {
        AppMobclickAgent.onEvent(this, "Flash_lamp");
        if (mCamera == null) {
            return;
        }
        CameraControl cameraControl = mCamera.getCameraControl();
        if (isOpenFlash) {
            //关闭闪光灯
            cameraControl.enableTorch(false);
            mTitleBar.setLeftDrawable(R.mipmap.icon_light_white);
        } else {
            //打开闪光灯
            cameraControl.enableTorch(true);
            mTitleBar.setLeftDrawable(R.mipmap.icon_light_green);
        }
        isOpenFlash = !isOpenFlash;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityTop = false;
        if (mCamera != null && isOpenFlash) {
            mCamera.getCameraControl().enableTorch(false);
        }
        isOpenFlash = false;
        mTitleBar.setLeftDrawable(R.mipmap.icon_light_white);
    }

    @Override
    public void rightClick(View v) {
        AppMobclickAgent.onEvent(this, "Camera_change");
        toggleCamera();
    }

    /**
     * Rebinds both use cases with the other lens; bindPreview calls unbindAll first, so the old
     * lens is released before the new one opens.
     */
    private void toggleCamera() {
        if (isFacingBack) {
            isFacingBack = false;
            bindPreview(mCameraProvider, CameraSelector.DEFAULT_FRONT_CAMERA);
        } else {
            isFacingBack = true;
            bindPreview(mCameraProvider, CameraSelector.DEFAULT_BACK_CAMERA);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#191819"), 0);
        StatusBarColorUtil.StatusBarLightMode(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ad_close:
                rlAdView.setVisibility(View.GONE);
                break;
            case R.id.iv_certificate:
                AppExtKt.AppMobclickAgent("ID_photo_making");
                ivCertificate.setVisibility(View.GONE);
                ivTake.setVisibility(View.VISIBLE);
                llCameraAlbum.setVisibility(View.VISIBLE);
                setIvBg(0);
                break;
            case R.id.iv_take:
                // In mode 0 with multi-page on, a capture is refused once App.fileEntityList holds
                // nine pictures, and CameraTakeMaxDialog is shown instead; all other cases
                // capture.
                if (mTabType == 0 && isDocsScan) {
                    if (App.fileEntityList.size() < 9) {
                        isClickButton = true;
                        capturePictureSnapshot();
                    } else {
                        AppExtKt.showPopup(this, new CameraTakeMaxDialog(this));
                    }
                    return;
                }
                isClickButton = true;
                capturePictureSnapshot();
                break;
            case R.id.ll_camera_album:
                // The same nine-picture cap is checked before the album opens in every mode.
                if (App.fileEntityList.size() >= 9) {
                    ToastHelper.showGlobalToast(this, getString(R.string.common_take_max_photo_hint));
                    return;
                }
                cameraSpView.setGoneSplash();
                switch (mTabType) {
                    case 0:
                        //文档扫描相册
                        AppExtKt.AppMobclickAgent("Document_scan_photo");
                        if (isDocsScan) {
                            // With multi-page on, the third argument is the remaining room:
                            // holding three pictures allows up to six more.
                            AppExtKt.openPictureSelector(this, 2, 9 - App.fileEntityList.size(), true);
                        } else {
                            AppExtKt.openPictureSelector(this, 1, 1, true);
                        }
                        break;
                    case 2:
                        //证件扫描相册
                        AppExtKt.AppMobclickAgent("Certificate_scan_album");
                        switch (mDocType) {
                            case 5:
                            case 9:
                            case 10:
                                // For two-sided certificate types, a full pair is discarded first,
                                // so the picker asks for 2 minus the pictures held: two after a
                                // finished pair or from empty, one after a single side.
                                if (App.fileEntityList.size() == 2) {
                                    App.fileEntityList.clear();
                                }
                                AppExtKt.openPictureSelector(this, 2, 2 - App.fileEntityList.size(), false);

                                break;
                            default:
                                AppExtKt.openPictureSelector(this, 1, 1, false);
                                break;
                        }
                        break;
                    default:
                        // Modes 50 to 52 return early after the same capture and scan-panel hiding
                        // as the shared tail of this case.
                        if (mTabType == 50
                                || mTabType == 51
                                || mTabType == 52) {
                            AppExtKt.openPictureSelector(this, 2, 9 - App.fileEntityList.size(), false);
                            capturePictureSnapshot();
                            layoutScan.setVisibility(View.GONE);
                            return;
                        }
                        if (mTabType == 13) {
                            AppExtKt.AppMobclickAgent("ID_photo_album");
                            AppExtKt.openPictureSelector(this, 1, 1);
                        } else if (mTabType == 14) {
                            AppExtKt.AppMobclickAgent("Form_album");
                            AppExtKt.openPictureSelector(this, 1, 1);
                        } else if (mTabType == 16) {
                            AppExtKt.AppMobclickAgent("Oldphoto_album");
                            AppExtKt.openPictureSelector(this, 1, 1);
                        } else {
                            AppExtKt.openPictureSelector(this, 1, 1);
                        }
                        break;
                }
                capturePictureSnapshot();
                layoutScan.setVisibility(View.GONE);
                break;
            case R.id.ll_camera_multiple:
                //多次扫描
                if (!isDocsScan || App.fileEntityList.size() == 0) {
                    AppExtKt.AppMobclickAgent("Document_scan_continuous");
                    App.fileEntityList.clear();
                    selectDocsScan();
                } else {
                    showHidePhotoDialog(new PopupHintStrDialog.ProxyClick() {
                        @Override
                        public void confirm() {
                            hidePhotoPreview();
                            selectDocsScan();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.iv_camera_recognition_type:
                //切换书写还是打印
                isRecognitionScript = !isRecognitionScript;
                ivCamearRecognitionType.setImageResource(isRecognitionScript ? R.mipmap.icon_image_recognition_script : R.mipmap.icon_image_recognition_printing);
                break;
            case R.id.rl_photo_preview_root:
                //如果是实时提取文档需要跳转到实时提取文档编辑页面
                if (mTabType == 52 || mTabType == 51 || mTabType == 50) {
                    ImageToFilePreviewActivity.Companion.actionStart(this, mTabType);
                } else {
                    CropDetailsActivity.Companion.actionStart(this, 0L);
                }
                break;
            case R.id.iv_close_scan:
                // Hiding the QR result restarts decoding with a fresh capture that shows the
                // loading dialog.
                capturePictureSnapshot();
                layoutScan.setVisibility(View.GONE);
                break;
            case R.id.iv_close:
                //清除图片(扫描文档/证件照)
                if (mTabType == 0) {
                    // In mode 0, isIconBlack is true only with multi-page on and pictures held, so
                    // only that case asks before clearing; otherwise the screen closes.
                    if (isIconBlack()) {
                        showHidePhotoDialog(new PopupHintStrDialog.ProxyClick() {
                            @Override
                            public void confirm() {
                                hidePhotoPreview();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else {
                        finish();
                    }
                    return;
                }
                // Outside mode 0 the tag turns black when a certificate type is picked or the
                // preview row appears. Tapping it then returns to the DocumentView picker with
                // imgSum back at 1 and the list emptied; a white icon closes the screen.
                if (isIconBlack()) {
                    setIvCloseResources(R.mipmap.icon_close_white, "close");
                    mDocumentView.setVisibility(View.VISIBLE);
                    mDocumentView.setTypeSelectPosition(mDocType);
                    llCameraAlbum.setVisibility(View.INVISIBLE);
                    ivBg.setVisibility(View.GONE);
                    ivTake.setVisibility(View.INVISIBLE);
                    imgSum = 1;
                    App.fileEntityList.clear();
                } else {
                    finish();
                }
                break;
            case R.id.tv_state_scan:
                // isUrl was set by showScan for the text currently in tvScanTitle.
                if (isUrl) {
                    openUrl();
                } else {
                    if (com.android.library.utils.StringUtils.copyText(this, tvScanTitle.getText().toString())) {
                        ToastHelper.showDefaultToast(getString(R.string.common_copy_success));
                    } else {
                        ToastHelper.showDefaultToast("复制失败，请反馈问题");
                    }
                }
                break;
            case R.id.rl_ad_view:
                //打开证件照美颜下载页
                CommonH5Actvity.actionStart(this, "http://scanner.example/h5/page/download.html", "证件照美颜", false, true, true);
                rlAdView.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Flips multi-page scanning and updates the icon and label colour; the callers clear the list
     * around it.
     */
    private void selectDocsScan() {
        isDocsScan = !isDocsScan;
        ivCameraDocsScan.setImageResource(isDocsScan ? R.mipmap.icon_camera_multiple_select : R.mipmap.icon_camera_multiple_unselect);
        tvCameraDocsScan.setTextColor(ContextCompat.getColor(this, isDocsScan ? R.color.app_theme : R.color.white));
    }


    /**
     * 显示隐藏时弹窗
     */
    private void showHidePhotoDialog(PopupHintStrDialog.ProxyClick proxy) {
        // Shows a PopupHintStrDialog with cancel and clear labels; the given proxy decides what
        // each choice does.
        AppExtKt.showPopup(this, new PopupHintStrDialog(this, getString(R.string.camera_out_compile_preview), getString(R.string.common_cancel), getString(R.string.common_clear_img_preview),
                proxy));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Each picked item is resolved to a path, copied into the app temp cache and saved
            // like a camera shot. isTakePhoto is cleared first so that takeNextData skips the crop
            // preview, and onPictureSaveImageSucceed navigates once after the loop.
            if (requestCode == 188) {
                isTakePhoto = false;
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    String path;
                    // Path preference: the compressed copy, then the Android 10 copy if non-empty,
                    // then the original when marked original, then the real path if non-empty,
                    // else the plain path. An empty result skips the item.
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        //兼容Android10
                        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                            path = media.getAndroidQToPath();
                        } else {
                            //原图地址
                            path = media.isOriginal() ? media.getOriginalPath() : (!TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath());
                        }
                    }
                    if (!TextUtils.isEmpty(path)) {
                        isAutoCrop = media.isAutoCorp();
                        String imgPath = AppFileCacheUtils.copyTempImage(path);
                        saveImagePaths(imgPath);
                    }
                }
                onPictureSaveImageSucceed();
            }
        } else if (CropPreviewActivity.Companion.getCROPPREVIEW_REQUESTCODE() == requestCode && CropPreviewActivity.Companion.getCROPPREVIEW_RESULTCODE() == resultCode) {
            //显示图片缩小移向预览项的保存动画
            ImageView imageView = new ImageView(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setAdjustViewBounds(true);//按图片比例调整边界
            mFlSaveAnimation.addView(imageView);
            imageView.setVisibility(View.VISIBLE);
            // Reads the last entity in App.fileEntityList, so the list must be non-empty when this
            // result arrives.
            Bitmap bitmap = BitmapUtils.getBitmap(App.fileEntityList.get(App.fileEntityList.size() - 1).getPhotoImg());

            imageView.setImageBitmap(bitmap);

            // The copy shrinks toward zero from its top-left pivot while moving by endX and endY.
            // On a 1080 px wide screen at 3x density, endX is about 1080 − 182 = 898 px.
            int endX = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(60.5f);
            int endY = ScreenUtils.getAppScreenHeight() - SizeUtils.dp2px(87f);
            imageView.setPivotX(0);
            imageView.setPivotY(0);
            imageView.animate()
                    .withLayer()
                    .scaleX(0.0f)
                    .scaleY(0.0f)
                    .translationX(endX)
                    .translationY(endY)
                    .setDuration(700)
                    .withEndAction(() -> {
                        // After the 700 ms decelerating move, the bitmap is recycled and every
                        // child of mFlSaveAnimation removed, but only when the bitmap is non-null
                        // and not already recycled.
                        if (mFlSaveAnimation != null) {
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                                imageView.setImageBitmap(null);
                                mFlSaveAnimation.removeAllViews();
                            }
                        }
                    })
                    .setInterpolator(new DecelerateInterpolator()).start();
            // Runs at once rather than after the animation, so the count and thumbnail update
            // while the copy is still moving.
            showPhotoPreview();
        }
    }

    /**
     * 拍照
     **/
    private void capturePictureSnapshot() {
        // The default form shows the loading dialog.
        capturePictureSnapshot(true);
    }

    /**
     * 拍照，可选是否显示加载动画
     *
     * @param isLoading 是否加载动画显示
     */
    private void capturePictureSnapshot(boolean isLoading) {
        // Returns at once when no camera is bound. Otherwise it writes the capture to a new temp
        // path, then decodes it on the main executor and dispatches by mode. The silent form is
        // used by the QR loop.
        if (mCamera == null || mImageCapture == null) {
            return;
        }
        if (isLoading) {
            showCommonSubmitDialog("loading");
        }
        File file = new File(AppFileCacheUtils.getTempPath());
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file).build();

        mImageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                try {
                    // Rotation is read from the saved file's EXIF data before decoding, since a
                    // decoded Bitmap carries no orientation. A non-zero value rotates about the
                    // centre and recycles the unrotated bitmap.
                    int degree = ImageUtils.getRotateDegree(file.toString());
                    InputStream inputStream = getContentResolver().openInputStream(outputFileResults.getSavedUri());
                    Bitmap bitmap = ImageUtils.getBitmap(inputStream);
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // A failed decode marks App's isCameraTake false and closes the dialog without
                    // saving.
                    if (bitmap == null) {
                        App.getInstance().isCameraTake = false;
                        ToastUtils.showLong("拍照保存异常！");
                        dismissCommonSubmiDialog();
                        return;
                    } else {
                        if (degree != 0) {
                            bitmap = ImageUtils.rotate(bitmap, degree, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                        }
                        switch (mTabType) {
                            // Mode 4 never saves: the bitmap goes straight to the QR decoder,
                            // which schedules the next capture when no code is found.
                            case 4:
                                scanningImage(bitmap);
                                break;
                            default:
                                // The flag is consumed before saving, so one shutter tap yields at
                                // most one saved picture.
                                if (isClickButton) {
                                    isClickButton = false;
                                    isTakePhoto = true;
                                    //图片文件路径
                                    String path = AppFileCacheUtils.saveTempBitmap(bitmap);
                                    saveImagePaths(path);
                                }
                                break;
                        }
                        // isCameraTake on App is set true after any decoded capture, including QR
                        // frames.
                        App.getInstance().isCameraTake = true;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    App.getInstance().isCameraTake = false;
                    ToastUtils.showLong("拍照保存异常！" + e.getMessage());
                }
                dismissCommonSubmiDialog();
            }

            @Override
            public void onError(ImageCaptureException exception) {
                int imageCaptureError = exception.getImageCaptureError();
                // Unknown and invalid-camera errors always toast. File and capture failures are
                // silent in mode 4, where captures repeat, and camera-closed is reported only
                // while this screen is in front. Every path closes the loading dialog.
                switch (imageCaptureError) {
                    case ImageCapture.ERROR_UNKNOWN:
                        ToastUtils.showLong("系统相机返回未知错误！ERROR: " + exception.getMessage());
                        break;
                    case ImageCapture.ERROR_FILE_IO:
                        if (mTabType != 4)
                            ToastUtils.showLong("系统相机返回保存图片失败！ERROR: " + exception.getMessage());
                        break;
                    case ImageCapture.ERROR_CAPTURE_FAILED:
                        if (mTabType != 4)
                            ToastUtils.showLong("系统相机返回捕获图片错误！ERROR: " + exception.getMessage());
                        break;
                    case ImageCapture.ERROR_CAMERA_CLOSED:
                        if (isActivityTop)
                            ToastUtils.showLong("系统相机返回相机连接断开,请检查其他APP相机占用！ERROR: " + exception.getMessage());
                        break;
                    case ImageCapture.ERROR_INVALID_CAMERA:
                        ToastUtils.showLong("系统相机返回没有检测到摄像头！ERROR: " + exception.getMessage());
                        break;
                }
                dismissCommonSubmiDialog();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void clickCenterScrollItem(int position) {
        mTabType = typesData.get(position).getId();
        isClearImg = true;
        clear();
        ivBg.setVisibility(View.GONE);
        layoutScan.setVisibility(View.GONE);
        imgSum = 1;
        isClickButton = false;

        rlIdPhotoRoot.setVisibility(View.GONE);
        ivCertificate.setVisibility(View.VISIBLE);
        rlAdView.setVisibility(View.GONE);
        llCameraMultiple.setVisibility(View.GONE);
        tvCameraDocsScanHint.setVisibility(View.GONE);
        ivCamearRecognitionType.setVisibility(View.GONE);
        llCameraAlbum.setVisibility(View.VISIBLE);
        ivTake.setVisibility(View.VISIBLE);
        mDocumentView.setVisibility(View.GONE);
        setIvCloseResources(R.mipmap.icon_close_white, "close");

        // Mode 2 hides the shutter until a certificate type is chosen in DocumentView, mode 13
        // keeps it behind the certificate button, and mode 4 hides it along with the album because
        // dismissSplash starts the capture loop.
        switch (mTabType) {
            case 0:
                llCameraMultiple.setVisibility(View.VISIBLE);
                tvCameraDocsScanHint.setVisibility(View.VISIBLE);
                ivCameraDocsScan.setImageResource(isDocsScan ? R.mipmap.icon_camera_multiple_select : R.mipmap.icon_camera_multiple_unselect);
                break;
            case 2:
                llCameraAlbum.setVisibility(View.INVISIBLE);
                ivTake.setVisibility(View.INVISIBLE);
                mDocumentView.setVisibility(View.VISIBLE);
                mDocumentView.setTypeSelectPosition(mDocType);
                break;
            case 1:
                ivCamearRecognitionType.setVisibility(View.VISIBLE);
                ivCamearRecognitionType.setImageResource(isRecognitionScript ? R.mipmap.icon_image_recognition_script : R.mipmap.icon_image_recognition_printing);
                AppExtKt.AppMobclickAgent(isRecognitionScript ? "Word_photo_writing" : "Word_photo_printing");
                break;
            case 13:
                rlIdPhotoRoot.setVisibility(View.VISIBLE);
                rlAdView.setVisibility(UserModeConfig.getInstance().isShowAd() ? View.VISIBLE : View.GONE);
                llCameraAlbum.setVisibility(View.INVISIBLE);
                ivTake.setVisibility(View.INVISIBLE);
                break;
            case 15:
                llCameraAlbum.setVisibility(View.INVISIBLE);
                break;
            case 4:
                llCameraAlbum.setVisibility(View.INVISIBLE);
                ivTake.setVisibility(View.INVISIBLE);
                setIvBg(0);
                break;
        }
        switch (mTabType) {
            case 1:
                AppExtKt.AppMobclickAgent("Word_photo");
                break;
            case 0:
                AppExtKt.AppMobclickAgent("Document_scan");
                break;
            case 2:
                AppExtKt.AppMobclickAgent("Certificate_scan");
                break;
            case 15:
                AppMobclickAgent.onEvent(this, "Continuous_shooting");
                break;
            case 16:
                AppExtKt.AppMobclickAgent("Oldphoto");
                break;
            case 14:
                AppExtKt.AppMobclickAgent("Form_identify");
                break;
            case 3:
                AppExtKt.AppMobclickAgent("Translation_photo");
                break;
            case 13:
                AppExtKt.AppMobclickAgent("ID_photo");
                break;
            case 4:
                AppMobclickAgent.onEvent(this, "QR_code");
                break;
        }
        // The splash view calls back showSplash and dismissSplash through ProxyCall; in mode 4,
        // dismissSplash is what starts QR decoding.
        cameraSpView.isVisibleCameraSplash(mTabType);
    }

    @Override
    public void documentType(TabEntity entity) {
        llCameraAlbum.setVisibility(View.VISIBLE);
        isClearImg = true;
        clear();
        mDocType = entity.getId();
        mDocumentView.setVisibility(View.GONE);
        ivTake.setVisibility(View.VISIBLE);

        if (entity.getId() == 5
                || entity.getId() == 9
                || entity.getId() == 10) {
            imgSum = 2;
        } else {
            imgSum = 1;
        }
        setIvBg(imgNum);
        AppExtKt.AppMobclickAgent("Certificate_scan_making");
        setIvCloseResources(R.mipmap.icon_black_white, "black");
    }

    /**
     * 显示启动页动画
     */
    @Override
    public void showSplash() {
        // Hides the capture controls and the Lottie shutter hint while the splash background is
        // shown.
        llCameraAlbum.setVisibility(View.INVISIBLE);
        ivTake.setVisibility(View.INVISIBLE);
        if (mTabType == 0) {
            llCameraMultiple.setVisibility(View.INVISIBLE);
        }
        if (ivLottieTake.getVisibility() == View.VISIBLE) {
            ivLottieTake.setVisibility(View.GONE);
        }
        mIvCameraSplashBg.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏启动页动画
     */
    @Override
    public void dismissSplash() {
        // The "splash_camera" preference defaults to true, and while it stays true the Lottie
        // shutter hint appears after each splash. Mode 4 gets no shutter or album and starts a
        // silent capture for QR decoding.
        boolean isFristEntry = (boolean) SharedPreferencesHelper.get("splash_camera", true);
        if (isFristEntry) {
            ivLottieTake.setVisibility(View.VISIBLE);
        }
        if (mTabType != 4) {
            llCameraAlbum.setVisibility(View.VISIBLE);
            ivTake.setVisibility(View.VISIBLE);
            if (mTabType == 0) {
                llCameraMultiple.setVisibility(View.VISIBLE);
            }
        } else {
            capturePictureSnapshot(false);
            ivLottieTake.setVisibility(View.GONE);
        }
        mIvCameraSplashBg.setVisibility(View.GONE);
    }

    /**
     * Modes 50 to 52 get a single-entry strip for their own mode. All others get the full list,
     * with 13 only when LanguageActivityManager.isZH() returns 0 and 16 only when the user mode
     * config enables it.
     */
    private void initTypeData() {
        if (mTabType == 50) {
            typesData.add(new TabEntity(50, getString(R.string.common_application_img_to_word)));

        } else if (mTabType == 51) {
            typesData.add(new TabEntity(51, getString(R.string.common_application_img_to_excel)));

        } else if (mTabType == 52) {
            typesData.add(new TabEntity(52, getString(R.string.common_application_img_to_pdf)));

        } else {
            typesData.add(new TabEntity(4, getString(R.string.camera_qr_code)));
            if (LanguageActivityManager.isZH() == 0) {
                typesData.add(new TabEntity(13, getString(R.string.camera_id_photo)));
            }
            typesData.add(new TabEntity(2, getString(R.string.camera_id_card)));
            typesData.add(new TabEntity(0, getString(R.string.camera_docs)));
            typesData.add(new TabEntity(1, getString(R.string.camera_ocr)));
            typesData.add(new TabEntity(40, getString(R.string.camera_clear_handwriting)));
            if (UserModeConfig.getUserModeConfig().isEnabledOldPhoto()) {
                typesData.add(new TabEntity(16, getString(R.string.camera_old_repair)));
            }
            typesData.add(new TabEntity(14, getString(R.string.camera_execl)));
            typesData.add(new TabEntity(3, getString(R.string.camera_translate)));
        }

        mCenterScrollView.setData(typesData);
        // The starting position comes from matching mTabType against the entry ids.
        mCenterScrollView.setDefaultPosition(getScrollViewTypePosition(mTabType));
        mCenterScrollView.setScrollListener(this);
    }

    /**
     * Linear search for the first entry with the id; returns 0 when the list is empty or no id
     * matches. With entries 4, 13, 2, 0, …, mode 2 gives 2; when 13 is left out it gives 1.
     */
    private int getScrollViewTypePosition(int tabType) {
        if (BeanUtils.isEmpty(typesData)) return 0;
        for (int i = 0; i < typesData.size(); i++) {
            if (typesData.get(i).getId() == tabType) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    /**
     * 跳转编辑区域
     */
    private void takeNextData() {
        if (App.fileEntityList.size() == 0) {
            ToastHelper.showDefaultToast("图片保存失败,请查看权限是否正常,或联系客服寻求帮助");
            return;
        }
        switch (mTabType) {
            case 1:
                CutLiteracyActivity.actionStart(this);
                AppExtKt.AppMobclickAgent("Word_photo_take_pictures");
                break;
            case 16:
                AppExtKt.AppMobclickAgent("Oldphoto_photo");
                CropPageActivity.actionStart(this);
                break;
            case 3:
                AppExtKt.AppMobclickAgent("Translation_photo_take_pictures");
                CutLiteracyActivity.actionStart(this, isRecognitionScript);
                break;
            case 0:
                if (isTakePhoto) {
                    AppExtKt.AppMobclickAgent("Document_scan_take_pictures");
                    CropPreviewActivity.Companion.actionStart(this, !isDocsScan);
                }
                break;
            case 2:
                AppExtKt.AppMobclickAgent("Certificate_scan_take_pictures");
                // Certificate types 5 to 12 go to CutScanActivity; setIvBg(0) then shows the first
                // guide image again for the next round.
                switch (mDocType) {
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        CutScanActivity.actionStart(this);
                        break;
                }
                setIvBg(0);
                break;
            case 13:
                AppExtKt.AppMobclickAgent("ID_photo_take_pictures");
                CutCertificateActivity.actionStart(this);
                break;
            case 52:
            case 51:
            case 50:
                // Camera shots in modes 50 to 52 open the crop preview with false; album picks are
                // routed by onPictureSaveImageSucceed.
                if (isTakePhoto)
                    CropPreviewActivity.Companion.actionStart(this, false);
                break;
            case 14:
                AppExtKt.AppMobclickAgent("Form_photo");
                CutTableActivity.actionStart(this);
                break;
            case 40:
                ClearHandWritingPreviewActivity.Companion.actionStart(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityTop = true;
        if (mTabType == 0) {
            showPhotoPreview();
        }
    }

    private void initCamera() {
    }

    /**
     * The two-entry arrays for the two-sided types 5, 9 and 10 match imgSum 2; one-entry types
     * hide the guide once the index passes 0.
     */
    private void initResIdIds() {
        resIdMap.put(5, new Integer[]{R.mipmap.icon_documents_id_y, R.mipmap.icon_documents_id_n});
        resIdMap.put(7, new Integer[]{R.mipmap.icon_documents_passport});
        resIdMap.put(8, new Integer[]{R.mipmap.icon_documents_passport});
        resIdMap.put(9, new Integer[]{R.mipmap.icon_documents_driving_y, R.mipmap.icon_documents_driving_n});
        resIdMap.put(10, new Integer[]{R.mipmap.icon_documents_card_y, R.mipmap.icon_documents_card_n});
        resIdMap.put(11, new Integer[]{R.mipmap.icon_documents_house});
        resIdMap.put(12, new Integer[]{R.mipmap.icon_documents_house});
        resIdMap.put(6, new Integer[]{R.mipmap.icon_documents_passport});
        resIdMap.put(4, new Integer[]{R.mipmap.icon_scan_green_max});
        //初始化证件照背景图片
        resIdMap.put(13, new Integer[]{R.mipmap.icon_documents_people});
    }

    /**
     * 设置证件照初始背景图片
     */
    private void setIvBg(int index) {
        // Acts only in mode 2. An index past the type's array, or a type with no entry, hides the
        // guide: for type 7, index 0 shows the passport image and index 1 hides it.
        if (mTabType == 2) {
            Integer[] intArr = resIdMap.get(mDocType);
            if (intArr != null && intArr.length > index) {
                ivBg.setImageResource(intArr[index]);
                ivBg.setVisibility(View.VISIBLE);
            } else {
                ivBg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 存储拍照图片路径前预处理
     */
    private void saveImagePaths(String path) {
        // Marks SaleHelper as taken even before the empty-path check. It then lets isClearImg
        // decide whether the list restarts, appends the picture, and either moves on once imgNum
        // reaches imgSum or shows the next side's guide. For type 9, the first shot gives imgNum 1
        // and guide index 1; the second gives 2 and calls takeNextData.
        SaleHelper.INSTANCE.setTake(true);
        if (TextUtils.isEmpty(path)) {
            ToastHelper.showDefaultToast("没有检测到图片");
            return;
        }
        isClearImg();
        ++imgNum;
        imgPath = path;
        saveTempImage();
        if (imgNum >= imgSum) {
            takeNextData();
        } else {
            setIvBg(imgNum);
        }
    }

    /**
     * 根据当前类型判断添加新图片前是否需要清除图片集合
     */
    private void isClearImg() {
        // Two-sided certificates restart only after a full pair (imgNum 2), mode 0 appends only
        // with multi-page on, modes 50 to 52 always append, and every other mode keeps just the
        // newest picture.
        if (mTabType == 2 && (mDocType == 5
                || mDocType == 9
                || mDocType == 10)) {
            if (imgNum == 2) {
                clear();
            }
        } else if (mTabType == 0) {
            if (!isDocsScan) {
                clear();
            }
        } else if (mTabType == 50
                || mTabType == 51
                || mTabType == 52) {

        } else {
            clear();
        }
    }

    /**
     * 要保存的图片添加到保存队列
     */
    private void saveTempImage() {
        // The entity type is the certificate type in mode 2 and the mode otherwise. Its index is
        // the list size before adding, so the first picture gets 0.
        NewFileEntity compileFile = AppExtKt.createTempImgEntity(imgPath, mTabType == 2 ? mDocType : mTabType, App.fileEntityList.size());
        compileFile.isAutoCrop = isAutoCrop;//用来存储是否需要自动裁剪功能
        App.fileEntityList.add(compileFile);
    }


    /**
     * 清除保存图片集合
     */
    private void clear() {
        // Resets the count and guide image and hides the preview row. Mode 15 keeps
        // App.fileEntityList unless isClearImg was set, while other modes empty it;
        // hidePhotoPreview also empties it whenever the row was not already invisible.
        imgPath = null;
        ivBg.setVisibility(View.GONE);
        imgNum = 0;
        setIvBg(0);
        hidePhotoPreview();
        if (mTabType == 15) {
            if (isClearImg) {
                App.fileEntityList.clear();
                if (tv_count != null) {
                    tv_count.setText("");
                }
                isClearImg = false;
            }
        } else {
            App.fileEntityList.clear();
        }
    }

    /**
     * 解析图片中的二维码
     */
    private Result scanningImage(Bitmap bitmap) {
        // Downscales the frame, then decodes a QR code with ZXing's HybridBinarizer and a UTF-8
        // character set hint. Success shows the text. A not-found, checksum or format error
        // triggers another silent capture in mode 4, so scanning repeats capture and decode until
        // a code is read.
        if (bitmap == null) {
            return null;
        }
        //压缩bitmap
        Bitmap scaledBitmap = BitmapUtils.byteForCompressBitmap(bitmap);
        Map<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); //设置解析的字符集为"utf-8"
        //生成LuminanceSource对象
        RGBLuminanceSource source = new RGBLuminanceSource(scaledBitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source)); //生成Binarizer对象
        QRCodeReader reader = new QRCodeReader();
        try {
            Result result = reader.decode(binaryBitmap, hints);
            showScan(result.getText());
            return result;
        } catch (NotFoundException | ChecksumException | FormatException e) {
            if (mTabType == 4) {
                capturePictureSnapshot(false);
            }
            e.printStackTrace();
        }
        return null;
    }

    private boolean isUrl;

    /**
     * 显示二维码结果
     *
     * @param result 结果urL,或者文本
     */
    private void showScan(String result) {
        // An empty decoded text retries after 200 ms instead of showing the panel.
        if (com.android.library.utils.StringUtils.isEmpty(result)) {
            layoutScan.postDelayed(() -> capturePictureSnapshot(false), 200);
            return;
        }
        layoutScan.setVisibility(View.VISIBLE);
        tvScanTitle.setText(result);
        // Any text starting with "http", https included, is shown underlined with an open action;
        // other text gets a copy action. setFlags replaces every paint flag, so 0 also clears the
        // underline.
        isUrl = result.startsWith("http");
        if (isUrl) {
            tvScanTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvStateScan.setText("打开网址");
        } else {
            tvScanTitle.getPaint().setFlags(0);
            tvStateScan.setText("复制内容");
        }
    }

    private void openUrl() {
        AppMobclickAgent.onEvent(this, "QR_internet");
        // The shown text is parsed as a Uri and opened with ACTION_VIEW.
        Uri uri = Uri.parse(tvScanTitle.getText().toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * 显示预览项
     */
    private void showPhotoPreview() {
        // An empty list hides the row instead. On first show, the close icon turns black and the
        // album entry hides; each call then updates the count and loads the newest picture's file
        // as the thumbnail.
        if (App.fileEntityList.size() == 0) {
            hidePhotoPreview();
            return;
        }
        if (rlPhotoPreview_root.getVisibility() != View.VISIBLE) {
            rlPhotoPreview_root.setVisibility(View.VISIBLE);
            setIvCloseResources(R.mipmap.icon_black_white, "black");
            llAlbumRoot.setVisibility(View.GONE);
        }
        tv_count.setText(String.valueOf(App.fileEntityList.size()));
        IAskImageLoader.displayImage(this, App.fileEntityList.get(App.fileEntityList.size() - 1).getFilePath(), ivPhotoPreview);
    }

    /**
     * 隐藏预览项
     */
    private void hidePhotoPreview() {
        // Acts only when the row is not already invisible, and then also empties
        // App.fileEntityList, so calling it discards any held pictures.
        if (rlPhotoPreview_root.getVisibility() != View.INVISIBLE) {
            App.fileEntityList.clear();
            setIvCloseResources(R.mipmap.icon_close_white, "close");
            rlPhotoPreview_root.setVisibility(View.INVISIBLE);
            tv_count.setText("");
            ivPhotoPreview.setImageResource(0);
            llAlbumRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置关闭图片按钮的颜色图片
     */
    private void setIvCloseResources(int resId, String tag) {
        // The tag, "close" or "black", is what isIconBlack reads back; the image itself is never
        // inspected.
        ivClose.setImageResource(resId);
        ivClose.setTag(tag);
    }

    /**
     * 判断关闭判断图标是否是黑色
     */
    private Boolean isIconBlack() {
        // A null or non-"black" tag gives false. "black" gives true, except in mode 0, where
        // multi-page must be on and pictures held.
        if (ivClose.getTag() == null) {
            return false;
        }
        if (ivClose.getTag().equals("black")) {
            if (mTabType == 0) {
                return (isDocsScan && App.fileEntityList.size() > 0) ? true : false;
            }
            return true;
        }
        return false;
    }

    /**
     * 图片保存系统成功
     */
    private void onPictureSaveImageSucceed() {
        // Navigation after album picks: modes 50 to 52 open ImageToFilePreviewActivity with the
        // mode, and mode 0 opens CropDetailsActivity with 0L; other modes rely on takeNextData.
        switch (mTabType) {
            case 52:
            case 51:
            case 50:
                //如果是文档实时提取需要跳转到文件编辑页面
                ImageToFilePreviewActivity.Companion.actionStart(this, mTabType);
                break;
            case 0:
                //扫描需要跳转裁剪界面
                CropDetailsActivity.Companion.actionStart(this, 0L);
                break;
        }
    }
}
