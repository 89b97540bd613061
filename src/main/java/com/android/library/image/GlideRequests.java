package com.android.library.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Subclass of RequestManager whose overrides only narrow return types to GlideRequests and
 * GlideRequest, so chained calls keep the typed request API.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests ( @NonNull Glide glide , @NonNull Lifecycle lifecycle , @NonNull RequestManagerTreeNode treeNode , @NonNull Context context ) {
        super ( glide , lifecycle , treeNode , context );
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as ( @NonNull Class<ResourceType> resourceClass ) {
        // Glide's RequestManager builds every typed request through as(), including asBitmap,
        // asDrawable, asGif, asFile, load and download, so the casts below always hold.
        return new GlideRequest<> ( glide , this , resourceClass , context );
    }

    @NonNull
    @CheckResult
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions ( @NonNull RequestOptions requestOptions ) {
        // The parent returns this, so the cast back to GlideRequests always succeeds.
        return ( GlideRequests ) super.applyDefaultRequestOptions ( requestOptions );
    }

    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions ( @NonNull RequestOptions requestOptions ) {
        return ( GlideRequests ) super.setDefaultRequestOptions ( requestOptions );
    }

    @NonNull
    @SuppressWarnings ( "unchecked" )
    @Override
    public GlideRequests addDefaultRequestListener ( RequestListener<Object> listener ) {
        return ( GlideRequests ) super.addDefaultRequestListener ( listener );
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap ( ) {
        // Safe because super.asBitmap() builds its request through as() above.
        return ( GlideRequest<Bitmap> ) super.asBitmap ( );
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif ( ) {
        return ( GlideRequest<GifDrawable> ) super.asGif ( );
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable ( ) {
        return ( GlideRequest<Drawable> ) super.asDrawable ( );
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load ( @Nullable Bitmap bitmap ) {
        return ( GlideRequest<Drawable> ) super.load ( bitmap );
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load ( @Nullable Drawable drawable ) {
        return ( GlideRequest<Drawable> ) super.load ( drawable );
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load ( @Nullable String string ) {
        return ( GlideRequest<Drawable> ) super.load ( string );
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load ( @Nullable Uri uri ) {
        return ( GlideRequest<Drawable> ) super.load ( uri );
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load ( @Nullable File file ) {
        return ( GlideRequest<Drawable> ) super.load ( file );
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load ( @RawRes @DrawableRes @Nullable Integer resourceId ) {
        return ( GlideRequest<Drawable> ) super.load ( resourceId );
    }

    @NonNull
    @CheckResult
    @Deprecated
    @Override
    public GlideRequest<Drawable> load ( @Nullable URL url ) {
        return ( GlideRequest<Drawable> ) super.load ( url );
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load ( @Nullable byte[] model ) {
        return ( GlideRequest<Drawable> ) super.load ( model );
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load ( @Nullable Object model ) {
        return ( GlideRequest<Drawable> ) super.load ( model );
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly ( ) {
        return ( GlideRequest<File> ) super.downloadOnly ( );
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download ( @Nullable Object model ) {
        return ( GlideRequest<File> ) super.download ( model );
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile ( ) {
        return ( GlideRequest<File> ) super.asFile ( );
    }

    /**
     * Default options are always stored as GlideOptions, so generated option methods stay
     * available on requests built from them.
     */
    @Override
    protected void setRequestOptions ( @NonNull RequestOptions toSet ) {
        if ( toSet instanceof GlideOptions ) {
            super.setRequestOptions ( toSet );
        } else {
            // A plain RequestOptions has its settings copied into a fresh GlideOptions, while a
            // GlideOptions instance is stored as given.
            super.setRequestOptions ( new GlideOptions ( ).apply ( toSet ) );
        }
    }
}
