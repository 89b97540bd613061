/*
 * Shows a Camera2 preview on this SurfaceView and takes a JPEG still, which is saved to a file
 * whose path goes to OnCameraListener. When the surface is created, initCamera2 picks the largest
 * output size, builds an ImageReader and sets the view's aspect ratio before it opens the camera.
 * The open callback starts takePreview, which builds one capture session holding both the preview
 * surface and the reader surface. takePicture sends a still request to the reader, and
 * onImageAvailable closes the camera and the reader, saves the image and reports the path. Another
 * picture needs a new surfaceCreated.
 */
package com.solvodor.scanner.widgets;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import com.android.library.utils.FileUtils;
import com.android.library.utils.ToastHelper;
import com.solvodor.scanner.R;
import com.solvodor.scanner.utils.CameraUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomCameraView extends SurfaceView {

    /**
     * Maps the display rotation returned by getRotation to the JPEG_ORIENTATION value, in degrees,
     * that is sent with each still capture.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    private static final int MAX_PREVIEW_WIDTH = 1920;

    private static final int MAX_PREVIEW_HEIGHT = 1080;

    private Context mContext;
    private SurfaceHolder mSurfaceHolder;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mCameraCaptureSession;
    private CaptureRequest.Builder previewRequestBuilder;
    private String mCameraID;
    private Size mPreviewSize;
    private CameraManager mCameraManager;
    private ImageReader mImageReader;
    /**
     * childHandler runs on the background "Camera2" thread and carries session and capture
     * callbacks. mainHandler carries device-state and image-available callbacks on the main
     * thread.
     */
    private Handler childHandler, mainHandler;
    /**
     * Target width-to-height ratio for onMeasure. A 0 in either field turns the ratio off, and the
     * view then takes the full size it is given.
     */
    private int ratioW = 0, ratioH = 0;
    private OnCameraListener onCameraListener;

    public void setOnCameraListener(OnCameraListener onCameraListener) {
        this.onCameraListener = onCameraListener;
    }

    public CustomCameraView(Context context) {
        this(context, null);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * Fits the largest box with ratio ratioW:ratioH inside the given size. With 1080 x 1920 and a
     * 3:4 ratio, 1920 * 3 / 4 = 1440 exceeds 1080, so the view measures 1080 wide and 1080 * 4 / 3
     * = 1440 high.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (0 == ratioW || 0 == ratioH) {
            setMeasuredDimension(width, height);
        } else {
            if (width < height * ratioW / ratioH) {
                setMeasuredDimension(width, width * ratioH / ratioW);
            } else {
                setMeasuredDimension(height * ratioW / ratioH, height);
            }
        }
    }

    /**
     * Height comes first, then width. Negative values throw, while zero is allowed and turns the
     * ratio off in onMeasure.
     */
    public void setAspectRation(int height, int width) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("width or height can not be negative.");
        } else {
            this.ratioW = width;
            this.ratioH = height;
            requestLayout();
        }
    }

    private void initView() {
        mSurfaceHolder = getHolder();
        mSurfaceHolder.setKeepScreenOn(true);
        // Camera setup waits for surfaceCreated because the preview draws into this holder's
        // surface. surfaceChanged is ignored, and surfaceDestroyed closes the device.
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                initCamera2();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (null != mCameraDevice) {
                    mCameraDevice.close();
                    mCameraDevice = null;
                }
            }
        });
    }

    // 开启预览
    private CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {

        // The preview session can only be built once a device exists, so the preview starts here.
        public void onOpened(CameraDevice camera) {
            mCameraDevice = camera;
            takePreview();
        }

        public void onError(CameraDevice camera, int error) {
            ToastHelper.showDefaultToast(getContext().getString(R.string.toast_not_camera_failed));
        }

        public void onDisconnected(CameraDevice camera) {
            if (null != mCameraDevice) {
                mCameraDevice.close();

                mCameraDevice = null;
            }
        }
    };

    /**
     * Without CAMERA permission only a toast is shown and no camera is opened. When the open
     * succeeds, the result arrives later in stateCallback on the main thread.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                mCameraManager.openCamera(mCameraID, stateCallback, mainHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
                ToastHelper.showDefaultToast(getContext().getString(R.string.toast_not_camera_failed));
            }
        } else {
            ToastHelper.showDefaultToast(getContext().getString(R.string.toast_not_camera_permission));
        }
    }

    /**
     * 拍照
     */
    public void takePicture() {
        // Needs an open device and a configured session, which means a running preview; otherwise
        // the call does nothing.
        if (mCameraDevice == null || mCameraCaptureSession == null) {
            return;
        }
        // 创建拍照需要的CaptureRequest.Builder
        final CaptureRequest.Builder captureRequestBuilder;
        try {
            // The request targets only the ImageReader surface, which must already be part of the
            // session built in takePreview. The rotation lookup casts mContext to Activity, so any
            // other kind of context throws ClassCastException here.
            captureRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // 将imageReader的surface作为CaptureRequest.Builder的目标
            captureRequestBuilder.addTarget(mImageReader.getSurface());
            // 自动对焦
            captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // 获取手机方向
            int rotation = ((Activity) mContext).getWindowManager().getDefaultDisplay().getRotation();
            // 根据设备方向计算设置照片的方向
            captureRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, ORIENTATIONS.get(rotation));
            // 拍照
            CaptureRequest mCaptureRequest = captureRequestBuilder.build();
            mCameraCaptureSession.capture(mCaptureRequest, null, childHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    private ImageReader.OnImageAvailableListener mOnImageAvailableListener = new ImageReader.OnImageAvailableListener() {
        public void onImageAvailable(ImageReader reader) {

            // The camera is closed as soon as a still arrives, which stops the preview. After
            // that, takePicture returns early until surfaceCreated opens the camera again.
            mCameraDevice.close();
            mCameraDevice = null;
            Image image = reader.acquireNextImage();
            // A JPEG image has a single plane, and its buffer holds the whole encoded file; the
            // bytes are copied out and decoded to a Bitmap before saving.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            String path = FileUtils.saveBitmap(bitmap);
            if (onCameraListener != null) {
                onCameraListener.onImagePath(path);
            }
            // Once the reader is closed, a later capture needs initCamera2 to build a new one.
            reader.close();

        }
    };

    private void initCamera2() {
        // Stops the background looper from an earlier run before a new thread replaces it.
        if (childHandler != null) {
            childHandler.getLooper().quitSafely();
        }
        HandlerThread handlerThread = new HandlerThread("Camera2");
        handlerThread.start();
        childHandler = new Handler(handlerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
        mCameraID = "0";// 后置摄像头
        mCameraID = CameraUtils.getInstance().getCameraId(false);
        List<Size> cameraOutputSizes = CameraUtils.getInstance().getCameraOutputSizes(mCameraID, SurfaceTexture.class);
        // Sorting by area in ascending order and then reversing puts the largest size first, so
        // the reader and the aspect ratio use the biggest output size reported for SurfaceTexture.
        // An empty size list would make get(0) throw.
        Collections.sort(cameraOutputSizes, new Comparator<Size>() {
            @Override
            public int compare(Size o1, Size o2) {
                return o1.getWidth() * o1.getHeight() - o2.getWidth() * o2.getHeight();
            }
        });
        Collections.reverse(cameraOutputSizes);
        Size size = cameraOutputSizes.get(0);
        if (mImageReader != null) {
            mImageReader.close();
        }
        mImageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 2);
        // The size's width goes into the height parameter, so a 4000 x 3000 size gives ratioW 3000
        // and ratioH 4000, a portrait 3:4 view.
        setAspectRation(size.getWidth(), size.getHeight());
        mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, mainHandler);
        // 获取摄像头管理
        mCameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        openCamera();
    }

    // 创建预览会话
    private void takePreview() {
        try {
            // The session gets both the preview surface and the reader surface, because a capture
            // request may only target surfaces the session was configured with.
            previewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            // 将surfaceView的surface作为CaptureRequest.Builder的目标
            previewRequestBuilder.addTarget(mSurfaceHolder.getSurface());
            // 创建CameraCaptureSession，该对象负责管理处理预览请求和拍照请求
            mCameraDevice.createCaptureSession(Arrays.asList(mSurfaceHolder.getSurface(), mImageReader.getSurface()),
                    new CameraCaptureSession.StateCallback()
                    {
                        // Runs on childHandler. If the device was closed during configuration, the
                        // session is not kept; otherwise it is stored and the preview starts as a
                        // repeating request with continuous autofocus.
                        @Override
                        public void onConfigured(CameraCaptureSession cameraCaptureSession) {
                            // 如果摄像头为关闭状态，则直接返回
                            if (null == mCameraDevice) {
                                return;
                            }
                            // 摄像头已经开启，则记录创建的CameraCaptureSession对象
                            mCameraCaptureSession = cameraCaptureSession;
                            try {
                                // 自动对焦
                                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

                                // 显示预览
                                CaptureRequest previewRequest = previewRequestBuilder.build();
                                mCameraCaptureSession.setRepeatingRequest(previewRequest, null, childHandler);
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
                            ToastHelper.showDefaultToast("配置失败");
                        }
                    }, childHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开闪光灯
     */
    public void openFlash() {
        // Switches the shared preview builder to torch mode and reissues the repeating request, so
        // the torch stays on during preview until closeFlash runs. Before a preview session exists
        // the builder or session is null, and the exception is caught and printed.
        try {
            previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            CaptureRequest previewRequest = previewRequestBuilder.build();
            mCameraCaptureSession.setRepeatingRequest(previewRequest, null, childHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭闪光灯
     */
    public void closeFlash() {
        // Turns the torch off with the same reissue of the repeating preview request. It expects
        // the preview builder and session to exist already.
        try {
            previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            CaptureRequest previewRequest = previewRequestBuilder.build();
            mCameraCaptureSession.setRepeatingRequest(previewRequest, null, childHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on the main thread with the path that FileUtils.saveBitmap returned for the saved
     * still.
     */
    public interface OnCameraListener {
        void onImagePath(String path);
    }
}
