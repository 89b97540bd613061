/*
 * Glide bitmap transformation that crops an image to a circle and then paints a white ring over
 * its edge. All instances are interchangeable: equals accepts any instance, and hashCode and the
 * disk cache key both come from the one ID string.
 */
package com.android.library.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 圆形加白色描边，描边宽为直径的 1/20
 */
public class CircleWithStrokeTransform extends BitmapTransformation {
    private static final String ID = "com.android.library.image.CircleWithStrokeTransform";

    @Override
    protected Bitmap transform ( @NonNull BitmapPool pool , @NonNull Bitmap toTransform , int outWidth , int outHeight ) {
        Bitmap circle = TransformationUtils.circleCrop ( pool , toTransform , outWidth , outHeight );
        int size = Math.min ( circle.getWidth ( ) , circle.getHeight ( ) );
        // The ring is a twentieth of the shorter side but at least 1 px, so size 200 gives 10 px
        // and size 10 gives 1 px rather than 0.5.
        float stroke = Math.max ( 1f , size / 20f );
        Paint paint = new Paint ( Paint.ANTI_ALIAS_FLAG );
        paint.setStyle ( Paint.Style.STROKE );
        paint.setStrokeWidth ( stroke );
        paint.setColor ( Color.WHITE );
        // The stroke is centred on the radius, so half the stroke is taken off it. With size 200
        // and stroke 10 the radius is 95, and the ring runs from 90 to 100, ending at the bitmap
        // edge.
        new Canvas ( circle ).drawCircle ( circle.getWidth ( ) / 2f , circle.getHeight ( ) / 2f , ( size - stroke ) / 2f , paint );
        return circle;
    }

    @Override
    public boolean equals ( Object o ) {
        return o instanceof CircleWithStrokeTransform;
    }

    @Override
    public int hashCode ( ) {
        return ID.hashCode ( );
    }

    @Override
    public void updateDiskCacheKey ( @NonNull MessageDigest messageDigest ) {
        messageDigest.update ( ID.getBytes ( StandardCharsets.UTF_8 ) );
    }
}
