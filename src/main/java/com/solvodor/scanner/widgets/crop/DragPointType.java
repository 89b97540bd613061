/*
 * Names the crop-frame handles a drag can grab, four corners then four sides; isEdgePoint is true
 * only for the four sides.
 */
package com.solvodor.scanner.widgets.crop;

enum DragPointType {

    /**
     * 左上角
     */
    LEFT_TOP,
    /**
     * 右上角
     */
    RIGHT_TOP,
    /**
     * 右下角
     */
    RIGHT_BOTTOM,
    /**
     * 左下角
     */
    LEFT_BOTTOM,

    TOP,
    RIGHT,
    BOTTOM,
    LEFT;


    public static boolean isEdgePoint(DragPointType dragPointType) {
        return dragPointType == TOP ||
                dragPointType == RIGHT ||
                dragPointType == BOTTOM ||
                dragPointType == LEFT;
    }


}
