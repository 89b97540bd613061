/*
 * Binds the activity_continuous_shooting_add layout to three ImageViews, a CameraView from the
 * otaliastudios cameraview library and a TitleBarView, all under a LinearLayout root. Both inflate
 * overloads build the tree and call bind. bind resolves the five ids in a fixed order and returns
 * a binding only when every view exists, so no field is ever null.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityContinuousShootingAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTake;

  /**
   * Same CameraView type as the camera-photo binding, but looked up under the id mCustomCameraView
   * rather than camera.
   */
  @NonNull
  public final CameraView mCustomCameraView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityContinuousShootingAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlbum, @NonNull ImageView ivClose, @NonNull ImageView ivTake,
      @NonNull CameraView mCustomCameraView, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivClose = ivClose;
    this.ivTake = ivTake;
    this.mCustomCameraView = mCustomCameraView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuousShootingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinuousShootingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params for the root. Attachment is left to the check
    // below, so the inflater returns the layout root itself.
    View root = inflater.inflate(R.layout.activity_continuous_shooting_add, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinuousShootingAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      id = R.id.iv_take;
      ImageView ivTake = rootView.findViewById(id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.mCustomCameraView;
      CameraView mCustomCameraView = rootView.findViewById(id);
      if (mCustomCameraView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root cast to LinearLayout happens
      // here.
      return new ActivityContinuousShootingAddBinding((LinearLayout) rootView, ivAlbum, ivClose,
          ivTake, mCustomCameraView, titleBar);
    }
    // Example: if iv_album and iv_close are found but iv_take is absent, id holds R.id.iv_take.
    // The last two ids are skipped, and the message carries iv_take's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
