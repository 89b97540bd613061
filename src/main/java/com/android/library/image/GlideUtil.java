package com.android.library.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import textsvn.mylibrary.R;

/**
 * 图片加载类
 *
 */
public class GlideUtil {


    /**
     * 加载本地图片, 默认使用磁盘缓存
     *
     * @param context   Context
     * @param id        Resource Id
     * @param imageView ImageView
     */
    public static void loadLocalImage ( Context context , int id , ImageView imageView ) {
        // A null context returns without loading, so the view keeps whatever image it already
        // shows.
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        // with(context) binds the request to that context's lifecycle, so an Activity context
        // pauses and clears it with the activity.
        GlideApp.with ( context ).load ( id ).into ( imageView );
    }

    /**
     * 加载本地图片不使用内存,磁盘缓存
     *
     * @param context
     * @param id
     * @param imageView
     */
    public static void loadLocalImageWithoutCache ( Context context , int id , ImageView imageView ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        // Both the memory and the disk cache are bypassed, so every call decodes the resource
        // again.
        GlideApp.with ( context ).load ( id ).skipMemoryCache ( true )
                .diskCacheStrategy ( DiskCacheStrategy.NONE ).into ( imageView );
    }

    /**
     * 网络加载图片 默认使用磁盘缓存
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadRemoteImage ( Context context , String url , ImageView imageView ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        // Logs the full url and the caller's class name at debug level on every call.
        Log.d ( "testlog" , "url: ==" + url + "   classname" + context.getClass ( ).getName ( ) );
        GlideApp.with ( context ).load ( url ).into ( imageView );
    }

    /**
     * 先加载缩略图,再加载大图,
     */
    public static void loadRemoteOrThumbnailImage ( Context context ,
                                                    String url ,
                                                    float thumbSizeMultiplier ,
                                                    ImageView imageView ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        Log.d ( "testlog" , "url: ==" + url + "   classname" + context.getClass ( ).getName ( ) );
        // The thumbnail is decoded at multiplier times the target size and shown until the full
        // image arrives. With 0.1 on a 400x400 view, it shows a 40x40 decode first. Glide rejects
        // multipliers outside 0 to 1.
        GlideApp.with ( context ).load ( url ).thumbnail ( thumbSizeMultiplier ).into ( imageView );
    }

    /**
     * 网络加载图片 默认使用磁盘缓存 加载未完成时使用DefaultDrawableId
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadRemoteImage ( Context context ,
                                         String url ,
                                         int defaultDrawableId ,
                                         ImageView imageView ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        Log.d ( "testlog" , "url: ==" + url + "   classname" + context.getClass ( ).getName ( ) );
        // With no error or fallback image set, Glide shows this placeholder on a failed load and
        // on a null url too.
        GlideApp.with ( context ).load ( url ).placeholder ( defaultDrawableId ).into ( imageView );
    }

    /**
     * 网络加载图片不使用内存,磁盘缓存
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadRemoteImageWithoutCache ( Context context , String url , ImageView imageView ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        Log.d ( "testlog" , "url: ==" + url + "   classname" + context.getClass ( ).getName ( ) );
        GlideApp.with ( context ).load ( url ).skipMemoryCache ( true )
                .diskCacheStrategy ( DiskCacheStrategy.NONE ).into ( imageView );
    }

    /**
     * 网络加载图片 默认使用磁盘缓存
     *
     * @param fragment
     * @param url
     * @param imageView
     */
    public static void loadRemoteImage ( Fragment fragment , String url , ImageView imageView ) {
        if ( fragment == null ) {
            //TODO 判空待优化
            return;
        }
        Log.d ( "testlog" , "url: ==" + url + "   classname" + fragment.getClass ( ).getName ( ) );
        // The request follows the fragment's lifecycle rather than the activity's.
        GlideApp.with ( fragment ).load ( url ).into ( imageView );
    }


    /**
     * 本地路径加载图片
     *
     * @param context   Context
     * @param path      文件路径
     * @param imageView ImageView
     */
    public static void loadFileImage ( Context context , String path , ImageView imageView ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        // new File(path) throws NullPointerException for a null path before Glide is reached.
        GlideApp.with ( context ).load ( new File ( path ) ).into ( imageView );
    }

    public static void loadRotateFileImage ( Context context , String path , int rotate , ImageView imageView ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        // rotate goes straight into RotateTransformation with no range check here.
        GlideApp.with ( context ).load ( new File ( path ) ).transform ( new RotateTransformation ( rotate ) ).into ( imageView );
    }

    /**
     * 加载远程图片,并加载占位图
     *
     * @param context            Context
     * @param id                 图片 URL
     * @param placeholderId      占位图ID
     * @param errorId            加载失败后的图片
     * @param fallbackId         url为空的时候,显示的图片
     * @param imageView          ImageView
     */
    public static void loadRemoteImage ( Context context , String id ,
                                         int placeholderId ,
                                         int errorId ,
                                         int fallbackId ,
                                         ImageView imageView ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        GlideRequest<Drawable> load = GlideApp.with ( context ).load ( id );
        // 0 is never a valid Android resource id, so it means "not given", and each of the three
        // images is set only when non-zero.
        if ( placeholderId != 0 ) {
            load.placeholder ( placeholderId );
        }
        if ( errorId != 0 ) {
            load.error ( errorId );
        }
        if ( fallbackId != 0 ) {
            load.fallback ( fallbackId );
        }
        Log.d ( "testlog" , "url: ==" + id + "   classname" + context.getClass ( ).getName ( ) );
        load.into ( imageView );

    }

    /**
     * The NotCache variants skip both caches, so each call reloads and re-transforms from the
     * source.
     */
    public static void loadCircleImageNotCache ( Context context , String id , ImageView imageView ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        Log.d ( "testlog" , "url: ==" + id + "   classname" + context.getClass ( ).getName ( ) );
        GlideApp.with ( context ).load ( id )
                .skipMemoryCache ( true )
                .diskCacheStrategy ( DiskCacheStrategy.NONE )
                .transform ( new CircleTransform ( ) ).into ( imageView );
    }

    public static void loadCircleImageNotCache ( Context context , int id , ImageView imageView ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        GlideApp.with ( context ).load ( id )
                .skipMemoryCache ( true )
                .diskCacheStrategy ( DiskCacheStrategy.NONE )
                .transform ( new CircleTransform ( ) ).into ( imageView );
    }

    public static void loadCircleImage ( Context context , String id , ImageView imageView ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        Log.d ( "testlog" , "url: ==" + id + "   classname" + context.getClass ( ).getName ( ) );
        GlideApp.with ( context ).load ( id ).transform ( new CircleTransform ( ) ).into ( imageView );
    }

    public static void loadCircleImage ( Context context , int id , ImageView imageView ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        GlideApp.with ( context ).load ( id ).transform ( new CircleTransform ( ) ).into ( imageView );
    }

    public static void loadCircleImageWithStrokeNotCache ( Context context , String id , ImageView imageView ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        GlideApp.with ( context ).load ( id )
                .skipMemoryCache ( true )
                .diskCacheStrategy ( DiskCacheStrategy.NONE )
                .transform ( new CircleWithStrokeTransform ( ) ).into ( imageView );
    }

    public static void loadCircleImageWithStrokeNotCache ( Context context , int id , ImageView imageView ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        GlideApp.with ( context ).load ( id )
                .skipMemoryCache ( true )
                .diskCacheStrategy ( DiskCacheStrategy.NONE )
                .transform ( new CircleWithStrokeTransform ( ) ).into ( imageView );
    }

    public static void loadCircleImageWithStroke ( Context context , String id , ImageView imageView ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        Log.d ( "testlog" , "url: ==" + id + "   classname" + context.getClass ( ).getName ( ) );
        GlideApp.with ( context ).load ( id ).transform ( new CircleWithStrokeTransform ( ) ).into ( imageView );
    }

    public static void loadCircleImageWithStroke ( Context context , int id , ImageView imageView ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        GlideApp.with ( context ).load ( id ).transform ( new CircleWithStrokeTransform ( ) ).into ( imageView );
    }


    /**
     * placeholder is set twice with the same drawable, and the later call wins. RESOURCE caches
     * the transformed result on disk while the memory cache is skipped.
     */
    public static void loadCircularAllImage ( Context context , String url , ImageView imageView , float angle ) {
        RequestOptions options = new RequestOptions ( )
                .placeholder ( R.drawable.default_image ).error ( R.drawable.default_image )
                .fallback ( R.drawable.default_image ).centerCrop ( )
                .skipMemoryCache ( true ).priority ( Priority.HIGH )
                .diskCacheStrategy ( DiskCacheStrategy.RESOURCE ).placeholder ( R.drawable.default_image );
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        RoundTransform roundTransform = new RoundTransform ( RoundTransform.CornerType.ALL , angle , angle , angle , angle );
        // Glide refuses to start a load for a destroyed activity, so finishing or destroyed
        // activities return early. Other context types are not checked.
        if ( context instanceof Activity && isDestroy ( ( Activity ) context ) ) {
            return;
        }
        GlideApp.with ( context )
                .load ( url )
                .apply ( options )
                .transform ( roundTransform )
                .into ( imageView );
    }


    //圆角处理
    public static void loadRadiusImage ( Context context , String url , ImageView imageView , float angle ) {
        // The view's current drawable becomes the placeholder, so the old image stays visible
        // until the new one loads.
        RequestOptions options = new RequestOptions ( )
                .placeholder ( imageView.getDrawable ( ) )
                .centerCrop ( );
        if ( context == null ) {
            return;
        }
        RoundTransform roundTransform = new RoundTransform ( RoundTransform.CornerType.ALL , angle , angle , angle , angle );
        GlideApp.with ( context )
                .load ( url )
                .apply ( options )
                .transform ( roundTransform )
                .into ( imageView );
    }

    //圆角处理
    public static void loadRadiusImage ( Context context , Bitmap bitmap , ImageView imageView , float angle ) {
        RequestOptions options = new RequestOptions ( )
                .placeholder ( imageView.getDrawable ( ) )
                .centerCrop ( );
        if ( context == null ) {
            return;
        }
        RoundTransform roundTransform = new RoundTransform ( RoundTransform.CornerType.ALL , angle , angle , angle , angle );
        GlideApp.with ( context )
                .load ( bitmap )
                .apply ( options )
                .transform ( roundTransform )
                .into ( imageView );
    }

    /**
     * Same as the url variant, except DATA caches the source bytes on disk rather than the
     * transformed result.
     */
    public static void loadCircularAllImage ( Context context , int id , ImageView imageView , float angle ) {
        RequestOptions options = new RequestOptions ( )
                .placeholder ( R.drawable.default_image ).error ( R.drawable.default_image )
                .fallback ( R.drawable.default_image ).centerCrop ( )
                .skipMemoryCache ( true ).priority ( Priority.HIGH )
                .diskCacheStrategy ( DiskCacheStrategy.DATA ).placeholder ( R.drawable.default_image );
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        RoundTransform roundTransform = new RoundTransform ( RoundTransform.CornerType.ALL , angle , angle , angle , angle );
        GlideApp.with ( context )
                .load ( id )
                .apply ( options )
                .transform ( roundTransform )
                .into ( imageView );
    }

    public static void loadCircularImage ( Context context , String url , ImageView imageView , RoundTransform.CornerType cornerType ,
                                           float smallLeft , float big , float smallright , float bigtwo ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        RoundTransform roundTransform = new RoundTransform ( cornerType , smallLeft , big , smallright , bigtwo );
        Log.d ( "testlog" , "url: ==" + url + "   classname" + context.getClass ( ).getName ( ) );
        GlideApp.with ( context )
                .load ( url )
                .transform ( roundTransform )
                .into ( imageView );
    }

    public static void loadCircularImage ( Context context , int id , ImageView imageView , RoundTransform.CornerType cornerType ,
                                           float smallLeft , float big , float smallright , float bigtwo ) {
        if ( context == null ) {
            //TODO 判空待优化
            return;
        }
        RoundTransform roundTransform = new RoundTransform ( cornerType , smallLeft , big , smallright , bigtwo );
        GlideApp.with ( context )
                .load ( id )
                .transform ( roundTransform )
                .into ( imageView );
    }


    /**
     * True for a null, finishing or destroyed activity, and false otherwise.
     */
    public static boolean isDestroy ( Activity mActivity ) {
        if ( mActivity == null || mActivity.isFinishing ( ) || mActivity.isDestroyed ( ) ) {
            return true;
        } else {
            return false;
        }
    }


}
