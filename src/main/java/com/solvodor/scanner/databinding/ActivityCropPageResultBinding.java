/*
 * Binds the crop-page-result activity layout to an image view, a title bar and two text views.
 * bind looks each one up by ID and throws on the first that is missing. The inflate methods
 * inflate activity_crop_page_result and delegate to bind, and getRoot returns the LinearLayout
 * root.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityCropPageResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout's view under mImageView must be an ImageView or a subclass, or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvSavePhotoAlbum;

  private ActivityCropPageResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageView, @NonNull TitleBarView titleBar, @NonNull TextView tvExport,
      @NonNull TextView tvSavePhotoAlbum) {
    this.rootView = rootView;
    this.mImageView = mImageView;
    this.titleBar = titleBar;
    this.tvExport = tvExport;
    this.tvSavePhotoAlbum = tvSavePhotoAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropPageResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropPageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent. The parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_crop_page_result, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropPageResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // For example, when tv_export is absent, id still equals R.id.tv_export at the break, and
    // tv_save_photo_album is skipped.
    missingId: {
      id = R.id.mImageView;
      ImageView mImageView = rootView.findViewById(id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_save_photo_album;
      TextView tvSavePhotoAlbum = rootView.findViewById(id);
      if (tvSavePhotoAlbum == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast fails with ClassCastException for a
      // root that is not a LinearLayout.
      return new ActivityCropPageResultBinding((LinearLayout) rootView, mImageView, titleBar,
          tvExport, tvSavePhotoAlbum);
    }
    // Resolves the last ID tried to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
