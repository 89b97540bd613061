/*
 * Connects four directory icons in the BrandFragment layout to its onViewClicked method, and
 * disconnects them on unbind. The constructor looks up each view by id, gives it a debouncing
 * click listener that forwards the clicked view, and keeps a reference so unbind can later detach
 * it. unbind is meant to be called once per binding.
 */
package com.solvodor.scanner.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvodor.scanner.R;

public class BrandFragment_ViewBinding implements Unbinder {
  private BrandFragment target;

  private View addDirView;

  private View switchDirView;

  private View sortDirView;

  private View editDirView;

  /**
   * findRequiredView fails when an id is missing from source, so the layout must contain all four
   * icons. All four forward to the same method, which must tell them apart by the clicked view.
   */
  public BrandFragment_ViewBinding(final BrandFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_document_add_dir, "method 'onViewClicked'");
    addDirView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_document_switch_dir, "method 'onViewClicked'");
    switchDirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_document_sort_dir, "method 'onViewClicked'");
    sortDirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_document_edit_dir, "method 'onViewClicked'");
    editDirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks a binding that is already cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the fields are nulled, so the views no longer hold callbacks
    // that point at the fragment.
    addDirView.setOnClickListener(null);
    addDirView = null;
    switchDirView.setOnClickListener(null);
    switchDirView = null;
    sortDirView.setOnClickListener(null);
    sortDirView = null;
    editDirView.setOnClickListener(null);
    editDirView = null;
  }
}
