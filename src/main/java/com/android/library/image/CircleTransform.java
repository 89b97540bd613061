/*
 * Glide bitmap transformation that crops the image to a centered circle with
 * TransformationUtils.circleCrop. All instances behave the same, so equals, hashCode and
 * updateDiskCacheKey all rest on one constant id, and Glide treats any two instances as the same
 * transformation when caching.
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
 * 居中裁成圆形
 */
public class CircleTransform extends BitmapTransformation {
    private static final String ID = "com.android.library.image.CircleTransform";

    @Override
    protected Bitmap transform ( @NonNull BitmapPool pool , @NonNull Bitmap toTransform , int outWidth , int outHeight ) {
        return TransformationUtils.circleCrop ( pool , toTransform , outWidth , outHeight );
    }

    @Override
    public boolean equals ( Object o ) {
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode ( ) {
        return ID.hashCode ( );
    }

    @Override
    public void updateDiskCacheKey ( @NonNull MessageDigest messageDigest ) {
        // These bytes go into Glide's disk cache key, so changing ID makes previously cached
        // circle crops miss.
        messageDigest.update ( ID.getBytes ( StandardCharsets.UTF_8 ) );
    }
}
