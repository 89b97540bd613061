/*
 * Stacks a crop editor and a hidden result image, both filling the frame. setImageAndPoint loads a
 * bitmap and shows the editor. setCropAnimationStart cuts the editor's bitmap to its chosen points
 * through AutoCropper, then fades from the editor to the result.
 */
package com.zyhd.lib.autocrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zyhd.lib.autocrop.AutoCropper;

/**
 * 裁剪视图外层：确认裁剪时把选框内的图片裁出，渐变替换裁剪视图
 */
public class CropImageLayout extends FrameLayout {

    public final CropImageView mCropImageView;
    private final ImageView mCropResultView;

    public CropImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The editor is built with null attributes, so XML attributes given to this layout are not
        // passed on to it.
        mCropImageView = new CropImageView(context, null);
        mCropResultView = new ImageView(context);
        mCropResultView.setVisibility(GONE);
        addView(mCropImageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The result view is added second, so it draws above the editor.
        addView(mCropResultView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setImageAndPoint(Bitmap bitmap) {
        mCropResultView.setVisibility(GONE);
        mCropImageView.setVisibility(VISIBLE);
        mCropImageView.setImageAndPoint(bitmap);
    }

    /**
     * 开始裁剪动画，listener 收到动画的开始与结束
     */
    public void setCropAnimationStart(Transition.TransitionListener listener) {
        Bitmap bitmap = mCropImageView.getBitmap();
        // The bitmap is cut only when it exists, points exist and isMaxPoints is false; otherwise
        // the uncut bitmap, possibly null, becomes the result.
        if (bitmap != null && !mCropImageView.isMaxPoints() && mCropImageView.getCropPoints() != null) {
            bitmap = AutoCropper.Companion.getInstance().crop(getContext(), bitmap, mCropImageView.getCropPoints());
        }
        mCropResultView.setImageBitmap(bitmap);
        // The transition has to begin before the visibility changes so that Fade animates them.
        // INVISIBLE keeps the editor's layout space.
        TransitionManager.beginDelayedTransition(this, new Fade().addListener(listener));
        mCropImageView.setVisibility(INVISIBLE);
        mCropResultView.setVisibility(VISIBLE);
    }
}
