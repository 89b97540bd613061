package com.android.library.image;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Entry point in the form Glide's annotation processor writes for an AppGlideModule: the calls of
 * Glide.with return GlideRequests, because GeneratedAppGlideModuleImpl gives Glide a factory for
 * them.
 */
public final class GlideApp {
    private GlideApp ( ) {
    }

    @NonNull
    public static GlideRequests with ( @NonNull Context context ) {
        return ( GlideRequests ) Glide.with ( context );
    }

    @NonNull
    public static GlideRequests with ( @NonNull Fragment fragment ) {
        return ( GlideRequests ) Glide.with ( fragment );
    }
}
