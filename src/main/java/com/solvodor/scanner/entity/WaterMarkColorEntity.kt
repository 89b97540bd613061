/*
 * Pairs an integer icon value with a colour string and a mutable selection flag.
 */
package com.solvodor.scanner.entity

class WaterMarkColorEntity(
    val srcIcon: Int,
    val colorStr: String,
    var select: Boolean = false
)
