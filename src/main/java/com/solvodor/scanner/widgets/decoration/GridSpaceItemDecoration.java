/*
 * Adds RecyclerView item offsets that space a GridLayoutManager grid evenly, with optional space
 * on the outer edges. A number of leading and trailing items can be left unspaced.
 */
package com.solvodor.scanner.widgets.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager 的等间距分割
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpacing;
    // 是否包含四周边缘的间距
    private final boolean mIncludeEdge;
    private int mStartFromSize;
    private int mEndFromSize;

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    /**
     * 头部 startFromSize 个、尾部 endFromSize 个条目不留间距
     */
    public GridSpaceItemDecoration setNoShowSpace(int startFromSize, int endFromSize) {
        mStartFromSize = startFromSize;
        mEndFromSize = endFromSize;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With a non-negative start count, this also skips NO_POSITION (-1) for views already
        // removed from the adapter.
        if (position < mStartFromSize || position >= state.getItemCount() - mEndFromSize) {
            return;
        }
        position -= mStartFromSize;
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // The column number assumes every item spans one column, counted from the first spaced
        // item.
        int column = position % spanCount;
        if (mIncludeEdge) {
            // Example with spacing 30 and 3 columns: left/right offsets are 30/10, 20/20 and
            // 10/30, so every gap and both outer edges come to 30.
            outRect.left = mSpacing - column * mSpacing / spanCount;
            outRect.right = (column + 1) * mSpacing / spanCount;
            if (position < spanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0: 30 between items and
            // nothing outside.
            outRect.left = column * mSpacing / spanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / spanCount;
            if (position >= spanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
