/*
 * Holds the delete icon, zoomable preview and scan-line image of the item_banner_crop_image
 * layout. inflate builds the layout and passes its root to bind. bind checks iv_delete, iv_preview
 * and iv_scan_line in that order and throws naming the first missing ID. Otherwise it returns an
 * instance with final references to all three views.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.solvodor.scanner.R;

public final class ItemBannerCropImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as the PhotoView class from the photoview library, so the view under iv_preview must be
   * that class or a subclass; otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView ivPreview;

  @NonNull
  public final ImageView ivScanLine;

  private ItemBannerCropImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull PhotoView ivPreview, @NonNull ImageView ivScanLine) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPreview = ivPreview;
    this.ivScanLine = ivScanLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout's own root. parent, which must be
    // non-null when attachToParent is true, supplies only layout parameters until addView runs.
    View root = inflater.inflate(R.layout.item_banner_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerCropImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      PhotoView ivPreview = (PhotoView) rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_scan_line;
      ImageView ivScanLine = (ImageView) rootView.findViewById(id);
      if (ivScanLine == null) {
        break missingId;
      }

      // Reached only with all three views found. The root must still be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new ItemBannerCropImageBinding((RelativeLayout) rootView, ivDelete, ivPreview,
          ivScanLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
