/*
 * Callback given the clicked view, an int type and the item position.
 */
package com.android.library.adapter;

import android.view.View;

/**
 * 列表项内按类型区分的点击
 */
public interface ClickTypeListener {
    void clickTypePosition(View view, int type, int position);
}
