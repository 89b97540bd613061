/*
 * Captures a single photo, either from the camera or picked from the album, and returns its file
 * path to the caller. initView sets up the CameraView with the smallest picture size, ties it to
 * this activity's lifecycle, registers the listener and opens the camera. The shutter takes a
 * preview snapshot. The listener turns the result into a bitmap, writes it to a temp file and
 * passes the path to saveTempImg. Album picks arrive in onActivityResult, are copied into the app
 * cache, and end in the same saveTempImg. That method returns the path with the caller's position
 * under CAMERA_RESULTCODE and closes the screen. The title bar toggles the torch on the left and
 * the camera facing on the right.
 */
package com.solvodor.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.StatusBarColorUtil;
import com.solvodor.scanner.widgets.TitleBarView;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib2.PictureSelector;
import com.luck.picture.lib2.entity.LocalMedia;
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

import java.util.List;

public class CameraResetActivity extends BaseActivity implements TitleBarView.TitleBarClickListener {
    /**
     * The result is sent with this custom code instead of RESULT_OK, so callers must compare
     * resultCode against it.
     */
    public static final int CAMERA_RESULTCODE = 10101;

    @BindView(R.id.camera)
    CameraView mCameraView;

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_take)
    ImageView mIvTake;
    @BindView(R.id.iv_album)
    ImageView mIvAlbum;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.iv_photo_preview)
    ImageView mIvPhotoPreview;
    @BindView(R.id.rl_photo_preview_root)
    RelativeLayout mRlPhotoPreviewRoot;


    private boolean isSingle = true;//是否是单拍

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_photo;
    }

    /**
     * The position is not used here; saveTempImg hands it back unchanged so the caller knows which
     * slot the image belongs to.
     */
    public static void actionStart(Activity activity,int requestCode,int position){
        Intent intent=new Intent(activity, CameraResetActivity.class);
        intent.putExtra("position",position);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBarClickListener(this);
        // 设置摄像头拍照分辨率
        mCameraView.setPictureSize(SizeSelectors.smallest());
        // 设置生命周期所属者
        mCameraView.setLifecycleOwner(this);
        // 设置相机回调
        mCameraView.addCameraListener(new Listener());
        mCameraView.open();
    }

    @Override
    protected void initData() {

    }

    /**
     * 拍照
     */
    private void capturePictureSnapshot() {
        // Ignores the shutter while a capture is still running, so one tap cannot queue a second
        // picture.
        if (mCameraView.isTakingPicture()) return;
        // Snapshots are taken only with a GL_SURFACE preview; with any other preview the tap does
        // nothing.
        if (mCameraView.getPreview() != Preview.GL_SURFACE) {
            return;
        }


        mCameraView.takePictureSnapshot();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing always turns the light off and resets the icon and the flag, so all three agree
        // when the screen resumes.
        mCameraView.setFlash(Flash.OFF);
        mTitleBar.setLeftDrawable(R.mipmap.icon_light_white);
        isOpenFlash = false;
    }

    @Override
    protected void setStatusBar() {
        // Paints the status bar a fixed dark colour and sets the light-mode status bar style.
        StatusBarUtil.setColor(this, Color.parseColor("#191819"), 0);
        StatusBarColorUtil.StatusBarLightMode(this);
    }

    @OnClick({R.id.iv_close, R.id.iv_take, R.id.iv_album, R.id.tv_count})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;

            case R.id.iv_take:
                capturePictureSnapshot();

                break;

            case R.id.iv_album:
                // The picker's result is handled in onActivityResult under request code 188.
                AppExtKt.openPictureSelector(this,1,1);
                break;

            case R.id.tv_count:
                // Tapping the count label does nothing.
                break;
        }
    }

    /**
     * Tracks the torch state that leftClick toggles and onPause resets; TORCH keeps the light on
     * continuously.
     */
    private boolean isOpenFlash;//是否打开闪光灯

    @Override
    public void leftClick() {
        AppMobclickAgent.onEvent(this, "Flash_lamp");
        // The light starts off, so the first tap switches to TORCH with the green icon and the
        // next tap switches it back off.
        if (isOpenFlash) {
            mCameraView.setFlash(Flash.OFF);
            mTitleBar.setLeftDrawable(R.mipmap.icon_light_white);
        } else {
            mCameraView.setFlash(Flash.TORCH);
            mTitleBar.setLeftDrawable(R.mipmap.icon_light_green);
        }
        isOpenFlash = !isOpenFlash;
    }

    @Override
    public void rightClick(View view) {
        AppMobclickAgent.onEvent(this, "Camera_change");
        toggleCamera();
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
            // Pictures that arrive while a video is recording are ignored.
            if (mCameraView.isTakingVideo()) {
                return;
            }

            // toBitmap decodes in the background and calls back when ready; only then is the file
            // written and the result returned.
            result.toBitmap(new BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    String tempImgPath = AppFileCacheUtils.saveTempBitmap(bitmap);
                    saveTempImg(tempImgPath);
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

    private void toggleCamera() {
        // Facing can't switch during a capture. toggleFacing returns the new facing, which is only
        // logged.
        if (mCameraView.isTakingPicture() || mCameraView.isTakingVideo()) return;
        switch (mCameraView.toggleFacing()) {
            case BACK:
                Log.d("cameraActivity", "Switched to back camera!");
                break;

            case FRONT:
                Log.d("cameraActivity", "Switched to front camera!");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and the screen stays open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < result.size(); i++) {
                        LocalMedia media = result.get(i);
                        String picPath;
                        // Path priority: the compressed path, then the Android Q copy, then the
                        // original if one was kept, then the real path, and finally the plain
                        // path. An uncompressed pick with no Q path, not original and an empty
                        // real path ends up using getPath.
                        if (media.isCompressed()) {//判断是否进行压缩
                            picPath = media.getCompressPath();
                        } else {
                            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                                picPath = media.getAndroidQToPath();
                            } else {
                                picPath = media.isOriginal() ? media.getOriginalPath() : (TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath());
                            }
                        }
                        // The pick is copied into the app cache so the returned path points to a
                        // file the app owns.
                        String newPath = AppFileCacheUtils.copyTempImage(picPath);
                        saveTempImg(newPath);
                    }

                    break;
            }
        }
    }

    /**
     * Sends the path and the caller's position, defaulting to 0, then finishes at once.
     */
    private void saveTempImg(String path){
        Intent intent = new Intent();
        intent.putExtra("path",path);
        intent.putExtra("position",getIntent().getIntExtra("position",0));
        setResult(CAMERA_RESULTCODE,intent);
        finish();
    }
}
