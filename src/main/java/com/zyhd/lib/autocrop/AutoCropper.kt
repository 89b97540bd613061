/*
 * Finds a document's corners in a bitmap and warps that quadrilateral into an upright rectangle.
 * scan runs otsu on a reduced grey copy, searches bright and dark regions against that threshold,
 * and scales the best region's corners back to full size. crop takes corners in the same order,
 * for example those returned by scan. One instance is shared through getInstance.
 */
package com.zyhd.lib.autocrop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import kotlin.math.hypot
import kotlin.math.max

/**
 * 文档边框识别与透视裁剪，角点顺序：左上、右上、右下、左下
 */
class AutoCropper private constructor() {

    /**
     * 识别图中文档的四个角（图片坐标）。在缩小的灰度图上按 Otsu 阈值分出亮区与暗区，取不铺满整图的最大连通区，
     * 其四角为 x+y、x-y 的极值点；区域不到整图 1/10 时返回整图四角
     */
    fun scan(context: Context, bitmap: Bitmap): Array<Point> {
        val w = bitmap.width
        val h = bitmap.height
        // Example: 4000×3000 gives scale 15.625 and a 256×192 grid. Images already within 256 px
        // keep scale 1.
        val scale = max(1f, max(w, h) / SCAN_SIZE)
        val sw = max(1, (w / scale).toInt())
        val sh = max(1, (h / scale).toInt())
        val small = Bitmap.createScaledBitmap(bitmap, sw, sh, true)
        val px = IntArray(sw * sh)
        small.getPixels(px, 0, sw, 0, 0, sw, sh)
        if (small !== bitmap) small.recycle()
        val gray = IntArray(px.size) { (((px[it] shr 16) and 255) * 299 + ((px[it] shr 8) and 255) * 587 + (px[it] and 255) * 114) / 1000 }
        val t = otsu(gray)
        var best: IntArray? = null
        // A region must exceed a tenth of the pixels to count, and each region that wins raises
        // the bar to its own size.
        var bestArea = px.size / 10
        val seen = BooleanArray(px.size)
        val queue = IntArray(px.size)
        for (bright in booleanArrayOf(true, false)) {
            seen.fill(false)
            for (start in px.indices) {
                if (seen[start] || (gray[start] > t) != bright) continue
                // 广度优先取连通区，记录四角与外接框
                var head = 0
                var tail = 0
                queue[tail++] = start
                seen[start] = true
                val c = intArrayOf(start, start, start, start)
                var minX = sw; var minY = sh; var maxX = 0; var maxY = 0
                while (head < tail) {
                    val i = queue[head++]
                    val x = i % sw
                    val y = i / sw
                    if (x < minX) minX = x
                    if (x > maxX) maxX = x
                    if (y < minY) minY = y
                    if (y > maxY) maxY = y
                    // c holds pixel indexes for min x+y, max x-y, max x+y and max y-x, which are
                    // the top-left, top-right, bottom-right and bottom-left extremes. On a tie,
                    // the pixel reached first stays.
                    if (x + y < c[0] % sw + c[0] / sw) c[0] = i
                    if (x - y > c[1] % sw - c[1] / sw) c[1] = i
                    if (x + y > c[2] % sw + c[2] / sw) c[2] = i
                    if (y - x > c[3] / sw - c[3] % sw) c[3] = i
                    // Left and right neighbours are dropped at row ends so indexes don't wrap to
                    // the next row; up and down are range-checked below.
                    for (n in intArrayOf(if (x > 0) i - 1 else -1, if (x < sw - 1) i + 1 else -1, i - sw, i + sw)) {
                        if (n >= 0 && n < px.size && !seen[n] && (gray[n] > t) == bright) {
                            seen[n] = true
                            queue[tail++] = n
                        }
                    }
                }
                // A region touching all four borders counts as background. This also covers a
                // uniform image, where everything forms one region.
                val background = minX == 0 && minY == 0 && maxX == sw - 1 && maxY == sh - 1
                if (!background && tail > bestArea) {
                    bestArea = tail
                    best = c
                }
            }
        }
        val corners = best ?: return fullPoints(w, h)
        return Array(4) {
            val x = corners[it] % sw
            val y = corners[it] / sw
            // Right and bottom corners add one cell so the far side of that pixel is used; for
            // example, x = 255 of 256 on a 4000 px image maps to 4000.
            Point(((x + if (it == 1 || it == 2) 1 else 0) * w / sw).coerceAtMost(w), ((y + if (it >= 2) 1 else 0) * h / sh).coerceAtMost(h))
        }
    }

    /**
     * 把四角围成的区域透视拉正，宽高取对边长度的平均值
     */
    fun crop(context: Context, bitmap: Bitmap, points: Array<Point>): Bitmap {
        val (lt, rt, rb, lb) = points
        // Example: a top edge of 100 and a bottom edge of 110 give width 105. Both sizes are at
        // least 1.
        val width = max(1.0, (dist(lt, rt) + dist(lb, rb)) / 2).toInt()
        val height = max(1.0, (dist(lt, lb) + dist(rt, rb)) / 2).toInt()
        val src = floatArrayOf(lt.x.toFloat(), lt.y.toFloat(), rt.x.toFloat(), rt.y.toFloat(), rb.x.toFloat(), rb.y.toFloat(), lb.x.toFloat(), lb.y.toFloat())
        val dst = floatArrayOf(0f, 0f, width.toFloat(), 0f, width.toFloat(), height.toFloat(), 0f, height.toFloat())
        val matrix = Matrix()
        // Maps the four source corners onto the output rectangle's corners; output pixels that no
        // source pixel covers stay transparent.
        matrix.setPolyToPoly(src, 0, dst, 0, 4)
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(bitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        return out
    }

    private fun dist(a: Point, b: Point) = hypot((a.x - b.x).toDouble(), (a.y - b.y).toDouble())

    private fun fullPoints(w: Int, h: Int) = arrayOf(Point(0, 0), Point(w, 0), Point(w, h), Point(0, h))

    /** Otsu 阈值：使亮暗两类的类间方差最大 */
    private fun otsu(gray: IntArray): Int {
        val hist = IntArray(256)
        gray.forEach { hist[it]++ }
        val total = gray.size.toDouble()
        val sum = (0..255).sumOf { it.toDouble() * hist[it] }
        var sumB = 0.0
        var wB = 0.0
        var best = 0.0
        var t = 127
        for (i in 0..255) {
            wB += hist[i]
            // Splits that leave either class empty are skipped. If none remain, as with a single
            // grey level, the default 127 is returned.
            if (wB == 0.0 || wB == total) continue
            sumB += i.toDouble() * hist[i]
            val mB = sumB / wB
            val mF = (sum - sumB) / (total - wB)
            val between = wB * (total - wB) * (mB - mF) * (mB - mF)
            if (between > best) {
                best = between
                t = i
            }
        }
        return t
    }

    companion object {
        private const val SCAN_SIZE = 256f
        private val sInstance by lazy { AutoCropper() }

        fun getInstance() = sInstance
    }
}
