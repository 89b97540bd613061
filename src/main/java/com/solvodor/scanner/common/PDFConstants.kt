/*
 * Holds one process-wide instance that owns fixed lists of PDF page sizes and page orientations,
 * and stores the user's choices in SharedPreferences as list positions. Each list getter reads the
 * stored position, clears the select flag on every entry, marks the entry at that position and
 * returns the same shared list, so every caller sees the same mutable entities. The single-item
 * getters read the entry at the stored position without touching the flags. Nothing is stored
 * until a put method runs, so the defaults are A4, auto adjust and margins on.
 */
package com.solvodor.scanner.common

import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.StringUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.entity.PDFPreviewOrientationEntity
import com.solvodor.scanner.entity.PDFPreviewPageSizeEntity
import com.itextpdf.text.PageSize
import kotlin.LazyThreadSafetyMode

class PDFConstants private constructor() {

    companion object {
        /**
         * SYNCHRONIZED lazy builds the instance once, even if several threads reach it first at
         * the same time.
         */
        val instance: PDFConstants by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PDFConstants()
        }
    }

    /**
     * The list position equals each entity's first argument, so a stored index must be between 0
     * and 4 to select from here.
     */
    private val mPageSize: MutableList<PDFPreviewPageSizeEntity> by lazy {
        return@lazy mutableListOf<PDFPreviewPageSizeEntity>(
            PDFPreviewPageSizeEntity(0, PageSize.A3, "A3", "29.7cm x 42.0cm", 0),
            PDFPreviewPageSizeEntity(1, PageSize.A4, "A4", "21.0cm x 29.7cm", 0),
            PDFPreviewPageSizeEntity(2, PageSize.A5, "A5", "14.8cm x 21.0cm", 0),
            PDFPreviewPageSizeEntity(3, PageSize.B4, "B4", "25.0cm x 35.3cm", 0),
            PDFPreviewPageSizeEntity(4, PageSize.B5, "B5", "17.6cm x 25.0cm", 0)
        )
    }


    /**
     * Labels are taken from string resources on first access and are not reloaded afterwards.
     */
    private val mPageOrientation: MutableList<PDFPreviewOrientationEntity> by lazy {
        return@lazy mutableListOf<PDFPreviewOrientationEntity>(
            PDFPreviewOrientationEntity(
                0, StringUtils.getString(R.string.pdf_page_direction_auto_adjust), true
            ),
            PDFPreviewOrientationEntity(
                1, StringUtils.getString(R.string.pdf_page_direction_vertical)
            ),
            PDFPreviewOrientationEntity(
                2, StringUtils.getString(R.string.pdf_page_direction_horizontal)
            )
        )
    }

    /**
     * The default 1 selects A4 when no size has been stored.
     */
    private val pdfPageSizeIndex
        get() = SharedPreferencesHelper.get("pdf_page_size", 1) as Int

    /**
     * The default 0 selects auto adjust when no orientation has been stored.
     */
    private val pdfPageOrientationIndex
        get() = SharedPreferencesHelper.get("pdf_page_orientation", 0) as Int

    fun putPDFPageSizeIndex(index: Int) = SharedPreferencesHelper.put("pdf_page_size", index)

    fun putPDFPageOrientationIndex(index: Int) =
        SharedPreferencesHelper.put("pdf_page_orientation", index)

    fun putPDFPageMargin(isMargin: Boolean) = SharedPreferencesHelper.put("pdf_page_margin", isMargin)

    fun getPDFPageSizeList(): MutableList<PDFPreviewPageSizeEntity> {
        val index = pdfPageSizeIndex
        // All flags are cleared first so that only the stored entry stays selected after earlier
        // calls.
        mPageSize.forEach(action = { it.select = false })
        mPageSize[index].select = true
        return mPageSize
    }

    fun getPDFPageSize(): PDFPreviewPageSizeEntity {
        return mPageSize[pdfPageSizeIndex]
    }

    fun getPDFPageOrientationList(): MutableList<PDFPreviewOrientationEntity> {
        val index = pdfPageOrientationIndex
        mPageOrientation.forEach(action = { it.select = false })
        mPageOrientation[index].select = true
        return mPageOrientation
    }

    fun getPDFPageOrientation(): PDFPreviewOrientationEntity {
        return mPageOrientation[pdfPageOrientationIndex]
    }

    /**
     * Margins default to on when nothing has been stored.
     */
    fun getPDFPageMargin(): Boolean =
        SharedPreferencesHelper.get("pdf_page_margin", true) as Boolean
}
