/*
 * Orientation option with an id, a name and a mutable selection flag.
 */
package com.solvodor.scanner.entity

class PDFPreviewOrientationEntity(val id:Int, val nameStr:String, var select:Boolean = false) {

}
