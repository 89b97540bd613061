/*
 * Subclass of RequestOptions whose apply casts the result of super.apply, so chained option calls
 * stay typed as GlideOptions.
 */
package com.android.library.image;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions type that GlideRequests keeps as its default options.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @NonNull
    @Override
    public GlideOptions apply ( @NonNull BaseRequestOptions<?> options ) {
        return ( GlideOptions ) super.apply ( options );
    }
}
