/*
 * Glide bitmap transformation that rotates each image by a fixed angle in degrees, given at
 * construction, and ignores the requested output size. The angle is part of equals, hashCode and
 * the disk cache key. Different angles therefore cache separately, while instances with the same
 * angle share results.
 */
package com.android.library.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 按角度顺时针旋转
 */
public class RotateTransformation extends BitmapTransformation {
    private static final String ID = "com.android.library.image.RotateTransformation";
    private final int rotate;

    public RotateTransformation ( int rotate ) {
        this.rotate = rotate;
    }

    @Override
    protected Bitmap transform ( @NonNull BitmapPool pool , @NonNull Bitmap toTransform , int outWidth , int outHeight ) {
        return TransformationUtils.rotateImage ( toTransform , rotate );
    }

    @Override
    public boolean equals ( Object o ) {
        return o instanceof RotateTransformation && ( ( RotateTransformation ) o ).rotate == rotate;
    }

    @Override
    public int hashCode ( ) {
        // Mixes the angle into the ID's hash with a 31 multiplier, so angles 90 and 180 give
        // hashes that differ by 90.
        return ID.hashCode ( ) * 31 + rotate;
    }

    @Override
    public void updateDiskCacheKey ( @NonNull MessageDigest messageDigest ) {
        messageDigest.update ( ( ID + rotate ).getBytes ( StandardCharsets.UTF_8 ) );
    }
}
