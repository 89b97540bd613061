/*
 * Holds the views of the activity_once_again layout: two LinearLayouts, a CropImageView and the
 * title bar. Callers inflate or bind once, then use the final fields. bind checks the four IDs in
 * order and throws naming the first absent one, so a returned object never has a null field.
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
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.cropImageView.CropImageView;

public final class ActivityOnceAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llRotate;

  @NonNull
  public final CropImageView mCropImageView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private ActivityOnceAgainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFinish,
      @NonNull LinearLayout llRotate, @NonNull CropImageView mCropImageView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.llFinish = llFinish;
    this.llRotate = llRotate;
    this.mCropImageView = mCropImageView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnceAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnceAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards keeps the parent's layout parameters
    // without letting the inflater attach it; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_once_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnceAgainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Control leaves the block either through the return or a break; a break carries the last
    // assigned id to the resource-name lookup below, e.g. a missing ll_rotate is reported though
    // ll_finish was found.
    missingId: {
      id = R.id.ll_finish;
      LinearLayout llFinish = rootView.findViewById(id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_rotate;
      LinearLayout llRotate = rootView.findViewById(id);
      if (llRotate == null) {
        break missingId;
      }

      id = R.id.mCropImageView;
      CropImageView mCropImageView = rootView.findViewById(id);
      if (mCropImageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityOnceAgainBinding((LinearLayout) rootView, llFinish, llRotate,
          mCropImageView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
