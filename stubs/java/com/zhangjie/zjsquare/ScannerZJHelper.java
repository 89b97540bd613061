// Stand-in for ScannerZJHelper (com.zhangjie.zjsquare): finds a document's corners, crops the
// quadrilateral with perspective correction and sharpens, all on the CPU. Corners are in the order
// left-top, right-top, right-bottom, left-bottom.
package com.zhangjie.zjsquare;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public final class ScannerZJHelper {

    /** The ARGB pixels, 4 bytes each, row by row; null for no bitmap. */
    public static byte[] bitmapTobate(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        ByteBuffer buf = ByteBuffer.allocate(px.length * 4);
        buf.asIntBuffer().put(px);
        return buf.array();
    }

    /**
     * The corners of the largest region on the document's side of the Otsu threshold (the side the
     * image border mostly is not), on a copy at most 256 px long; the whole image when none is found.
     */
    public static Point[] zjSquareDataFind(int h, int w, byte[] data) {
        int step = Math.max(1, Math.max(w, h) / 256), sw = w / step, sh = h / step, n = sw * sh;
        IntBuffer px = ByteBuffer.wrap(data).asIntBuffer();
        int[] gray = new int[n], hist = new int[256];
        for (int i = 0; i < n; i++) {
            int c = px.get(i / sw * step * w + i % sw * step);
            gray[i] = (((c >> 16) & 255) * 299 + ((c >> 8) & 255) * 587 + (c & 255) * 114) / 1000;
            hist[gray[i]]++;
        }
        int t = otsu(hist, n), bright = 0, edge = 0;
        for (int i = 0; i < n; i++) {
            if (i < sw || i >= n - sw || i % sw == 0 || i % sw == sw - 1) {
                edge++;
                if (gray[i] > t) bright++;
            }
        }
        boolean docBright = bright * 2 < edge;
        boolean[] seen = new boolean[n];
        int[] queue = new int[n], best = null;
        int bestSize = n / 20;
        for (int s = 0; s < n; s++) {
            if (seen[s] || gray[s] > t != docBright) continue;
            // lt, rt, rb, lb: least x+y, most x-y, most x+y, least x-y
            int[] c = {s, s, s, s};
            int head = 0, tail = 0;
            queue[tail++] = s;
            seen[s] = true;
            while (head < tail) {
                int i = queue[head++], x = i % sw, y = i / sw;
                if (x + y < c[0] % sw + c[0] / sw) c[0] = i;
                if (x - y > c[1] % sw - c[1] / sw) c[1] = i;
                if (x + y > c[2] % sw + c[2] / sw) c[2] = i;
                if (x - y < c[3] % sw - c[3] / sw) c[3] = i;
                for (int j : new int[]{x > 0 ? i - 1 : -1, x < sw - 1 ? i + 1 : -1, i - sw, i + sw}) {
                    if (j >= 0 && j < n && !seen[j] && gray[j] > t == docBright) {
                        seen[j] = true;
                        queue[tail++] = j;
                    }
                }
            }
            if (tail > bestSize) {
                bestSize = tail;
                best = c;
            }
        }
        if (best == null) return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        Point[] corners = new Point[4];
        for (int k = 0; k < 4; k++) {
            corners[k] = new Point(Math.min(w, best[k] % sw * step), Math.min(h, best[k] / sw * step));
        }
        return corners;
    }

    private static int otsu(int[] hist, int total) {
        long sum = 0, sumB = 0;
        for (int i = 0; i < 256; i++) sum += (long) i * hist[i];
        int wB = 0, best = 127;
        double max = -1;
        for (int t = 0; t < 256; t++) {
            wB += hist[t];
            if (wB == 0) continue;
            int wF = total - wB;
            if (wF == 0) break;
            sumB += (long) t * hist[t];
            double d = (double) sumB / wB - (double) (sum - sumB) / wF, between = (double) wB * wF * d * d;
            if (between > max) {
                max = between;
                best = t;
            }
        }
        return best;
    }

    /** Crops the pixels of bitmapTobate; null when any input is missing. */
    public static Bitmap crop(int h, int w, byte[] data, Point[] points) {
        if (data == null || data.length < w * h * 4) return null;
        int[] px = new int[w * h];
        ByteBuffer.wrap(data).asIntBuffer().get(px);
        return cropBitmap(true, Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888), points);
    }

    public static Bitmap cropBitmap(Bitmap bitmap, Point[] points) {
        return cropBitmap(false, bitmap, points);
    }

    /**
     * The quadrilateral straightened into a rectangle of its mean side lengths; the source is recycled
     * when asked. Null when the bitmap or the four points are missing, or no mapping exists.
     */
    public static Bitmap cropBitmap(boolean recycle, Bitmap src, Point[] p) {
        if (src == null || p == null || p.length != 4) return null;
        int w = (int) ((Math.hypot(p[1].x - p[0].x, p[1].y - p[0].y) + Math.hypot(p[2].x - p[3].x, p[2].y - p[3].y)) / 2);
        int h = (int) ((Math.hypot(p[3].x - p[0].x, p[3].y - p[0].y) + Math.hypot(p[2].x - p[1].x, p[2].y - p[1].y)) / 2);
        if (w < 1 || h < 1) return null;
        Matrix m = new Matrix();
        if (!m.setPolyToPoly(new float[]{0, 0, w, 0, w, h, 0, h}, 0,
                new float[]{p[0].x, p[0].y, p[1].x, p[1].y, p[2].x, p[2].y, p[3].x, p[3].y}, 0, 4)) return null;
        float[] v = new float[9];
        m.getValues(v);
        int sw = src.getWidth(), sh = src.getHeight();
        int[] in = new int[sw * sh], out = new int[w * h];
        src.getPixels(in, 0, sw, 0, 0, sw, sh);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float cx = x + .5f, cy = y + .5f, d = v[6] * cx + v[7] * cy + v[8];
                out[y * w + x] = sample(in, sw, sh, (v[0] * cx + v[1] * cy + v[2]) / d - .5f, (v[3] * cx + v[4] * cy + v[5]) / d - .5f);
            }
        }
        if (recycle) src.recycle();
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    /** bilinear */
    private static int sample(int[] px, int w, int h, float x, float y) {
        x = Math.max(0, Math.min(w - 1, x));
        y = Math.max(0, Math.min(h - 1, y));
        int x0 = (int) x, y0 = (int) y, x1 = Math.min(x0 + 1, w - 1), y1 = Math.min(y0 + 1, h - 1), r = 0;
        float fx = x - x0, fy = y - y0;
        for (int s = 0; s <= 24; s += 8) {
            float top = (px[y0 * w + x0] >>> s & 255) * (1 - fx) + (px[y0 * w + x1] >>> s & 255) * fx;
            float bottom = (px[y1 * w + x0] >>> s & 255) * (1 - fx) + (px[y1 * w + x1] >>> s & 255) * fx;
            r |= Math.round(top * (1 - fy) + bottom * fy) << s;
        }
        return r;
    }

    /** A 3x3 sharpening convolution: centre 1 + 4k, its four neighbours -k, k = level / 20. */
    public static Bitmap sharpen(Bitmap src, int level) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h], out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        float k = level / 20f;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = in[y * w + x], up = in[Math.max(y - 1, 0) * w + x], down = in[Math.min(y + 1, h - 1) * w + x];
                int left = in[y * w + Math.max(x - 1, 0)], right = in[y * w + Math.min(x + 1, w - 1)], r = c & 0xff000000;
                for (int s = 0; s <= 16; s += 8) {
                    float v = (c >> s & 255) * (1 + 4 * k) - k * ((up >> s & 255) + (down >> s & 255) + (left >> s & 255) + (right >> s & 255));
                    r |= Math.max(0, Math.min(255, Math.round(v))) << s;
                }
                out[y * w + x] = r;
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
