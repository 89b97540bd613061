/*
 * Holds string keys that name the app's features, from photo-to-document and PDF conversions to ID
 * photos, scanning, batch recognition, handwriting, translation and printing. Each value is its
 * constant's name in lower case, and all values differ, so any key can be matched by plain string
 * equality. Because they are const, each value is inlined at every use site at compile time, which
 * also lets them be used as annotation arguments.
 */
package com.solvodor.scanner.common

/**
 * A singleton with no state; it only groups the constants so that callers write
 * ApplicationConstants.NAME.
 */
object ApplicationConstants {
    /**
     * 拍图转PDF
     */
    const val APPLICATION_IMG_TO_PDF = "application_img_to_pdf"

    /**
     * 拍图转WORD
     */
    const val APPLICATION_IMG_TO_WORD = "application_img_to_word"

    /**
     * 拍图转EXCEL
     */
    const val APPLICATION_IMG_TO_EXCEL = "application_img_to_excel"

    /**
     * PDF转图片
     */
    const val APPLICATION_PDF_TO_IMG = "application_pdf_to_img"

    /**
     * PDF转WORD
     */
    const val APPLICATION_PDF_TO_WORD = "application_pdf_to_word"

    /**
     * PDF转EXCEL
     */
    const val APPLICATION_PDF_TO_EXCEL = "application_pdf_to_excel"

    /**
     * PDF转PPT
     */
    const val APPLICATION_PDF_TO_PPT = "application_pdf_to_ppt"

    /**
     * WORD转PDF
     */
    const val APPLICATION_WORD_TO_PDF = "application_word_to_pdf"

    /**
     * PDF转长图
     */
    const val APPLICATION_PDF_TO_LONG_CHART = "application_pdf_to_long_chart"

    /**
     * 证件照片
     */
    const val APPLICATION_ID_PHOTO = "application_id_photo"

    /**
     * 文件传输
     */
    const val APPLICATION_FILE = "application_file"

    /**
     * 扫码
     */
    const val APPLICATION_QR_CODE = "application_qr_code"

    /**
     * 批量识别
     */
    const val APPLICATION_BATCH = "application_batch"

    /**
     * 老照片
     */
    const val APPLICATION_OLD_PHOTO = "application_old_photo"

    /**
     * 手写
     */
    const val APPLICATION_HANDWRITING = "application_handwriting"

    /**
     * 去笔迹
     */
    const val APPLICATION_CLEAR_HANDWRITING = "application_clear_handwriting"

    /**
     * 全国通用证件
     */
    const val APPLICATION_CERTIFICATES = "application_certificates"

    /**
     * 表格识别
     */
    const val APPLICATION_FORM = "application_form"

    /**
     * 照片翻译
     */
    const val APPLICATION_PHOTO_TRANSLATION = "application_photo_translation"

    /**
     * 打印
     */
    const val APPLICATION_PRINT = "application_print"
}
