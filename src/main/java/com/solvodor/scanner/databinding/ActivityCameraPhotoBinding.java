/*
 * Holds typed references to the views of the activity_camera_photo layout: a CameraView, four
 * ImageViews, a FrameLayout, a RelativeLayout, a TitleBarView and a TextView, all under a
 * LinearLayout root. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * the nine views by id in a fixed order and constructs the binding only when every one is found.
 * The constructor is private and only bind calls it, so every field is set once and is non-null,
 * and getRoot gives the tree those references point into.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityCameraPhotoBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to LinearLayout, so a layout whose top view is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final FrameLayout flSaveAnimation;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhotoPreview;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final RelativeLayout rlPhotoPreviewRoot;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCount;

  private ActivityCameraPhotoBinding(@NonNull LinearLayout rootView, @NonNull CameraView camera,
      @NonNull FrameLayout flSaveAnimation, @NonNull ImageView ivAlbum, @NonNull ImageView ivClose,
      @NonNull ImageView ivPhotoPreview, @NonNull ImageView ivTake,
      @NonNull RelativeLayout rlPhotoPreviewRoot, @NonNull TitleBarView titleBar,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.camera = camera;
    this.flSaveAnimation = flSaveAnimation;
    this.ivAlbum = ivAlbum;
    this.ivClose = ivClose;
    this.ivPhotoPreview = ivPhotoPreview;
    this.ivTake = ivTake;
    this.rlPhotoPreviewRoot = rlPhotoPreviewRoot;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
  }

  /**
   * Satisfies ViewBinding with the covariant LinearLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCameraPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root's layout params
    // are generated for it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_camera_photo, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.camera;
      // findViewById searches rootView and its descendants. A view found under the id with an
      // incompatible class throws ClassCastException here rather than reaching the missing-view
      // path.
      CameraView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.fl_save_animation;
      FrameLayout flSaveAnimation = rootView.findViewById(id);
      if (flSaveAnimation == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview;
      ImageView ivPhotoPreview = rootView.findViewById(id);
      if (ivPhotoPreview == null) {
        break missingId;
      }

      id = R.id.iv_take;
      ImageView ivTake = rootView.findViewById(id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.rl_photo_preview_root;
      RelativeLayout rlPhotoPreviewRoot = rootView.findViewById(id);
      if (rlPhotoPreviewRoot == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivityCameraPhotoBinding((LinearLayout) rootView, camera, flSaveAnimation,
          ivAlbum, ivClose, ivPhotoPreview, ivTake, rlPhotoPreviewRoot, titleBar, tvCount);
    }
    // Example: if camera and fl_save_animation are found but iv_album is absent, id still holds
    // R.id.iv_album. The message names that resource, and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
