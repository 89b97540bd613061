/*
 * Shows a row of colour swatches, one per colour string, and marks the chosen one with a green
 * border. setData inflates one item per string, tags it with its index and asks for index 0. Taps
 * go through onClick and setDefaultPosition, which post clickPosition 50 ms later. There are no
 * spacers, so the child index equals the data index, and the listener receives that same index.
 */
package com.solvodor.scanner.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solvodor.scanner.R;

import java.util.ArrayList;
import java.util.List;

public class ColorHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener {

    private Context mContext;
    private LinearLayout mShowLinear;
    private int currentPosition = -1;
    private List<String> data = new ArrayList<>();
    private OnCenterHorizontalScrollListener scrollListener;

    public void setScrollListener(OnCenterHorizontalScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public ColorHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mShowLinear = new LinearLayout(context);
        mShowLinear.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mShowLinear.setGravity(Gravity.CENTER_VERTICAL);
        addView(mShowLinear, layoutParams);
    }


    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
     * entry must be a valid colour string. New items are appended after any earlier children.
     */
    public void setData(List<String> data) {
        this.data = data;
        for (int i = 0; i < data.size(); i++) {
            RelativeLayout itemLayout = (RelativeLayout) View.inflate(mContext, R.layout.item_color, null);
            ImageView imageView = itemLayout.findViewById(R.id.iv_color);
            imageView.setBackgroundColor(Color.parseColor(data.get(i)));
            addItemView(itemLayout, i);
            itemLayout.setOnClickListener(this);
        }
        // With an empty list this request is rejected and currentPosition stays -1.
        setDefaultPosition(0);
    }

    private void addItemView(View view, int position) {
        view.setTag(position);
        mShowLinear.addView(view);
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            setDefaultPosition((int) v.getTag());
        }
    }

    /**
     * Only indices 0 to data.size() - 1 pass. Anything else is dropped before it reaches
     * clickPosition.
     */
    public void setDefaultPosition(final int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                clickPosition(position);
            }
        }, 50);
    }

    private void clickPosition(int position) {
        // The upper bound here is looser than in setDefaultPosition, but its only caller already
        // limits the index to the list. Choosing the current swatch again is ignored and sends no
        // callback.
        if (position != currentPosition && position >= 0 && position < data.size() + 2) {
            if (currentPosition != -1) {
                RelativeLayout textView = (RelativeLayout) mShowLinear.getChildAt(currentPosition);
                textView.setBackground(null);
            }
            RelativeLayout textView = (RelativeLayout) mShowLinear.getChildAt(position);
            textView.setBackgroundResource(R.drawable.border_green);
            currentPosition = position;
            if (scrollListener != null) {
                scrollListener.clickCenterScrollItem(position);
            }
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public interface OnCenterHorizontalScrollListener {
        void clickCenterScrollItem(int position);
    }
}
