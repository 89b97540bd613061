// Stand-in for BackgroundLibrary (com.noober.background): its inflater hook only turns bl_* XML
// attributes into backgrounds; the app's layouts use none, so nothing is hooked.
package com.noober.background;

import android.content.Context;

public class BackgroundLibrary {
    public static void inject(Context context) {
    }
}
