/*
 * Selectable camera size with its aspect ratio and membership flag.
 */
package com.solvodor.scanner.entity

import com.otaliastudios.cameraview.size.Size

data class CameraHDData(
        var size: Size,
        val aspect_W: Int,
        val aspect_H: Int,
        var isVip: Boolean = false,
        var select: Boolean = false
) {
    /**
     * False only for a 3 by 4 aspect; for example, 16 by 9 gives true.
     */
    val isMinHeight: Boolean
        get() = !(aspect_W == 3 && aspect_H == 4 && (aspect_W != 2 || aspect_H != 3))
}
