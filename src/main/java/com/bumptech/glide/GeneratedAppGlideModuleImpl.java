/*
 * Connects Glide's startup hooks to ImageGlideModule. Each configuration call forwards to one
 * module instance created in the constructor, and the excluded-module set is empty. The request
 * manager factory builds GlideRequests, which is what makes the casts in GlideApp hold.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.library.image.GlideRequests;
import com.android.library.image.ImageGlideModule;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * Written in the form Glide's annotation processor gives for ImageGlideModule. Glide loads this
 * class by name at its first use; its factory makes every RequestManager a GlideRequests.
 */
@SuppressWarnings ( "deprecation" )
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ImageGlideModule appGlideModule;

    // The Context argument is unused; the module is built with its no-argument constructor.
    public GeneratedAppGlideModuleImpl ( Context context ) {
        appGlideModule = new ImageGlideModule ( );
    }

    @Override
    public void applyOptions ( @NonNull Context context , @NonNull GlideBuilder builder ) {
        appGlideModule.applyOptions ( context , builder );
    }

    @Override
    public void registerComponents ( @NonNull Context context , @NonNull Glide glide , @NonNull Registry registry ) {
        appGlideModule.registerComponents ( context , glide , registry );
    }

    @Override
    public boolean isManifestParsingEnabled ( ) {
        // ImageGlideModule does not override this, so the AppGlideModule default decides whether
        // manifest modules are read.
        return appGlideModule.isManifestParsingEnabled ( );
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses ( ) {
        return Collections.emptySet ( );
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory ( ) {
        return GlideRequests::new;
    }
}
