// Stand-in for AndroidAutoSize (me.jessyan.autosize): the density is left as the system sets it,
// so layouts keep their plain dp sizes.
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
    }
}
