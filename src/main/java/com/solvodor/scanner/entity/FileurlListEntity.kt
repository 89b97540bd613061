/*
 * Holds a file URL, token, status and optional image URL list.
 */
package com.solvodor.scanner.entity

data class FileurlListEntity (
    val fileUrl:String?,
    val token:String,
    val status:String,
    val imageUrls:List<String>?
)
