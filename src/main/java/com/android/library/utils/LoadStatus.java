/*
 * Holder for the DataStatus enum; callers compare a list's state against its five values.
 */
package com.android.library.utils;

public class LoadStatus {

    /**
     * 列表数据加载状态
     */
    public enum DataStatus {
        NORMAL, LOADING, EMPTY, ERROR, NETERROR
    }
}
