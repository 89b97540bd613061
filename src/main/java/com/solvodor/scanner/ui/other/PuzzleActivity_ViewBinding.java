/*
 * Connects PuzzleActivity's annotated fields to views found by id under a root view, and sends
 * clicks on the six layout buttons to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the window's decor view as that root. Each lookup throws if its view is missing
 * or has another type, and the error message carries the quoted field name. unbind clears the
 * activity's fields and the click listeners, and can succeed only once.
 */
package com.solvodor.scanner.ui.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public class PuzzleActivity_ViewBinding implements Unbinder {
  private PuzzleActivity target;

  /**
   * Button references are kept here so unbind can detach their listeners after the activity's own
   * fields are set to null.
   */
  private View viewLlPuzzle2x1;

  private View viewLlPuzzle1x2;

  private View viewLlPuzzle2x2;

  private View viewLlPuzzle2x3;

  private View viewLlPuzzle3x2;

  private View viewLlPuzzle3x3;

  public PuzzleActivity_ViewBinding(PuzzleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PuzzleActivity_ViewBinding(final PuzzleActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    View view;
    // The view is found and then cast in two steps, because the plain View is also kept for its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_puzzle_2x1, "field 'mLlPuzzle2x1' and method 'onViewClicked'");
    target.mLlPuzzle2x1 = Utils.castView(view, R.id.ll_puzzle_2x1, "field 'mLlPuzzle2x1'", LinearLayout.class);
    viewLlPuzzle2x1 = view;
    // The debouncing listener drops further clicks until the main thread has handled the reset it
    // posts, so two very quick taps apply one layout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_puzzle_1x2, "field 'mLlPuzzle1x2' and method 'onViewClicked'");
    target.mLlPuzzle1x2 = Utils.castView(view, R.id.ll_puzzle_1x2, "field 'mLlPuzzle1x2'", LinearLayout.class);
    viewLlPuzzle1x2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_puzzle_2x2, "field 'mLlPuzzle2x2' and method 'onViewClicked'");
    target.mLlPuzzle2x2 = Utils.castView(view, R.id.ll_puzzle_2x2, "field 'mLlPuzzle2x2'", LinearLayout.class);
    viewLlPuzzle2x2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_puzzle_2x3, "field 'mLlPuzzle2x3' and method 'onViewClicked'");
    target.mLlPuzzle2x3 = Utils.castView(view, R.id.ll_puzzle_2x3, "field 'mLlPuzzle2x3'", LinearLayout.class);
    viewLlPuzzle2x3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_puzzle_3x2, "field 'mLlPuzzle3x2' and method 'onViewClicked'");
    target.mLlPuzzle3x2 = Utils.castView(view, R.id.ll_puzzle_3x2, "field 'mLlPuzzle3x2'", LinearLayout.class);
    viewLlPuzzle3x2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_puzzle_3x3, "field 'mLlPuzzle3x3' and method 'onViewClicked'");
    target.mLlPuzzle3x3 = Utils.castView(view, R.id.ll_puzzle_3x3, "field 'mLlPuzzle3x3'", LinearLayout.class);
    viewLlPuzzle3x3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text and title bar views are bound last and get no click handling here.
    target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    PuzzleActivity target = this.target;
    // A second call throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLlPuzzle2x1 = null;
    target.mLlPuzzle1x2 = null;
    target.mLlPuzzle2x2 = null;
    target.mLlPuzzle2x3 = null;
    target.mLlPuzzle3x2 = null;
    target.mLlPuzzle3x3 = null;
    target.mTvPage = null;
    target.mTitleBar = null;

    // Listeners are removed so the buttons no longer hold references to the activity.
    viewLlPuzzle2x1.setOnClickListener(null);
    viewLlPuzzle2x1 = null;
    viewLlPuzzle1x2.setOnClickListener(null);
    viewLlPuzzle1x2 = null;
    viewLlPuzzle2x2.setOnClickListener(null);
    viewLlPuzzle2x2 = null;
    viewLlPuzzle2x3.setOnClickListener(null);
    viewLlPuzzle2x3 = null;
    viewLlPuzzle3x2.setOnClickListener(null);
    viewLlPuzzle3x2 = null;
    viewLlPuzzle3x3.setOnClickListener(null);
    viewLlPuzzle3x3 = null;
  }
}
