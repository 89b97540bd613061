/*
 * Glide bitmap transformation that centre-crops to the requested size and then rounds each of the
 * four corners with its own radius in pixels. One key string, built from the corner type and the
 * four radii, drives equals, hashCode and the disk cache key. Two instances are equal exactly when
 * their key strings match.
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
 * 居中裁剪后切圆角，四个角半径（px）依次为左上、右上、右下、左下
 */
public class RoundTransform extends BitmapTransformation {
    private static final String ID = "com.android.library.image.RoundTransform";

    /**
     * ALL is the only value; its name goes into the key, but transform never reads it.
     */
    public enum CornerType {
        ALL
    }

    private final CornerType cornerType;
    private final float topLeft, topRight, bottomRight, bottomLeft;

    public RoundTransform ( CornerType cornerType , float topLeft , float topRight , float bottomRight , float bottomLeft ) {
        this.cornerType = cornerType;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    protected Bitmap transform ( @NonNull BitmapPool pool , @NonNull Bitmap toTransform , int outWidth , int outHeight ) {
        Bitmap cropped = TransformationUtils.centerCrop ( pool , toTransform , outWidth , outHeight );
        return TransformationUtils.roundedCorners ( pool , cropped , topLeft , topRight , bottomRight , bottomLeft );
    }

    private String key ( ) {
        // Floats print in decimal form with no separator after the type. For example, ALL with
        // radii 8, 8, 0, 0 appends ALL8.0,8.0,0.0,0.0 to the ID.
        return ID + cornerType + topLeft + "," + topRight + "," + bottomRight + "," + bottomLeft;
    }

    @Override
    public boolean equals ( Object o ) {
        return o instanceof RoundTransform && ( ( RoundTransform ) o ).key ( ).equals ( key ( ) );
    }

    @Override
    public int hashCode ( ) {
        return key ( ).hashCode ( );
    }

    @Override
    public void updateDiskCacheKey ( @NonNull MessageDigest messageDigest ) {
        messageDigest.update ( key ( ).getBytes ( StandardCharsets.UTF_8 ) );
    }
}
