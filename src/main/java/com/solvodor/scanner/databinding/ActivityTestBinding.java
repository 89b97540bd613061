/*
 * Binds the activity_test layout, whose root is a RelativeLayout, to its single required child, a
 * CropImageViewV2 with id iv_img. inflate inflates the layout and calls bind, which throws if that
 * child is absent.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.crop.CropImageViewV2;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropImageViewV2 ivImg;

  /**
   * Private, so bind is the only path to an instance and ivImg is never null.
   */
  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull CropImageViewV2 ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root; attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // With a single lookup the error can be thrown on the spot, so no labeled block is needed to
    // carry the failing id.
    int id = R.id.iv_img;
    CropImageViewV2 ivImg = (CropImageViewV2) rootView.findViewById(id);
    if (ivImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException when the given view is not a RelativeLayout.
    return new ActivityTestBinding((RelativeLayout) rootView, ivImg);
  }
}
