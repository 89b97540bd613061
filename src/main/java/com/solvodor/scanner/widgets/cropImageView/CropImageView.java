/*
 * Makes CropImageViewV2 available under this package. Its empty MoreTouchEvent can be passed
 * wherever the parent's listener type is expected.
 */
package com.solvodor.scanner.widgets.cropImageView;

import android.content.Context;
import android.util.AttributeSet;

import com.solvodor.scanner.widgets.crop.CropImageViewV2;

/**
 * 裁剪视图，实现见 CropImageViewV2
 */
public class CropImageView extends CropImageViewV2 {

    public interface MoreTouchEvent extends CropImageViewV2.MoreTouchEvent {
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
