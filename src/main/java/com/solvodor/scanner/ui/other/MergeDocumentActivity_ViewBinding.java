/*
 * Connects MergeDocumentActivity to its layout. The constructor finds each required view in the
 * source view and stores it in the activity's fields. It also routes clicks on the three bottom
 * buttons to onViewClicked, keeping those button references so that unbind can later detach the
 * listeners and clear the fields.
 */
package com.solvodor.scanner.ui.other;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvodor.scanner.R;

public class MergeDocumentActivity_ViewBinding implements Unbinder {
  private MergeDocumentActivity target;

  private View view7f090204;

  private View view7f09020f;

  private View view7f090202;

  public MergeDocumentActivity_ViewBinding(MergeDocumentActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be in place
    // for the required views to be found.
    this(target, target.getWindow().getDecorView());
  }

  public MergeDocumentActivity_ViewBinding(final MergeDocumentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_merge_photo, "field 'mTvMergePhoto' and method 'onViewClicked'");
    target.mTvMergePhoto = Utils.castView(view, R.id.tv_merge_photo, "field 'mTvMergePhoto'", TextView.class);
    view7f090204 = view;
    // Each of the three buttons gets its own debouncing listener, and all of them forward to the
    // one onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    view7f09020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MergeDocumentActivity target = this.target;
    // A second call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMergePhoto = null;
    target.mTvMore = null;
    target.mTvDelete = null;
    target.mRvList = null;

    // Listeners are removed from the stored views so the buttons no longer reference the activity
    // after unbinding.
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
  }
}
