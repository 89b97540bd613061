// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel): the served artifact is built against
// the pre-AndroidX support library, which this app doesn't have. A layout around one content view: a pull down past
// the threshold while the content can't scroll up calls onRefresh; a pull up at its end calls onLoadMore (with an
// OnRefreshLoadMoreListener, load-more on and more data). The content follows the finger and stays moved aside,
// showing a spinner, until finishRefresh/finishLoadMore.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The spinner is the first child and content() returns the last child once there are two. mPull
 * and mDownY reset at each ACTION_DOWN. mRefreshing or mLoading blocks new pulls until
 * finishRefresh or finishLoadMore. A ProgressBar stands in for the library's header and footer
 * views.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final ProgressBar mSpinner;
    private final int mSlop, mThreshold;
    private OnRefreshListener mListener;
    private boolean mEnableRefresh = true, mEnableLoadMore = true, mNoMoreData, mRefreshing, mLoading;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPull;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
        mSpinner = new ProgressBar(context);
        mSpinner.setVisibility(GONE);
        addView(mSpinner);
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Shows the refreshing state without calling onRefresh. */
    public void autoRefreshAnimationOnly() {
        if (mRefreshing || mLoading) return;
        mRefreshing = true;
        offset(mThreshold);
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /**
     * success is ignored, and the content snaps back without the library's closing animation.
     */
    public void finishRefresh(boolean success) {
        if (!mRefreshing) return;
        mRefreshing = false;
        offset(0);
    }

    public void finishLoadMore() {
        finishLoadMore(true);
    }

    public void finishLoadMore(boolean success) {
        endLoad(false);
    }

    public void finishLoadMoreWithNoMoreData() {
        endLoad(true);
    }

    private void endLoad(boolean noMoreData) {
        // The flag is set even when no load is running. Only finishLoadMore clears it, so after
        // finishLoadMoreWithNoMoreData a pull up stays off until finishLoadMore is called.
        mNoMoreData = noMoreData;
        if (!mLoading) return;
        mLoading = false;
        offset(0);
    }

    private View content() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    /** Moves the content by dy (down if positive) and shows the spinner in the gap once it is wide enough. */
    private void offset(float dy) {
        View c = content();
        if (c != null) c.setTranslationY(dy);
        mSpinner.setTranslationY(dy < 0 ? getHeight() - mThreshold : 0);
        mSpinner.setVisibility(Math.abs(dy) >= mThreshold ? VISIBLE : GONE);
    }

    /** Decides at a move whether this is a pull down at the top or a pull up at the end. */
    private boolean startPull(float y) {
        View c = content();
        float dy = y - mDownY;
        if (c == null || mRefreshing || mLoading || Math.abs(dy) <= mSlop) return false;
        if (dy > 0 && mEnableRefresh && mListener != null && !c.canScrollVertically(-1)) mPull = 1;
        else if (dy < 0 && mEnableLoadMore && !mNoMoreData && mListener instanceof OnRefreshLoadMoreListener
                && !c.canScrollVertically(1)) mPull = -1;
        if (mPull != 0) mDownY = y;
        return mPull != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = 0;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && (mPull != 0 || startPull(ev.getY()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPull != 0 || startPull(ev.getY())) {
                    float dy = (ev.getY() - mDownY) / 2;
                    offset(mPull > 0 ? Math.max(0, Math.min(dy, 2 * mThreshold)) : Math.min(0, Math.max(dy, -2 * mThreshold)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pull = mPull;
                mPull = 0;
                if (pull == 0) return true;
                if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL || Math.abs(content().getTranslationY()) < mThreshold) {
                    offset(0);
                } else if (pull > 0) {
                    mRefreshing = true;
                    offset(mThreshold);
                    mListener.onRefresh(this);
                } else {
                    mLoading = true;
                    offset(-mThreshold);
                    ((OnRefreshLoadMoreListener) mListener).onLoadMore(this);
                }
                return true;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
        View c = content();
        if (c != null) measureChild(c, MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        int s = MeasureSpec.makeMeasureSpec(mThreshold / 2, MeasureSpec.EXACTLY);
        mSpinner.measure(s, s);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View c = content();
        if (c != null) c.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + c.getMeasuredWidth(), getPaddingTop() + c.getMeasuredHeight());
        int s = mThreshold / 2, x = (r - l - s) / 2, y = (mThreshold - s) / 2;
        mSpinner.layout(x, y, x + s, y + s);
    }
}
