/*
 * Holds the LinearLayout root of R.layout.activity_re_rotate and six child views, resolved once by
 * bind and stored in final fields. inflate builds the tree and delegates to bind, so trees from
 * inflate and trees bound directly pass the same checks. Construction succeeds only if every
 * lookup finds a view; the first missing id ends the search with an exception.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityReRotateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutRotate;

  @NonNull
  public final ImageView mCropImageView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityReRotateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutNext,
      @NonNull LinearLayout layoutRotate, @NonNull ImageView mCropImageView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.layoutBack = layoutBack;
    this.layoutNext = layoutNext;
    this.layoutRotate = layoutRotate;
    this.mCropImageView = mCropImageView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument affects only the root's layout params, because attaching is left to the
    // explicit addView call; with attachToParent false the returned root has no parent.
    View root = inflater.inflate(R.layout.activity_re_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReRotateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order iv_bg, layout_back, layout_next, layout_rotate, mCropImageView,
    // title_bar; when several are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = rootView.findViewById(id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layout_rotate;
      LinearLayout layoutRotate = rootView.findViewById(id);
      if (layoutRotate == null) {
        break missingId;
      }

      id = R.id.mCropImageView;
      // Typed as a plain ImageView here, so any ImageView subclass under this id is accepted.
      ImageView mCropImageView = rootView.findViewById(id);
      if (mCropImageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Every local passed here is non-null, which is what the @NonNull fields rely on.
      return new ActivityReRotateBinding((LinearLayout) rootView, ivBg, layoutBack, layoutNext,
          layoutRotate, mCropImageView, titleBar);
    }
    // Converts the failing integer id to its resource name, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
