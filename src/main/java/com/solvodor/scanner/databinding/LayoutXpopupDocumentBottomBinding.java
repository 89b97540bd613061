/*
 * Binds the document-bottom popup layout, a FrameLayout root wrapping one RecyclerView, to typed
 * fields. inflate hands the inflated root to bind, which finds the list or throws.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class LayoutXpopupDocumentBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under R.id.rl_view. If a view with that ID is not a RecyclerView, bind throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final RecyclerView rlView;

  private LayoutXpopupDocumentBottomBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rlView) {
    this.rootView = rootView;
    this.rlView = rlView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXpopupDocumentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXpopupDocumentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so attaching happens only through addView below. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_xpopup_document_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXpopupDocumentBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_view;
      RecyclerView rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast. A missing rl_view is reported before the
      // root type is checked.
      return new LayoutXpopupDocumentBottomBinding((FrameLayout) rootView, rlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
