/*
 * Binds the activity_clear_handwriting_preview layout to a BottomListBarView, a Button, the app's
 * own CropImageView widget and a TitleBarView, held under a LinearLayout root. inflate builds the
 * tree and passes it to bind. bind resolves the four ids in order and either constructs the
 * binding or throws with the first missing id's resource name.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.BottomListBarView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.cropImageView.CropImageView;

public final class ActivityClearHandwritingPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomListBarView bottomView;

  @NonNull
  public final Button btnConfirm;

  /**
   * This is com.solvodor.scanner.widgets.cropImageView.CropImageView, a different class from the
   * cropper library's CropImageView that the certificate-cut binding looks up under the same id
   * name.
   */
  @NonNull
  public final CropImageView mCropImageView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityClearHandwritingPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull BottomListBarView bottomView, @NonNull Button btnConfirm,
      @NonNull CropImageView mCropImageView, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnConfirm = btnConfirm;
    this.mCropImageView = mCropImageView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearHandwritingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearHandwritingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. Attaching is
    // done separately so that bind still receives that root.
    View root = inflater.inflate(R.layout.activity_clear_handwriting_preview, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearHandwritingPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_view;
      BottomListBarView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.mCropImageView;
      // A view under this id whose class is neither the app's CropImageView nor a subclass throws
      // ClassCastException here instead of the missing-view exception.
      CropImageView mCropImageView = rootView.findViewById(id);
      if (mCropImageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityClearHandwritingPreviewBinding((LinearLayout) rootView, bottomView,
          btnConfirm, mCropImageView, titleBar);
    }
    // Example: with bottom_view and btn_confirm present but mCropImageView missing, id equals
    // R.id.mCropImageView and title_bar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
