// Stand-in for FlowLayout (com.zhy.view.flowlayout): lays children left to right, wrapping to a new
// line when the width runs out.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Places the children (layout = true) or only measures them; returns the height used. */
    private int flow(int width, boolean layout) {
        int x = getPaddingLeft(), y = getPaddingTop(), lineH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int cw = c.getMeasuredWidth() + lp.leftMargin + lp.rightMargin, ch = c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Lines always start at the left padding, while the library also honours a gravity
            // setting for centred or right-aligned lines.
            if (x + cw > width - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineH;
                lineH = 0;
            }
            if (layout) c.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + c.getMeasuredWidth(), y + lp.topMargin + c.getMeasuredHeight());
            x += cw;
            lineH = Math.max(lineH, ch);
        }
        return y + lineH + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Width is always the spec's size, even for wrap_content, where the library measures its
        // widest line.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, resolveSize(flow(w, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
