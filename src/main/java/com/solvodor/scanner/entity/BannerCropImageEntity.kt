/*
 * Pairs a cropped bitmap with its optional path and a selection flag.
 */
package com.solvodor.scanner.entity

import android.graphics.Bitmap

data class BannerCropImageEntity(
        var path: String?,
        var bitmap: Bitmap,
        var isSelect: Boolean = false
) {

}
