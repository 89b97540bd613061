/*
 * Gives typed access to the dialog_loading layout: a LinearLayout root, the TextView mTv and the
 * ProgressBar progressbar. The inflate methods inflate the layout and pass its root to bind. Bind
 * finds both children by ID in that order and throws if either is absent, so a binding exists only
 * when every view was found.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTv;

  @NonNull
  public final ProgressBar progressbar;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView mTv,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.mTv = mTv;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.mTv;
      TextView mTv = rootView.findViewById(id);
      if (mTv == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it names the view that failed. If
      // mTv is missing, progressbar is never searched.
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, mTv, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
