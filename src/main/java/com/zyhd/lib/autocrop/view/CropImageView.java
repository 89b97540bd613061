/*
 * Subclasses CropImageViewV2 without adding behaviour, passing both constructor arguments to it;
 * MoreTouchEvent extends the parent's interface with no members of its own.
 */
package com.zyhd.lib.autocrop.view;

import android.content.Context;
import android.util.AttributeSet;

import com.solvodor.scanner.widgets.crop.CropImageViewV2;

/**
 * 自动裁剪库的裁剪视图，与应用共用 CropImageViewV2 的实现
 */
public class CropImageView extends CropImageViewV2 {

    public interface MoreTouchEvent extends CropImageViewV2.MoreTouchEvent {
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
