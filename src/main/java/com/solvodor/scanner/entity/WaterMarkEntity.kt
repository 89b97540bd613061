/*
 * Bundles a text string, a colour string, a size and an alpha as read-only values.
 */
package com.solvodor.scanner.entity

class WaterMarkEntity(
    val waterStr: String,
    val colorStr: String,
    val waterSize: Int,
    val waterAlpha: Int
)
