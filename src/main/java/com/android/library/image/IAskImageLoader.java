package com.android.library.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.android.library.utils.DpPxUtil;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;

import textsvn.mylibrary.R;

/**
 * URL, gif and context-File calls go through Glide. Resource-id calls and File calls that pass a
 * listener go through Universal Image Loader, and only while ImageLoader_Type is
 * ImageLoader_Type_ULI.
 */
public class IAskImageLoader {
    /**
     * Mutable global switch that defaults to ULI. When it is set to ImageLoader_Type_Glide, the
     * resource-id and listener File overloads display nothing.
     */
    public static int ImageLoader_Type = 0;
    public static final int ImageLoader_Type_ULI = 0;
    public static final int ImageLoader_Type_Glide = 1;
    DisplayImageOptions.Builder displayImageOptionsBuilder;

    public static final int IMAGELOADER_ONLOADING_EMPTY = -1; //圖片下載前 空圖片

    /**
     * Fallback context for calls made with a null context. It stays null until initConfig runs,
     * and Glide throws on a null context.
     */
    public static Context mContext;

    private static final String ERROR_INIT_CONFIG_WITH_NULL = "ImageLoader configuration can not be initialized with null";

    public static void initConfig ( Context context ) {
        mContext = context;
        // Universal Image Loader is initialised only once, so later calls only replace mContext.
        if ( !ImageLoader.getInstance ( ).isInited ( ) ) {
            ImageLoaderConfig.initImageLoader ( mContext , "iask_doctor" );
        }
    }

    // ============= URL===========================================
    public static void displayImage ( String imgUrl , ImageView imageView ) {
        // A null context makes the five-argument overload load through mContext.
        displayImage ( null , imgUrl , imageView , 0 , null );
    }

    public static void displayImage ( Context context , String imgUrl , ImageView imageView ) {
        displayImage ( context , imgUrl , imageView , 0 , null );
    }

    public static void displayImage ( String imgUrl , ImageView imageView , int defaultImageResId ) {
        displayImage ( null , imgUrl , imageView , defaultImageResId , null );
    }

    public static void displayRadiusImage ( Context context , String imgUrl , ImageView imageView , int round , boolean centerCrop ) {
        displayImage ( context , imgUrl , imageView , 0 , round , centerCrop , null );
    }

    public static void displayImage ( int defaultImageResId , ImageView imageView ) {
        displayImage ( mContext , defaultImageResId , imageView , null );
    }

    // ==================== File ===========================================
    public static void displayImage ( File imgFile , ImageView imageView ) {
        displayImage ( mContext , imgFile , imageView );
    }

    public static void displayImage ( Context context , File imgFile , ImageView imageView ) {
        RequestOptions options = new RequestOptions ( )
                .placeholder ( R.drawable.default_image );
        // The null-context branch loads as a Drawable, so an animated GIF file animates there. The
        // other branch uses asBitmap and shows only the first frame.
        if ( context == null ) {
            //TODO 判空待优化
            GlideApp.with ( mContext ).load ( imgFile )
                    .apply ( options )
                    .error ( R.drawable.default_image )
                    .fallback ( R.drawable.default_image )
                    .fitCenter ( )
                    .diskCacheStrategy ( DiskCacheStrategy.RESOURCE )
                    .into ( imageView );
        } else {
            GlideApp.with ( context ).asBitmap ( ).load ( imgFile )
                    .apply ( options )
                    .error ( R.drawable.default_image )
                    .fallback ( R.drawable.default_image )
                    .fitCenter ( )
                    .diskCacheStrategy ( DiskCacheStrategy.RESOURCE )
                    .into ( imageView );
        }

    }

    /* ==================== gif =========================================== */
    public static void displayImageGif ( Context context , String url , ImageView imageView ) {
        // The memory cache is skipped but DATA keeps the source bytes on disk, so repeat loads
        // decode again without downloading again.
        RequestOptions options = new RequestOptions ( )
                .placeholder ( R.drawable.default_image ).error ( R.drawable.default_image )
                .fallback ( R.drawable.default_image ).centerCrop ( ).skipMemoryCache ( true )
                .priority ( Priority.HIGH ).diskCacheStrategy ( DiskCacheStrategy.DATA ).placeholder ( R.drawable.default_image );
        if ( context == null ) {
            //TODO 判空待优化
            GlideApp.with ( mContext ).asDrawable ( ).load ( url )
                    .apply ( options )
                    .into ( imageView );
        } else {
            GlideApp.with ( context ).asDrawable ( ).load ( url )
                    .apply ( options )
                    .into ( imageView );
        }
    }


    // =================================================================================
    /**
     * Description: 显示 File 图片并返回加载结果
     *
     * @param imgFile      图片文件
     * @param imageView    展示图片的 ImageView
     * @param imageLoadingListener 图片加载状态监听器
     */
    public static void displayImage ( File imgFile , ImageView imageView , IAskImageLoadingListener imageLoadingListener ) {
        displayImage ( mContext , imgFile , imageView , imageLoadingListener );
    }

    /**
     * Description: 显示 URL 图片
     *
     * @param context      Activity 或 Fragment 生命周期管理
     * @param imgUrl       图片 URL 地址
     * @param imageView    展示图片的 ImageView
     * @param placeHolder  图片未加载成功时显示的图片 ID
     * @param imageLoadingListener 未使用
     */
    public static void displayImage ( Context context , String imgUrl , ImageView imageView , int placeHolder , IAskImageLoadingListener imageLoadingListener ) {
        // Zero or negative means no placeholder was given. default_image is then used for
        // placeholder, error and fallback alike.
        if ( placeHolder <= 0 ) {
            placeHolder = R.drawable.default_image;
        }
        RequestOptions options = new RequestOptions ( ).placeholder ( placeHolder );
        if ( context == null ) {
            //TODO 判空待优化
            GlideApp.with ( mContext ).asBitmap ( ).load ( imgUrl )
                    .apply ( options )
                    .error ( placeHolder )
                    .fallback ( placeHolder )
                    .fitCenter ( )
                    .diskCacheStrategy ( DiskCacheStrategy.RESOURCE )
                    .into ( imageView );
        } else {
            GlideApp.with ( context ).asBitmap ( ).load ( imgUrl )
                    .apply ( options )
                    .error ( placeHolder )
                    .fallback ( placeHolder )
                    .fitCenter ( )
                    .diskCacheStrategy ( DiskCacheStrategy.RESOURCE )
                    .into ( imageView );
        }
    }

    public static void displayImage ( Context context , String imgUrl , ImageView imageView , int placeHolder , int round , boolean centerCrop , IAskImageLoadingListener imageLoadingListener ) {
        if ( placeHolder <= 0 ) {
            placeHolder = R.drawable.default_image;
        }
        MultiTransformation multiTransformation;
        // CenterCrop or FitCenter runs first, then the corners are rounded on the scaled bitmap,
        // so the rounding lands on the visible edges.
        if ( centerCrop ) {
            // round is taken in dp and converted to pixels by DpPxUtil.dip2px with the given
            // context.
            multiTransformation = new MultiTransformation ( new CenterCrop ( ) , new RoundedCorners ( DpPxUtil.dip2px ( context , round ) ) );
        } else {
            multiTransformation = new MultiTransformation ( new FitCenter ( ) , new RoundedCorners ( DpPxUtil.dip2px ( context , round ) ) );
        }
        new RequestOptions ( );
        RequestOptions transform = RequestOptions.bitmapTransform ( multiTransformation );
        transform.placeholder ( placeHolder );
        if ( context == null ) {
            //TODO 判空待优化
            GlideApp.with ( mContext ).asBitmap ( ).load ( imgUrl )
                    .apply ( transform )
                    .error ( placeHolder )
                    .fallback ( placeHolder )
                    .diskCacheStrategy ( DiskCacheStrategy.RESOURCE )
                    .into ( imageView );
        } else {
            GlideApp.with ( context ).asBitmap ( ).load ( imgUrl )
                    .apply ( transform )
                    .error ( placeHolder )
                    .fallback ( placeHolder )
                    .diskCacheStrategy ( DiskCacheStrategy.RESOURCE )
                    .into ( imageView );
        }
    }


    /**
     * Description: 显示 Resource 图片(仅在没有监听器时显示)
     *
     * @param context      Activity 或 Fragment 生命周期管理
     * @param imgResId     图片 ID
     * @param imageView    展示图片的 ImageView
     * @param imageLoadingListener 图片加载状态监听器
     */
    public static void displayImage ( Context context , int imgResId , ImageView imageView , IAskImageLoadingListener imageLoadingListener ) {
        if ( imageLoadingListener == null && ImageLoader_Type == ImageLoader_Type_ULI ) {
            ImageLoader.getInstance ( ).displayImage ( "drawable://" + imgResId , imageView );
        }
    }

    public static void displayImage ( Context context , File imgFile , final ImageView imageView , final IAskImageLoadingListener imageLoadingListener ) {
        if ( imageLoadingListener != null ) {
            if ( ImageLoader_Type == ImageLoader_Type_ULI ) {
                ImageLoader.getInstance ( ).displayImage ( "file://" + imgFile.getAbsolutePath ( ) , imageView , new ImageLoadingListener ( ) {
                    @Override
                    public void onLoadingStarted ( String s , View view ) {
                        imageLoadingListener.onLoadingStarted ( s , view );
                    }

                    @Override
                    public void onLoadingFailed ( String s , View view , FailReason failReason ) {
                        imageLoadingListener.onLoadingFailed ( s , view );
                    }

                    @Override
                    public void onLoadingComplete ( String s , View view , Bitmap bitmap ) {
                        imageLoadingListener.onLoadingComplete ( s , view , bitmap );
                    }

                    @Override
                    public void onLoadingCancelled ( String s , View view ) {
                        imageLoadingListener.onLoadingCancelled ( s , view );
                    }
                } );
            }
        } else {
            if ( ImageLoader_Type == ImageLoader_Type_ULI ) {
                ImageLoader.getInstance ( ).displayImage ( "file://" + imgFile.getAbsolutePath ( ) , imageView );
            }
        }
    }

    /**
     * Clears every cached image in Universal Image Loader, disk first and then memory.
     */
    public static void clean () {
        ImageLoader.getInstance ( ).clearDiskCache ( );
        ImageLoader.getInstance ( ).clearMemoryCache ( );
    }

    public static void clean ( String uri ) {
        DiskCacheUtils.removeFromCache ( uri , ImageLoader.getInstance ( ).getDiskCache ( ) );
        MemoryCacheUtils.removeFromCache ( uri , ImageLoader.getInstance ( ).getMemoryCache ( ) );
    }
}
