/*
 * Turns the camera splash layout into a binding whose LinearLayout root and five required views
 * are final fields. Callers either inflate the layout, optionally attaching it to a parent, or
 * hand an existing root to bind. bind checks the children in declaration order and stops at the
 * first missing one. It throws a NullPointerException naming that ID, so a built binding has no
 * null view.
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

public final class LayoutCameraSplashViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSplashCameraBg;

  @NonNull
  public final ImageView ivSplashCameraNoFile;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself rather than from
   * an ID lookup.
   */
  @NonNull
  public final LinearLayout llSplashCameraRoot;

  @NonNull
  public final TextView tvSplashCameraConfirm;

  @NonNull
  public final TextView tvSplashCameraConfirm2;

  @NonNull
  public final TextView tvSplashCameraName;

  private LayoutCameraSplashViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSplashCameraBg, @NonNull ImageView ivSplashCameraNoFile,
      @NonNull LinearLayout llSplashCameraRoot, @NonNull TextView tvSplashCameraConfirm,
      @NonNull TextView tvSplashCameraConfirm2, @NonNull TextView tvSplashCameraName) {
    this.rootView = rootView;
    this.ivSplashCameraBg = ivSplashCameraBg;
    this.ivSplashCameraNoFile = ivSplashCameraNoFile;
    this.llSplashCameraRoot = llSplashCameraRoot;
    this.tvSplashCameraConfirm = tvSplashCameraConfirm;
    this.tvSplashCameraConfirm2 = tvSplashCameraConfirm2;
    this.tvSplashCameraName = tvSplashCameraName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraSplashViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraSplashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using the parent for layout params; the
    // explicit addView below then attaches it, which fails if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.layout_camera_splash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraSplashViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, so if two IDs are absent only the first one checked, such as
    // iv_splash_camera_bg before tv_splash_camera_name, is reported.
    missingId: {
      ImageView ivSplashCameraBg = rootView.findViewById(R.id.iv_splash_camera_bg);
      if (ivSplashCameraBg == null) {
        id = R.id.iv_splash_camera_bg;
        break missingId;
      }

      ImageView ivSplashCameraNoFile = rootView.findViewById(R.id.iv_splash_camera_no_file);
      if (ivSplashCameraNoFile == null) {
        id = R.id.iv_splash_camera_no_file;
        break missingId;
      }

      // No lookup is done for this field, so it cannot fail here; a root that is not a
      // LinearLayout fails at this cast with ClassCastException instead.
      LinearLayout llSplashCameraRoot = (LinearLayout) rootView;

      TextView tvSplashCameraConfirm = rootView.findViewById(R.id.tv_splash_camera_confirm);
      if (tvSplashCameraConfirm == null) {
        id = R.id.tv_splash_camera_confirm;
        break missingId;
      }

      TextView tvSplashCameraConfirm2 = rootView.findViewById(R.id.tv_splash_camera_confirm_2);
      if (tvSplashCameraConfirm2 == null) {
        id = R.id.tv_splash_camera_confirm_2;
        break missingId;
      }

      TextView tvSplashCameraName = rootView.findViewById(R.id.tv_splash_camera_name);
      if (tvSplashCameraName == null) {
        id = R.id.tv_splash_camera_name;
        break missingId;
      }

      return new LayoutCameraSplashViewBinding((LinearLayout) rootView, ivSplashCameraBg,
          ivSplashCameraNoFile, llSplashCameraRoot, tvSplashCameraConfirm, tvSplashCameraConfirm2,
          tvSplashCameraName);
    }
    // Reached only by a break, when id holds the first absent view; getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
