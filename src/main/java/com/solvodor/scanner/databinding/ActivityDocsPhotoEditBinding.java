/*
 * Binds the activity_docs_photo_edit layout, including its PhotoView and PhotoIndicatorView, to
 * five public fields. Inflation and binding are separate steps: inflate builds the tree, and bind
 * resolves each ID against it in turn. A binding is created only when every ID resolves; otherwise
 * bind throws with the name of the first one that is missing.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.BottomListBarView;
import com.solvodor.scanner.widgets.PhotoIndicatorView;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityDocsPhotoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomListBarView bottomView;

  @NonNull
  public final PhotoView ivPhoto;

  @NonNull
  public final FrameLayout mFragmentAd;

  @NonNull
  public final PhotoIndicatorView pivView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Stores the views exactly as bind found them; it is private so that no partially filled binding
   * can exist.
   */
  private ActivityDocsPhotoEditBinding(@NonNull LinearLayout rootView,
      @NonNull BottomListBarView bottomView, @NonNull PhotoView ivPhoto,
      @NonNull FrameLayout mFragmentAd, @NonNull PhotoIndicatorView pivView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivPhoto = ivPhoto;
    this.mFragmentAd = mFragmentAd;
    this.pivView = pivView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocsPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocsPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view, not the parent, is what gets bound; the parent
    // only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_docs_photo_edit, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocsPhotoEditBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds that lookup's ID, which the error path below reports.
    int id;
    missingId: {
      // Checked in order, so the earliest missing ID in this sequence is the one named in the
      // exception.
      id = R.id.bottom_view;
      BottomListBarView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      PhotoView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.mFragment_ad;
      FrameLayout mFragmentAd = rootView.findViewById(id);
      if (mFragmentAd == null) {
        break missingId;
      }

      id = R.id.piv_view;
      PhotoIndicatorView pivView = rootView.findViewById(id);
      if (pivView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityDocsPhotoEditBinding((LinearLayout) rootView, bottomView, ivPhoto,
          mFragmentAd, pivView, titleBar);
    }
    // Builds the readable package:id/entry name, for example ending in id/piv_view if that
    // indicator view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
