/*
 * Builds filtered variants of a scanned page bitmap: the unfiltered image, sharpen levels 7, 6 and
 * 8 from ScannerZJHelper, and a GPUImage render with lowered exposure. setImageFilter fills a list
 * for display, getPreviewFilter returns one variant by index, and saveTempPreViewFilter writes the
 * four filtered variants to the temp cache directory. Each cached file is named after the source
 * file name plus a FilterState suffix. Positions 0 to 4 must match in setImageFilter,
 * getPreviewFilter and the FilterState declaration order, because getFilePathToFilterPreViewPath
 * indexes FilterState by the same position.
 */
package com.solvodor.scanner.utils

import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.FilterEntity
import com.zhangjie.zjsquare.ScannerZJHelper
import java.io.File
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter

class FilterManagerHolder {

    /**
     * Clears the list before adding, so a repeat call replaces the five entries rather than
     * appending; with a null context the list is left as it was, and a null bitmap yields five
     * entries whose bitmaps are all null.
     */
    fun setImageFilter(context: Context?, bitmap: Bitmap?, filterData: MutableList<FilterEntity>) {
        if (context != null) {
            filterData.clear()
            filterData.add(FilterEntity(bitmap, context.getString(R.string.filter_original)))
            filterData.add(FilterEntity(strengthenBitmap(bitmap), context.getString(R.string.filter_sharpening)))
            filterData.add(FilterEntity(strengthenBitmap2(bitmap), context.getString(R.string.filter_sharpening2)))
            filterData.add(FilterEntity(blackWhiteBitmap(context, bitmap), context.getString(R.string.filter_black_and_white)))
            filterData.add(FilterEntity(grayBitmap(context, bitmap), context.getString(R.string.filter_gray)))
        }
    }

    /**
     * The context parameter is not read; this is the same sharpen call as the enhance variants, at
     * level 8 instead of 7 or 6.
     */
    fun blackWhiteBitmap(context: Context, bitmap: Bitmap?): Bitmap? {
        return if (bitmap != null) {
            return ScannerZJHelper.sharpen(bitmap, 8)
        } else null
    }

    fun grayBitmap(context: Context, bitmap: Bitmap?): Bitmap? {
        return if (bitmap != null) {
            // A new GPUImage is created on each call, and the negative exposure of -0.4 darkens
            // the result.
            val image = GPUImage(context)
            image.setImage(bitmap)
            image.setFilter(GPUImageExposureFilter(-0.4f))
            image.getBitmapWithFilterApplied()
        } else null
    }

    /**
     * 锐化增强（等级 6）
     */
    fun strengthenBitmap2(bitmap: Bitmap?): Bitmap? {
        return if (bitmap != null) {
            return ScannerZJHelper.sharpen(bitmap, 6)
        } else null
    }

    /**
     * 锐化增强（等级 7）
     */
    fun strengthenBitmap(bitmap: Bitmap?): Bitmap? {
        return if (bitmap != null) {
            return ScannerZJHelper.sharpen(bitmap, 7)
        } else null
    }

    /**
     * Each value is the suffix appended to the base file name, so ORIGINAL maps back to the
     * unchanged path; ordinal order is the filter position.
     */
    enum class FilterState(val value: String) {
        ORIGINAL(""),
        ENHANCE("enhance"),
        ENHANCE2("enhance2"),
        BLACKWHITE("blackwhite"),
        GRAY("gray")
    }

    /**
     * Any position outside 0..4 returns null.
     */
    fun getPreviewFilter(context: Context, bitmap: Bitmap, filterPosition: Int): Bitmap? {
        return when (filterPosition) {
            0 -> bitmap
            1 -> strengthenBitmap(bitmap)
            2 -> strengthenBitmap2(bitmap)
            3 -> blackWhiteBitmap(context, bitmap)
            4 -> grayBitmap(context, bitmap)
            else -> null
        }
    }

    fun getFilePathToFilterPreViewPath(path: String, position: Int): String {
        // The name is the part of the last path segment before its first dot, so "/a/scan.jpg" at
        // position 1 gives "/a/scanenhance.jpg". A position outside 0..4 throws
        // ArrayIndexOutOfBoundsException.
        val name = path.split("/").last().split(".")[0]
        return path.replace(name, name + FilterState.values()[position].value)
    }

    fun getFilePathName(path: String): List<String> {
        // "scan.jpg" gives ["scan", "jpg"]; a name without a dot gives a single element.
        return  path.split("/").last().split(".")
    }

    /**
     * Returns five paths in FilterState order, or an empty list when the path contains no dot at
     * all.
     */
    fun getFilePathToFilterPaths(filePath: String): List<String> {
        val paths = mutableListOf<String>()
        if (filePath.contains(".")) {
            FilterState.values().forEach {
                val name = filePath.split("/").last().split(".")[0]
                paths.add(filePath.replace(name, name + it.value))
            }
        }
        return paths
    }

    fun saveTempPreViewFilter(context: Context, path: String) {
        val file = getFilePathName(path)
        val baseImage = ImageUtils.getBitmap(path)
        // Every log line measures from this one start time, so the four values are running totals
        // rather than per-filter times.
        val mode = System.currentTimeMillis()
        var bitmap = strengthenBitmap(baseImage)
        saveTempFilterBitmap(bitmap, file, FilterState.ENHANCE)
        LogUtils.d("耗时1 = ${System.currentTimeMillis() - mode}")
        bitmap = strengthenBitmap2(baseImage)
        saveTempFilterBitmap(bitmap, file, FilterState.ENHANCE2)
        LogUtils.d("耗时2 = ${System.currentTimeMillis() - mode}")
        bitmap = blackWhiteBitmap(context, baseImage)
        saveTempFilterBitmap(bitmap, file, FilterState.BLACKWHITE)
        LogUtils.d("耗时3 = ${System.currentTimeMillis() - mode}")
        bitmap = grayBitmap(context, baseImage)
        saveTempFilterBitmap(bitmap, file, FilterState.GRAY)
        LogUtils.d("耗时4 = ${System.currentTimeMillis() - mode}")
        //保存之后
        if (!baseImage.isRecycled) {
            baseImage.recycle()
        }
    }

    fun saveTempFilterBitmap(bitmap: Bitmap?, filePathName: List<String>, filterState: FilterState){
        if (bitmap == null) return
        // For example, ["scan", "jpg"] with GRAY is written as "scangray.jpg" in the temp
        // directory; at least two name parts are required.
        val filePath = AppFileCacheUtils.getTempPathDir() + File.separator + filePathName[0] + filterState.value + "." + filePathName[1]
        AppFileCacheUtils.saveTempBitmap(bitmap, filePath)
        // The bitmap passed in is recycled after saving, so callers must not use it afterwards.
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
    }
}
