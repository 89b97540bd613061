/*
 * Computes answers locally from the input in place of remote translation and image services.
 */
package com.solvodor.scanner.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

import static com.solvodor.scanner.server.ScannerServer.obj;

/**
 * Stand-ins for the cloud services no served package does, each computing its answer from the input:
 * - Baidu Translate (/api/trans/vip/translate): answers the source text line by line, untranslated;
 * - Baidu body segmentation (body_seg): the photo with its border-coloured background made transparent;
 * - old-photo colouring (api/ocr/imageToColour) and handwriting removal (api/ocr/removeNotes): the photo with
 *   plain contrast and threshold adjustments.
 */
class StandIns {

    static JsonObject translate(String q, String from, String to) {
        JsonArray result = new JsonArray();
        // Each line comes back with dst equal to src, so nothing is translated, unlike Baidu
        // Translate, and from is echoed as given rather than resolved to a detected language.
        for (String line : (q == null ? "" : q).split("\n")) result.add(obj("src", line, "dst", line));
        return obj("from", from, "to", to, "trans_result", result);
    }

    /** 从边缘向内，颜色接近边缘平均色的连通像素设为透明；返回 PNG 的 Base64 */
    static String segment(byte[] data) throws IOException {
        BufferedImage src = Media.image(data);
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        long r = 0, g = 0, b = 0, n = 0;
        int[] queue = new int[w * h];
        int head = 0, tail = 0;
        boolean[] seen = new boolean[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out.setRGB(x, y, src.getRGB(x, y) | 0xFF000000);
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    int c = src.getRGB(x, y);
                    r += c >> 16 & 255;
                    g += c >> 8 & 255;
                    b += c & 255;
                    n++;
                    queue[tail++] = y * w + x;
                    seen[y * w + x] = true;
                }
            }
        }
        int bg = (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        while (head < tail) {
            int i = queue[head++], px = i % w, py = i / w;
            // Pixels become transparent by colour distance from the border average, so any
            // border-connected region within 60 of that colour is cut, not a person found by
            // Baidu's segmentation model.
            if (distance(src.getRGB(px, py), bg) > 60) continue;
            out.setRGB(px, py, 0);
            for (int[] d : new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
                int x = px + d[0], y = py + d[1];
                if (x >= 0 && y >= 0 && x < w && y < h && !seen[y * w + x]) {
                    seen[y * w + x] = true;
                    queue[tail++] = y * w + x;
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(out, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    static double distance(int a, int b) {
        int dr = (a >> 16 & 255) - (b >> 16 & 255), dg = (a >> 8 & 255) - (b >> 8 & 255), db = (a & 255) - (b & 255);
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    /** 每个颜色通道按 1%～99% 分位拉伸对比度（偏色的旧照片也随之校正）；返回 JPEG */
    static byte[] colourise(byte[] data) throws IOException {
        BufferedImage im = Media.image(data);
        int[][] hist = new int[3][256];
        int w = im.getWidth(), h = im.getHeight();
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) for (int c = 0; c < 3; c++) hist[c][im.getRGB(x, y) >> (16 - 8 * c) & 255]++;
        int[] lo = new int[3], hi = {255, 255, 255};
        for (int c = 0; c < 3; c++) {
            for (int v = 0, sum = 0; v < 256; v++) if ((sum += hist[c][v]) <= w * h / 100) lo[c] = v;
            for (int v = 255, sum = 0; v >= 0; v--) if ((sum += hist[c][v]) <= w * h / 100) hi[c] = v;
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = 0;
                for (int c = 0; c < 3; c++) {
                    int v = im.getRGB(x, y) >> (16 - 8 * c) & 255;
                    rgb |= Math.max(0, Math.min(255, (v - lo[c]) * 255 / Math.max(1, hi[c] - lo[c]))) << (16 - 8 * c);
                }
                out.setRGB(x, y, rgb);
            }
        }
        return Media.jpg(out);
    }

    /** 彩色笔迹和浅色痕迹变白，深色印刷字加深；返回 JPEG 的 Base64 */
    static String removeNotes(byte[] data) throws IOException {
        BufferedImage im = Media.image(data), out = new BufferedImage(im.getWidth(), im.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < im.getHeight(); y++) {
            for (int x = 0; x < im.getWidth(); x++) {
                int c = im.getRGB(x, y), r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
                int grey = (r * 30 + g * 59 + b * 11) / 100, v;
                if (Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > 60 || grey > 160) v = 255;
                else v = grey < 100 ? 0 : (grey - 100) * 255 / 60;
                out.setRGB(x, y, v << 16 | v << 8 | v);
            }
        }
        return Base64.getEncoder().encodeToString(Media.jpg(out));
    }
}
