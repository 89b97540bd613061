/*
 * Binds the activity_old_photo_splash1_preview layout to two ImageViews and a TitleBarView under a
 * LinearLayout root. inflate creates the hierarchy and passes its root to bind. bind resolves the
 * three ids in order and throws, naming the first absent one. Otherwise bind returns an instance
 * whose fields are never null.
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

public final class ActivityOldPhotoSplash1PreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Only bind calls this, after iv_down, iv_take and title_bar have all been found.
   */
  private ActivityOldPhotoSplash1PreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDown, @NonNull ImageView ivTake, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivTake = ivTake;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldPhotoSplash1PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldPhotoSplash1PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs. Attaching
    // is done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_old_photo_splash1_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldPhotoSplash1PreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go iv_down, iv_take, title_bar. With iv_take and title_bar both absent, the message
    // names iv_take.
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_take;
      ImageView ivTake = rootView.findViewById(id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityOldPhotoSplash1PreviewBinding((LinearLayout) rootView, ivDown, ivTake,
          titleBar);
    }
    // getResourceName turns the stored id into its package:id/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
