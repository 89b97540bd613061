/*
 * Option text with a selected flag, defaulting to empty and false.
 */
package com.solvodor.scanner.entity

data class CommonBuyTypeStoreData(
        var text: String = "",
        var select: Boolean = false
)
