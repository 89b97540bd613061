/*
 * Binds the timeout layout, a LinearLayout root with one ErrorCustomView child, to typed fields.
 * inflate passes the inflated root to bind, which finds the child by ID or throws.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.ErrorCustomView;

public final class LayoutTimeoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorCustomView mErrorView;

  private LayoutTimeoutBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorCustomView mErrorView) {
    this.rootView = rootView;
    this.mErrorView = mErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mErrorView;
      ErrorCustomView mErrorView = rootView.findViewById(id);
      if (mErrorView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new LayoutTimeoutBinding((LinearLayout) rootView, mErrorView);
    }
    // getResourceName turns the int ID into its full resource name, of the form
    // package:type/entry, so the message shows a name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
