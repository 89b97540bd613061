/*
 * Fixes GridSpaceItemDecoration at 10 dp with outer edges included.
 */
package com.solvodor.scanner.widgets.itemdecoration;

import android.content.Context;

import com.solvodor.scanner.widgets.decoration.GridSpaceItemDecoration;

/**
 * 文档宫格列表：四周及条目之间 10dp 间距
 */
public class GridItemDecoration extends GridSpaceItemDecoration {

    public GridItemDecoration(Context context) {
        // Converts dp to px rounded to the nearest pixel: density 2.75 gives 27.5 + 0.5, which
        // truncates to 28.
        super((int) (10 * context.getResources().getDisplayMetrics().density + 0.5f), true);
    }
}
