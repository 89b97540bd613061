/*
 * Wraps the activity_old_photo_splash2_preview layout so callers reach its button, two image views
 * and title bar through final fields instead of repeated lookups. The inflate overloads build the
 * view tree and pass its root to bind. bind finds each required child in a fixed order and throws
 * on the first one absent; the object holds only those references.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityOldPhotoSplash2PreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComfirm;

  @NonNull
  public final ImageView ivPhotoPreview;

  @NonNull
  public final ImageView ivPhotoSwitch;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityOldPhotoSplash2PreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnComfirm, @NonNull ImageView ivPhotoPreview,
      @NonNull ImageView ivPhotoSwitch, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.btnComfirm = btnComfirm;
    this.ivPhotoPreview = ivPhotoPreview;
    this.ivPhotoSwitch = ivPhotoSwitch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldPhotoSplash2PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, as it passes a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldPhotoSplash2PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout parameters; attaching is done
    // below, which means a null parent needs attachToParent false.
    View root = inflater.inflate(R.layout.activity_old_photo_splash2_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldPhotoSplash2PreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from any check skips the return and reaches the throw with id still set to the
    // failing lookup, e.g. button found but iv_photo_preview absent reports iv_photo_preview.
    missingId: {
      id = R.id.btn_comfirm;
      Button btnComfirm = rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview;
      ImageView ivPhotoPreview = rootView.findViewById(id);
      if (ivPhotoPreview == null) {
        break missingId;
      }

      id = R.id.iv_photo_switch;
      ImageView ivPhotoSwitch = rootView.findViewById(id);
      if (ivPhotoSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; anything else throws
      // ClassCastException here.
      return new ActivityOldPhotoSplash2PreviewBinding((LinearLayout) rootView, btnComfirm,
          ivPhotoPreview, ivPhotoSwitch, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
