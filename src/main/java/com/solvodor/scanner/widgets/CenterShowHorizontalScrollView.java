/*
 * Shows a row of text tabs in a horizontal strip and keeps the selected tab centred on screen.
 * setData fills an inner LinearLayout with one TextView per entry and adds a half-screen-wide
 * blank spacer at each end, so entry i sits at child index i + 1. A tap goes through onClick and
 * setDefaultPosition, which post clickPosition 50 ms later. A swipe detected in dispatchTouchEvent
 * calls clickPosition directly with the neighbouring child index. clickPosition recolours the old
 * and new tab, scrolls the new one to the middle and reports its data index to the listener.
 */
package com.solvodor.scanner.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class CenterShowHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener {

    private Context mContext;
    private LinearLayout mShowLinear;
    /**
     * Child index of the highlighted tab (data index + 1), or -1 before anything is selected;
     * swipes step from this value.
     */
    private int currentPosition = -1;
    private List<TabEntity> data = new ArrayList<>();
    private OnCenterHorizontalScrollListener scrollListener;

    public void setScrollListener(OnCenterHorizontalScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public CenterShowHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mShowLinear = new LinearLayout(context);
        mShowLinear.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mShowLinear.setGravity(Gravity.CENTER_VERTICAL);
        addView(mShowLinear, layoutParams);
    }

    public float x1, x2, y1, y2;

    private int downX = 0;
    private int slide = 0;

    /**
     * Consumes every touch without calling super, so the built-in drag scrolling never moves the
     * strip; it only moves through smoothScrollTo in clickPosition.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                break;

            // More than 50 px of horizontal travel between down and up counts as a swipe. Before
            // any selection currentPosition is -1, so a left swipe asks for child 0 (the start
            // spacer) and a right swipe for -2, and clickPosition rejects both.
            case MotionEvent.ACTION_UP:
                // 向左滑动下一个
                if (downX - ev.getX() > 50) {
                    clickPosition(currentPosition + 1);

                } else if (downX - ev.getX() < -50) {
                    // 右边滑动上一个
                    clickPosition(currentPosition - 1);
                }
                break;
        }
        // Every event still goes on to super, so the tabs receive their own taps.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Children are appended to any that already exist. The start spacer is inserted at index 0
     * after the loop, which shifts every tab one place to the right.
     */
    public void setData(List<TabEntity> data) {
        this.data = data;
        for (int i = 0; i < data.size(); i++) {
            TextView textView = (TextView) View.inflate(mContext, R.layout.layout_center_scroll, null);
            addItemView(textView, i);
            textView.setOnClickListener(this);
            textView.setText(data.get(i).getTitle());
        }
        addStartItemView();
        addEndItemView();
    }

    private void addItemView(View view, int position) {
        view.setTag(position);
        mShowLinear.addView(view);
    }

    private void addStartItemView() {
        TextView textView = new TextView(mContext);
        textView.setTag(-1);
        mShowLinear.addView(textView, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // Half a screen of blank space lets the first tab scroll to the middle; the end spacer
        // does the same for the last tab.
        layoutParams.width = App.getInstance().getResources().getDisplayMetrics().widthPixels / 2;
        textView.setLayoutParams(layoutParams);
    }

    private void addEndItemView() {
        TextView textView = new TextView(mContext);
        textView.setTag(data.size() + 1);
        mShowLinear.addView(textView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = App.getInstance().getResources().getDisplayMetrics().widthPixels / 2;
        textView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            setDefaultPosition((int) v.getTag());
        }
    }

    /**
     * Takes a data index from 0 to data.size() - 1 and adds 1 to turn it into a child index. The
     * 50 ms post defers the reads of getLeft and getWidth in clickPosition, which are 0 until the
     * tabs are laid out.
     */
    public void setDefaultPosition(final int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                clickPosition(position + 1);
            }
        }, 50);
    }

    private void clickPosition(int position) {
        LogUtils.a(position);
        // Only child indices 1 to data.size() pass, so both spacers are excluded. Selecting the
        // current tab again does nothing and fires no callback.
        if (position != currentPosition && position > 0 && position < data.size() + 1) {
            if (currentPosition != -1) {
                TextView textView = (TextView) mShowLinear.getChildAt(currentPosition);
                textView.setTextColor(Color.parseColor("#BDBDBD"));
            }
            TextView textView = (TextView) mShowLinear.getChildAt(position);
            textView.setTextColor(Color.parseColor("#43CEB4"));
            int itemWidth = textView.getWidth();
            int width = App.getInstance().getResources().getDisplayMetrics().widthPixels;
            // This offset puts the tab's centre at the screen centre. With a 1080 px screen and a
            // 200 px tab at left 700, the offset is 700 - (540 - 100) = 260, so the tab spans 440
            // to 640 on screen. This assumes the strip is as wide as the screen.
            smoothScrollTo(textView.getLeft() - (width / 2 - itemWidth / 2), 0);
            currentPosition = position;
            if (scrollListener != null) {
                // Listeners get the data index, which is one less than the stored child index.
                scrollListener.clickCenterScrollItem(position - 1);
            }
        } else {
            LogUtils.a(position == currentPosition);
            LogUtils.a(position <= 0);
            LogUtils.a(position >= data.size() + 1);

        }
    }

    /**
     * Returns the child index, not the data index.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    public interface OnCenterHorizontalScrollListener {
        void clickCenterScrollItem(int position);
    }
}
