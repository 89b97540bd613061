/*
 * Opens a camera preview that takes one picture per shutter press, stores it as a temporary file,
 * and adds it as a new file record to an existing document before closing. The document comes from
 * the "docEntity" intent extra. The shutter sets isClickButton and requests a snapshot; the
 * CameraListener's onPictureTaken converts the result to a bitmap and hands it to setSavePhoto,
 * clearing the flag so that one press saves at most once. When type is 4, the bitmap is decoded as
 * a QR code instead, and each failed decode requests another snapshot. The title bar's left and
 * right buttons toggle the torch and switch cameras.
 */
package com.solvodor.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.entity.TabEntity;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.BitmapUtils;
import com.solvodor.scanner.utils.DBFileUtils;
import com.solvodor.scanner.widgets.CenterShowHorizontalScrollView;
import com.solvodor.scanner.widgets.DocumentView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.qr.RGBLuminanceSource;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.util.Hashtable;

import org.greenrobot.eventbus.EventBus;

/**
 * 拍照界面
 */
public class ContinuousShootingAddActivity extends BaseActivity implements TitleBarView.TitleBarClickListener,
        View.OnClickListener, CenterShowHorizontalScrollView.OnCenterHorizontalScrollListener, DocumentView.OnDocumentListener {

    private CameraView mCustomCameraView;
    private boolean isUrl;
    /**
     * These fields are static, so the values passed to the three-argument actionStart are shared
     * by every instance of this activity.
     */
    private static int mPosition;
    private static int mType;
    private int imgSum;
    private int type = 0;
    private boolean isOpenFlash;
    private DocEntity docEntity;
    private SparseArray<Integer[]> resIdMap = new SparseArray<>();
    private boolean isClickButton = true;
    private ImageView iv_close;
    private ImageView iv_take;

    @Override
    public void clickCenterScrollItem(int position) {

    }

    @Override
    public void documentType(TabEntity entity) {

    }

    public static void actionStart(Activity activity, DocEntity docEntity) {
        Intent intent = new Intent(activity, ContinuousShootingAddActivity.class);
        intent.putExtra("docEntity", docEntity);
        activity.startActivity(intent);
    }

    /**
     * Stores the position and type in static fields before starting, and passes no docEntity
     * extra.
     */
    public static void actionStart(Activity context, int position, int type) {
        mPosition = position;
        mType = type;
        context.startActivity(new Intent(context, ContinuousShootingAddActivity.class));
    }

    int i = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_continuous_shooting_add;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBarClickListener(this);
        mCustomCameraView = findViewById(R.id.mCustomCameraView);
        iv_close = findViewById(R.id.iv_close);
        iv_take = findViewById(R.id.iv_take);
        iv_close.setOnClickListener(this);
        iv_take.setOnClickListener(this);

        // Requests the smallest picture size the camera offers, which keeps the decoded bitmaps
        // and temp files small.
        mCustomCameraView.setPictureSize(SizeSelectors.smallest());
        // Binding the view to the activity lifecycle lets it open and close the camera with resume
        // and pause.
        mCustomCameraView.setLifecycleOwner(this);
        mCustomCameraView.addCameraListener(new Listener());
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected void initData() {
        mCustomCameraView.open();
        docEntity = getIntent().getParcelableExtra("docEntity");
    }

    @Override
    public void leftClick() {
        AppMobclickAgent.onEvent(this, "Flash_lamp");
        // isOpenFlash records the state before this click. TORCH keeps the light on continuously
        // and turns the title icon green; OFF restores the white icon.
        if (isOpenFlash) {
            mCustomCameraView.setFlash(Flash.OFF);
            mTitleBar.setLeftDrawable(R.mipmap.icon_light_white);
        } else {
            mCustomCameraView.setFlash(Flash.TORCH);
            mTitleBar.setLeftDrawable(R.mipmap.icon_light_green);
        }
        isOpenFlash = !isOpenFlash;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turns the light off while paused but leaves isOpenFlash set, so onResume switches the
        // torch back on.
        mCustomCameraView.setFlash(Flash.OFF);
    }

    @Override
    public void rightClick(View v) {
        AppMobclickAgent.onEvent(this, "Camera_change");
        toggleCamera();
    }

    private void toggleCamera() {
        // Switching cameras is refused while a picture or video is being captured.
        if (mCustomCameraView.isTakingPicture() || mCustomCameraView.isTakingVideo()) return;
        switch (mCustomCameraView.toggleFacing()) {
            case BACK:
                Log.d("cameraActivity", "Switched to back camera!");
                break;

            case FRONT:
                Log.d("cameraActivity", "Switched to front camera!");
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_take:
                // Re-arming the flag lets the next onBitmapReady save this press's picture.
                isClickButton = true;
                capturePictureSnapshot();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void capturePictureSnapshot() {
        if (mCustomCameraView.isTakingPicture()) return;
        // Snapshots are only requested with a GL_SURFACE preview; with any other preview mode this
        // returns and nothing is captured.
        if (mCustomCameraView.getPreview() != Preview.GL_SURFACE) {
            return;
        }
        mCustomCameraView.takePictureSnapshot();
    }

    private class Listener extends CameraListener {

        @Override
        public void onCameraOpened(CameraOptions options) {
            super.onCameraOpened(options);
        }

        @Override
        public void onCameraError(CameraException exception) {
            super.onCameraError(exception);
        }

        @Override
        public void onPictureTaken(PictureResult result) {
            super.onPictureTaken(result);
            // A picture result that arrives while video is recording is ignored.
            if (mCustomCameraView.isTakingVideo()) {
                return;
            }
            // toBitmap decodes asynchronously and reports back through onBitmapReady.
            result.toBitmap(new BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    if (type == 4) {
                        scanningImage(bitmap);
                    } else {
                        if (isClickButton) {
                            // Clearing the flag before saving drops any further bitmap from the
                            // same press, so each press adds one file to the document.
                            isClickButton = false;
                            String path = AppFileCacheUtils.saveTempBitmap(bitmap);
                            setSavePhoto(path);
                        }
                    }
                }
            });
        }

        @Override
        public void onVideoTaken(VideoResult result) {
            super.onVideoTaken(result);
        }

        @Override
        public void onVideoRecordingStart() {
            super.onVideoRecordingStart();
        }

        @Override
        public void onVideoRecordingEnd() {
            super.onVideoRecordingEnd();

        }

        @Override
        public void onExposureCorrectionChanged(float newValue, float[] bounds, PointF[] fingers) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers);
        }

        @Override
        public void onZoomChanged(float newValue, float[] bounds, PointF[] fingers) {
            super.onZoomChanged(newValue, bounds, fingers);

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isOpenFlash) {
            mCustomCameraView.setFlash(Flash.TORCH);
        }
        clear();
    }

    private void clear() {

    }

    private void setSavePhoto(String path) {
        // docEntity comes only from the intent extra set by the two-argument actionStart and must
        // be non-null here. Its type and local id set the new record's type and owning document.
        NewFileEntity newFileEntity = DBFileUtils.getNewFileEntity(path, docEntity.getType());
        DbNewFilemanager.insertAll(docEntity.getLocalId(), newFileEntity);
        // Posts a BRAND_UPDATE event on the default EventBus after the insert, then closes this
        // screen.
        EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
        finish();
    }

    private Result scanningImage(Bitmap bitmap) {
        // The bitmap is compressed before decoding. The reader receives it as luminance data
        // binarised by HybridBinarizer, with UTF-8 given as the character-set hint for the decoded
        // text.
        bitmap = BitmapUtils.byteForCompressBitmap(bitmap);
        Hashtable<DecodeHintType, Object> hintMap = new Hashtable<>();
        hintMap.put(DecodeHintType.CHARACTER_SET, "utf-8");
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            Result result = reader.decode(bitmap1, hintMap);
            return result;
        } catch (NotFoundException | ChecksumException | FormatException e) {
            if (type == 4) {
                capturePictureSnapshot();
            }
            e.printStackTrace();
        }
        return null;
    }
}
