/*
 * Holds typed references to the views of the activity_literacy_details layout, so callers skip
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by id in a fixed order and stops at the first one that is absent. On
 * success, the private constructor stores every reference in final fields. The root must be a
 * LinearLayout, and it also serves as llLiteracy.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.BottomListBarView;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityLiteracyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomListBarView bottomView;

  @NonNull
  public final ImageView ivPullDown;

  @NonNull
  public final ImageView ivPullUp;

  @NonNull
  public final PhotoView ivSamplePhotos;

  /**
   * Not looked up by id: bind assigns the root view itself here, so llLiteracy and getRoot()
   * return the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout llLiteracy;

  @NonNull
  public final LinearLayout llSamplePhotos;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final RelativeLayout rlPullUpDown;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final EditText tvContent;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityLiteracyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BottomListBarView bottomView, @NonNull ImageView ivPullDown,
      @NonNull ImageView ivPullUp, @NonNull PhotoView ivSamplePhotos,
      @NonNull LinearLayout llLiteracy, @NonNull LinearLayout llSamplePhotos,
      @NonNull FrameLayout mFrameLayout, @NonNull RelativeLayout rlPullUpDown,
      @NonNull TitleBarView titleBar, @NonNull EditText tvContent) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivPullDown = ivPullDown;
    this.ivPullUp = ivPullUp;
    this.ivSamplePhotos = ivSamplePhotos;
    this.llLiteracy = llLiteracy;
    this.llSamplePhotos = llSamplePhotos;
    this.mFrameLayout = mFrameLayout;
    this.rlPullUpDown = rlPullUpDown;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers can use
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiteracyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached. attachToParent is false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiteracyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and inflate returns the layout's own root, not the parent. The addView below does the
    // attaching. Passing attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_literacy_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiteracyDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_view;
      BottomListBarView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_pull_down;
      ImageView ivPullDown = rootView.findViewById(id);
      if (ivPullDown == null) {
        break missingId;
      }

      id = R.id.iv_pull_up;
      ImageView ivPullUp = rootView.findViewById(id);
      if (ivPullUp == null) {
        break missingId;
      }

      id = R.id.iv_sample_photos;
      PhotoView ivSamplePhotos = rootView.findViewById(id);
      if (ivSamplePhotos == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here, before
      // ll_sample_photos and the later ids are checked.
      LinearLayout llLiteracy = (LinearLayout) rootView;

      id = R.id.ll_sample_photos;
      LinearLayout llSamplePhotos = rootView.findViewById(id);
      if (llSamplePhotos == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.rl_pull_up_down;
      RelativeLayout rlPullUpDown = rootView.findViewById(id);
      if (rlPullUpDown == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every NonNull field really holds
      // a view.
      return new ActivityLiteracyDetailsBinding((LinearLayout) rootView, bottomView, ivPullDown,
          ivPullUp, ivSamplePhotos, llLiteracy, llSamplePhotos, mFrameLayout, rlPullUpDown,
          titleBar, tvContent);
    }
    // Converts the numeric id left by the break into a readable name in package:id/entry form. For
    // example, a missing iv_pull_up yields a message ending in id/iv_pull_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
