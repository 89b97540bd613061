package com.android.library.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块，GlideApp、GlideRequests、GlideRequest、GlideOptions 由它生成
 */
@GlideModule
public final class ImageGlideModule extends AppGlideModule {
}
