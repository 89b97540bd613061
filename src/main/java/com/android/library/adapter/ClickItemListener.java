/*
 * Callback given the clicked view and its adapter position.
 */
package com.android.library.adapter;

import android.view.View;

/**
 * 列表项点击
 */
public interface ClickItemListener {
    void clickItem(View view, int position);
}
