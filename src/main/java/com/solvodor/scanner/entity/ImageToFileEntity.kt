package com.solvodor.scanner.entity

/**
 * 图片转文件
 */
data class ImageToFileEntity(
    val files: List<String>,
    val fileName: String,
    val docType: Int
)
