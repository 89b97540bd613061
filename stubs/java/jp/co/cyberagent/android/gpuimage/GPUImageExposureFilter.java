// Stand-in for GPUImage's exposure filter: each colour times 2^exposure, by a ColorMatrix applied on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class GPUImageExposureFilter {
    private final ColorMatrix matrix = new ColorMatrix();

    public GPUImageExposureFilter(float exposure) {
        float scale = (float) Math.pow(2, exposure);
        matrix.setScale(scale, scale, scale, 1);
    }

    Bitmap apply(Bitmap src) {
        float[] m = matrix.getArray();
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i], out = 0;
            float r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255, a = c >>> 24;
            for (int row = 0; row < 4; row++) {
                float v = m[row * 5] * r + m[row * 5 + 1] * g + m[row * 5 + 2] * b + m[row * 5 + 3] * a + m[row * 5 + 4];
                out |= Math.max(0, Math.min(255, Math.round(v))) << (row == 3 ? 24 : 16 - row * 8);
            }
            px[i] = out;
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}
