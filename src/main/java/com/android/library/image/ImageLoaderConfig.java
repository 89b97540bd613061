package com.android.library.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.library.utils.FileUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;

import textsvn.mylibrary.R;

public class ImageLoaderConfig {
    /**
     * description: 设置默认图片
     */
    public static DisplayImageOptions initDisplayOptions ( boolean showHolder ) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder ( );
        //设置内容保持高宽比缩放显示
        builder.imageScaleType ( ImageScaleType.EXACTLY );
        // With showHolder false, no image is shown while loading, for an empty uri or on failure.
        if ( showHolder ) {
            //设置正在加载默认图
            builder.showImageOnLoading ( R.drawable.default_image );
            //设置未找到资源Uri默认图
            builder.showImageForEmptyUri ( R.drawable.default_image );
            //设置加载出错默认图
            builder.showImageOnFail ( R.drawable.default_image );
        }
        //设置内存缓存
        builder.cacheInMemory ( true );
        //设置磁盘缓存
        builder.cacheOnDisk ( true );
        //设置加载图片质量
        builder.bitmapConfig ( Bitmap.Config.RGB_565 );
        return builder.build ( );
    }

    /**
     * description: 设置圆角样式图片(参数未使用)
     */
    public static DisplayImageOptions initDisplayOptions ( int round , boolean showHolder ) {
        // Every image gets the same RoundedBitmapDisplayer with radius 5.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder ( );
        //设置内容保持原有样式缩放显示
        builder.imageScaleType ( ImageScaleType.EXACTLY_STRETCHED );
        //设置内存缓存
        builder.cacheInMemory ( true );
        //设置磁盘缓存
        builder.cacheOnDisk ( true );
        //设置加载图片质量
        builder.bitmapConfig ( Bitmap.Config.RGB_565 );
        //设置初始圆角
        builder.displayer ( new RoundedBitmapDisplayer ( 5 ) );
        return builder.build ( );
    }

    public static void initImageLoader ( Context context , String filePath ) {
        // true prefers external storage for the cache directory, with internal storage used
        // otherwise.
        File cacheDir = StorageUtils.getCacheDirectory ( context , true );

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder ( context );

        //第一个表示线程池加载和显示图片的线程个数，
        //第二个 是设置线程的优先级（Thread.MIN_PRIORITY,Thread.MAX_PRIORITY）
        builder.threadPoolSize ( 3 );
        builder.threadPriority ( Thread.NORM_PRIORITY );

        // 自带的弱缓存
        builder.memoryCache ( new WeakMemoryCache ( ) );
        // Keeps one cached bitmap per uri, so a decode at a new size evicts the earlier one.
        builder.denyCacheImageMultipleSizesInMemory ( );
        try {
            builder.diskCache ( new LruDiskCache ( cacheDir , new Md5FileNameGenerator ( ) , 50 * 1024 * 1024 ) );
        } catch ( IOException e ) {
            // 使用下面的文件名和大小设置创建默认磁盘缓存
        }
        builder.diskCacheFileNameGenerator ( new Md5FileNameGenerator ( ) ); //将保存的时候的URI名称用MD5 加密
        //磁盘缓存文件总大小,不是空间大小
        builder.diskCacheSize ( 50 * 1024 * 1024 );
        // LIFO serves the newest request first, so rows visible after fast scrolling load before
        // rows already scrolled past.
        builder.tasksProcessingOrder ( QueueProcessingType.LIFO );
        // 10000 ms connect timeout and 60000 ms read timeout.
        builder.imageDownloader ( new BaseImageDownloader ( context , 10000 , 60000 ) );
        builder.defaultDisplayImageOptions ( initDisplayOptions ( true ) );
        // A second init is ignored by Universal Image Loader, which is why initConfig checks
        // isInited first.
        ImageLoader.getInstance ( ).init ( builder.build ( ) );
    }

    public static void clearMemoryCache () {
        ImageLoader.getInstance ( ).clearMemoryCache ( );
    }

    public static double cacheSize () {
        File cacheDir = ImageLoader.getInstance ( ).getDiskCache ( ).getDirectory ( );
        return FileUtils.getFileOrFilesSize ( cacheDir.getAbsolutePath ( ) , 3 );
    }

    public static void cleanCache () {
        ImageLoader.getInstance ( ).clearMemoryCache ( );
        ImageLoader.getInstance ( ).clearDiskCache ( );
    }

}
