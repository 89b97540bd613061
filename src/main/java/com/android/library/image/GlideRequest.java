package com.android.library.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Typed request built by GlideRequests.as(); option calls return the same instance, so chains and
 * the casts in GlideRequests keep this type.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    GlideRequest ( @NonNull Glide glide , @NonNull RequestManager requestManager ,
                   @NonNull Class<TranscodeType> transcodeClass , @NonNull Context context ) {
        super ( glide , requestManager , transcodeClass , context );
    }
}
