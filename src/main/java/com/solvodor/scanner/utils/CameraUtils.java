/*
 * Lazily created singleton holding the system CameraManager obtained from the App instance.
 * getCameraId picks a camera by lens direction, and getCameraOutputSizes lists the output sizes
 * that camera supports for a given consumer class. Both catch all exceptions and fall back to null
 * or an empty list.
 */
package com.solvodor.scanner.utils;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import com.solvodor.scanner.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Camera2 摄像头查询
 */
public class CameraUtils {
    private static CameraUtils sInstance;
    private final CameraManager mCameraManager;

    private CameraUtils() {
        mCameraManager = (CameraManager) App.getInstance().getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * synchronized so concurrent first calls still create exactly one instance.
     */
    public static synchronized CameraUtils getInstance() {
        if (sInstance == null) {
            sInstance = new CameraUtils();
        }
        return sInstance;
    }

    /**
     * @param useFront true 前置，false 后置；没有对应摄像头返回 null
     */
    public String getCameraId(boolean useFront) {
        int facing = useFront ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            // Returns the first matching id in list order; cameras facing any other direction,
            // such as external ones, never match.
            for (String id : mCameraManager.getCameraIdList()) {
                Integer lens = mCameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (lens != null && lens == facing) {
                    return id;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 摄像头对 clz 类型输出支持的尺寸，查询失败返回空列表
     */
    public <T> List<Size> getCameraOutputSizes(String cameraId, Class<T> clz) {
        try {
            StreamConfigurationMap map = mCameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // A null map, or a null size array for an unsupported class, ends in the catch and
            // yields an empty list. Copying into a new ArrayList gives callers a list they can
            // modify.
            return new ArrayList<>(Arrays.asList(map.getOutputSizes(clz)));
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
