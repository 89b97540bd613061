/*
 * Binds the photo indicator layout: a RelativeLayout root, two page ImageViews and a count
 * TextView. The rlPhotoIndicatorRoot field is the root itself. Callers inflate it or pass a root
 * to bind. bind finds iv_last_page, iv_next_page and tv_photo_count in turn. At the first absent
 * one it throws a NullPointerException naming that ID, leaving no field null.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class LayoutPhotoIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLastPage;

  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final RelativeLayout rlPhotoIndicatorRoot;

  @NonNull
  public final TextView tvPhotoCount;

  private LayoutPhotoIndicatorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLastPage, @NonNull ImageView ivNextPage,
      @NonNull RelativeLayout rlPhotoIndicatorRoot, @NonNull TextView tvPhotoCount) {
    this.rootView = rootView;
    this.ivLastPage = ivLastPage;
    this.ivNextPage = ivNextPage;
    this.rlPhotoIndicatorRoot = rlPhotoIndicatorRoot;
    this.tvPhotoCount = tvPhotoCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done by the addView below, and it needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_photo_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoIndicatorViewBinding bind(@NonNull View rootView) {
    int id;
    // If iv_next_page is missing, the first check passes, the second breaks here, and
    // tv_photo_count is never looked up.
    missingId: {
      ImageView ivLastPage = rootView.findViewById(R.id.iv_last_page);
      if (ivLastPage == null) {
        id = R.id.iv_last_page;
        break missingId;
      }

      ImageView ivNextPage = rootView.findViewById(R.id.iv_next_page);
      if (ivNextPage == null) {
        id = R.id.iv_next_page;
        break missingId;
      }

      // A direct cast of the root rather than a lookup, so it is never the missing view; a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rlPhotoIndicatorRoot = (RelativeLayout) rootView;

      TextView tvPhotoCount = rootView.findViewById(R.id.tv_photo_count);
      if (tvPhotoCount == null) {
        id = R.id.tv_photo_count;
        break missingId;
      }

      return new LayoutPhotoIndicatorViewBinding((RelativeLayout) rootView, ivLastPage, ivNextPage,
          rlPhotoIndicatorRoot, tvPhotoCount);
    }
    // The resource name is resolved from the ID stored just before the break, giving a readable
    // message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
