/*
 * Binds the activity_original_crop layout, exposing a BottomListBarView, a CropImageView, the
 * title bar and a TextView tvPhotoCount. The static factories run in the order inflate, then bind.
 * bind walks the four IDs top to bottom and either returns a fully populated object or throws for
 * the first ID it cannot find.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.BottomListBarView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.cropImageView.CropImageView;

public final class ActivityOriginalCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomListBarView bottomView;

  @NonNull
  public final CropImageView ivCropImage;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvPhotoCount;

  /**
   * Fields are final and set once here, so the binding never points at a different view after
   * creation; re-inflating needs a new object.
   */
  private ActivityOriginalCropBinding(@NonNull LinearLayout rootView,
      @NonNull BottomListBarView bottomView, @NonNull CropImageView ivCropImage,
      @NonNull TitleBarView titleBar, @NonNull TextView tvPhotoCount) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivCropImage = ivCropImage;
    this.titleBar = titleBar;
    this.tvPhotoCount = tvPhotoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOriginalCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is returned through bind even when attached, so the caller gets the same view tree
   * that was added to parent.
   */
  @NonNull
  public static ActivityOriginalCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_original_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOriginalCropBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups search rootView and its descendants; the order here fixes which ID is reported when
    // several are missing, e.g. with both bottom_view and tv_photo_count absent, only bottom_view
    // is named.
    missingId: {
      id = R.id.bottom_view;
      BottomListBarView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_crop_image;
      CropImageView ivCropImage = rootView.findViewById(id);
      if (ivCropImage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      return new ActivityOriginalCropBinding((LinearLayout) rootView, bottomView, ivCropImage,
          titleBar, tvPhotoCount);
    }
    // getResourceName resolves the integer id to its package-qualified name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
