/*
 * Binds R.layout.activity_scan_cut, keeping its LinearLayout root and twelve child views in final
 * fields, among them the project's CropImageView, PhotoIndicatorView and TitleBarView widgets.
 * inflate produces the tree and hands it to bind, and bind can also be used on its own with a tree
 * built elsewhere. bind resolves the ids one by one and returns a binding only when all twelve
 * exist, so code holding an instance can use any field without a null check. A missing view stops
 * the lookup with an exception naming its id.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.PhotoIndicatorView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.cropImageView.CropImageView;

public final class ActivityScanCutBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCrop;

  @NonNull
  public final ImageView ivSecretHint;

  @NonNull
  public final LinearLayout layoutCrop;

  @NonNull
  public final LinearLayout layoutDelPhoto;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutResetPhoto;

  @NonNull
  public final LinearLayout layoutRotate;

  @NonNull
  public final CropImageView mCropImageView;

  @NonNull
  public final PhotoIndicatorView pivView;

  @NonNull
  public final RelativeLayout rlSecretHint;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCrop;

  /**
   * The twelve views and the root arrive in the order bind resolved them, and each is stored
   * unchanged.
   */
  private ActivityScanCutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCrop,
      @NonNull ImageView ivSecretHint, @NonNull LinearLayout layoutCrop,
      @NonNull LinearLayout layoutDelPhoto, @NonNull LinearLayout layoutNext,
      @NonNull LinearLayout layoutResetPhoto, @NonNull LinearLayout layoutRotate,
      @NonNull CropImageView mCropImageView, @NonNull PhotoIndicatorView pivView,
      @NonNull RelativeLayout rlSecretHint, @NonNull TitleBarView titleBar,
      @NonNull TextView tvCrop) {
    this.rootView = rootView;
    this.ivCrop = ivCrop;
    this.ivSecretHint = ivSecretHint;
    this.layoutCrop = layoutCrop;
    this.layoutDelPhoto = layoutDelPhoto;
    this.layoutNext = layoutNext;
    this.layoutResetPhoto = layoutResetPhoto;
    this.layoutRotate = layoutRotate;
    this.mCropImageView = mCropImageView;
    this.pivView = pivView;
    this.rlSecretHint = rlSecretHint;
    this.titleBar = titleBar;
    this.tvCrop = tvCrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false, so attaching depends only on the
    // check below, which calls addView on parent.
    View root = inflater.inflate(R.layout.activity_scan_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A view missing late in the list still costs every earlier lookup: if only tv_crop is absent,
    // eleven views are found before the twelfth check breaks out with id set to R.id.tv_crop.
    missingId: {
      id = R.id.iv_crop;
      ImageView ivCrop = rootView.findViewById(id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.iv_secret_hint;
      ImageView ivSecretHint = rootView.findViewById(id);
      if (ivSecretHint == null) {
        break missingId;
      }

      id = R.id.layout_crop;
      LinearLayout layoutCrop = rootView.findViewById(id);
      if (layoutCrop == null) {
        break missingId;
      }

      id = R.id.layout_del_photo;
      LinearLayout layoutDelPhoto = rootView.findViewById(id);
      if (layoutDelPhoto == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = rootView.findViewById(id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layout_reset_photo;
      LinearLayout layoutResetPhoto = rootView.findViewById(id);
      if (layoutResetPhoto == null) {
        break missingId;
      }

      id = R.id.layout_rotate;
      LinearLayout layoutRotate = rootView.findViewById(id);
      if (layoutRotate == null) {
        break missingId;
      }

      id = R.id.mCropImageView;
      // Declared as CropImageView, so a plain ImageView under mCropImageView in this layout would
      // fail the cast rather than break out.
      CropImageView mCropImageView = rootView.findViewById(id);
      if (mCropImageView == null) {
        break missingId;
      }

      id = R.id.piv_view;
      PhotoIndicatorView pivView = rootView.findViewById(id);
      if (pivView == null) {
        break missingId;
      }

      id = R.id.rl_secret_hint;
      RelativeLayout rlSecretHint = rootView.findViewById(id);
      if (rlSecretHint == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = rootView.findViewById(id);
      if (tvCrop == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; a root of another type throws ClassCastException even
      // though every child was found.
      return new ActivityScanCutBinding((LinearLayout) rootView, ivCrop, ivSecretHint, layoutCrop,
          layoutDelPhoto, layoutNext, layoutResetPhoto, layoutRotate, mCropImageView, pivView,
          rlSecretHint, titleBar, tvCrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
