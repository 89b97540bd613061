// Stand-in for GPUImage (gpuimage-library 1.4.0): the host has no OpenGL ES, so the filter is applied
// on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private Bitmap image;
    private GPUImageExposureFilter filter;

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageExposureFilter filter) {
        this.filter = filter;
    }

    public Bitmap getBitmapWithFilterApplied() {
        return filter == null ? image.copy(Bitmap.Config.ARGB_8888, false) : filter.apply(image);
    }
}
