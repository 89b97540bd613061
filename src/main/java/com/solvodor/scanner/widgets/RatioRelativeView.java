/*
 * Reads a width-to-height ratio from XML and, when the parent gives an exact width, forces an
 * exact height of width divided by that ratio before normal RelativeLayout measuring runs.
 */
package com.solvodor.scanner.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.solvodor.scanner.R;

/**
 * 可设置宽高比例的布局控件
 */
public class RatioRelativeView extends RelativeLayout {

    private float mRatio;

    public RatioRelativeView(Context context) {
        this(context, null);
    }

    public RatioRelativeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioRelativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoweImageView);
        // Reads index 0 of the LoweImageView styleable; when the attribute is absent the value is
        // 0, which turns the ratio off in onMeasure.
        mRatio = typedArray.getFloat(0, 0f);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSi = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (widthSi == MeasureSpec.EXACTLY && mRatio > 0f) {
            // Adding 0.5 rounds to the nearest pixel: width 1001 and ratio 2 give 500.5 + 0.5, so
            // 501. With AT_MOST or UNSPECIFIED width the incoming height spec is kept.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / mRatio + 0.5f), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
