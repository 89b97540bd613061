/*
 * Connects SearchFileActivity's annotated view fields to views found in its layout, and routes
 * back-button clicks to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as the root to search. unbind reverses all of this and may run only once.
 */
package com.solvodor.scanner.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvodor.scanner.R;

public class SearchFileActivity_ViewBinding implements Unbinder {
  private SearchFileActivity target;

  /**
   * Holds on to the back-button view so unbind can detach its click listener.
   */
  private View view7f090508;

  @UiThread
  public SearchFileActivity_ViewBinding(SearchFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFileActivity_ViewBinding(final SearchFileActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookup throws if the id is missing from the layout or the view has the
    // wrong type.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_go_back, "field 'mTvGoBack' and method 'onViewClicked'");
    target.mTvGoBack = Utils.castView(view, R.id.tv_go_back, "field 'mTvGoBack'", TextView.class);
    view7f090508 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so repeated taps do
    // not call finish several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFileActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvGoBack = null;
    target.mRvList = null;
    target.mLayoutEmpty = null;

    view7f090508.setOnClickListener(null);
    view7f090508 = null;
  }
}
