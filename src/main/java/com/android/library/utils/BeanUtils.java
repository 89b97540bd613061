package com.android.library.utils;

import java.util.Collection;

// TEMP placeholder for integration.
public class BeanUtils {
    public static boolean isEmpty(Object obj) {
        return obj == null || (obj instanceof Collection && ((Collection<?>) obj).isEmpty());
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
