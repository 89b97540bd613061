/*
 * Wraps the activity_push layout, whose binding exposes no child views, only the root
 * LinearLayout.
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

public final class ActivityPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPushBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with no child views the layout's root is inflated unattached and added to parent only
    // on request.
    View root = inflater.inflate(R.layout.activity_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bind methods this does no child lookups; it checks only that rootView is
   * non-null, throwing NullPointerException with message rootView, and then casts it, which
   * requires a LinearLayout.
   */
  @NonNull
  public static ActivityPushBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPushBinding((LinearLayout) rootView);
  }
}
