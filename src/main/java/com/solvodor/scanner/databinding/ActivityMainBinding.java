/*
 * Wraps the activity_main layout, whose root is a RelativeLayout, and exposes nineteen required
 * child views as final public fields. inflate builds the tree and calls bind. bind resolves every
 * child with findViewById from the root down, in declaration order, and throws on the first id it
 * cannot find. Because the constructor is private and called only after all nineteen checks pass,
 * each field is non-null for the life of the binding.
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

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root type differs from the other screens' bindings: here it is a RelativeLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up separately from mFrameLayout below. The two are distinct ids, so they resolve to
   * different views unless the layout reuses one.
   */
  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final ImageView ivApps;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCameraHint;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final RelativeLayout layoutCamera;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ImageView mIvCenter;

  @NonNull
  public final ImageView mIvEmoji;

  /**
   * The four tab containers and their matching ImageView and TextView fields are all required. A
   * layout lacking any one of them makes bind throw.
   */
  @NonNull
  public final LinearLayout tabApps;

  @NonNull
  public final LinearLayout tabCenter;

  @NonNull
  public final LinearLayout tabEmoji;

  @NonNull
  public final LinearLayout tabMain;

  @NonNull
  public final TextView tvApps;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvMain;

  /**
   * Parameters follow the same order as the lookups in bind, and each is stored without further
   * checks.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adFrameLayout,
      @NonNull LinearLayout bottomNavigation, @NonNull ImageView ivApps, @NonNull ImageView ivCamera,
      @NonNull ImageView ivCameraHint, @NonNull ImageView ivMain, @NonNull ImageView ivQuestion,
      @NonNull RelativeLayout layoutCamera, @NonNull FrameLayout mFrameLayout,
      @NonNull ImageView mIvCenter, @NonNull ImageView mIvEmoji, @NonNull LinearLayout tabApps,
      @NonNull LinearLayout tabCenter, @NonNull LinearLayout tabEmoji, @NonNull LinearLayout tabMain,
      @NonNull TextView tvApps, @NonNull TextView tvBrand, @NonNull TextView tvCenter,
      @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.bottomNavigation = bottomNavigation;
    this.ivApps = ivApps;
    this.ivCamera = ivCamera;
    this.ivCameraHint = ivCameraHint;
    this.ivMain = ivMain;
    this.ivQuestion = ivQuestion;
    this.layoutCamera = layoutCamera;
    this.mFrameLayout = mFrameLayout;
    this.mIvCenter = mIvCenter;
    this.mIvEmoji = mIvEmoji;
    this.tabApps = tabApps;
    this.tabCenter = tabCenter;
    this.tabEmoji = tabEmoji;
    this.tabMain = tabMain;
    this.tvApps = tvApps;
    this.tvBrand = tvBrand;
    this.tvCenter = tvCenter;
    this.tvMain = tvMain;
  }

  /**
   * Callers get the RelativeLayout directly, so RelativeLayout-specific calls need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The result carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // then searches. When attachToParent is true it is added to parent afterwards, so parent must
    // not be null in that case.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // findViewById also matches the root itself, so an id placed on the root would resolve too.
    // Only an id absent from the whole tree triggers the break.
    missingId: {
      id = R.id.adFrameLayout;
      FrameLayout adFrameLayout = rootView.findViewById(id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      LinearLayout bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Checked in declaration order, so with both iv_apps and tv_main missing, the error names
      // iv_apps because it is reached first.
      id = R.id.iv_apps;
      ImageView ivApps = rootView.findViewById(id);
      if (ivApps == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_camera_hint;
      ImageView ivCameraHint = rootView.findViewById(id);
      if (ivCameraHint == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.layout_camera;
      RelativeLayout layoutCamera = rootView.findViewById(id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mIvCenter;
      ImageView mIvCenter = rootView.findViewById(id);
      if (mIvCenter == null) {
        break missingId;
      }

      id = R.id.mIvEmoji;
      ImageView mIvEmoji = rootView.findViewById(id);
      if (mIvEmoji == null) {
        break missingId;
      }

      id = R.id.tab_apps;
      LinearLayout tabApps = rootView.findViewById(id);
      if (tabApps == null) {
        break missingId;
      }

      id = R.id.tab_center;
      LinearLayout tabCenter = rootView.findViewById(id);
      if (tabCenter == null) {
        break missingId;
      }

      id = R.id.tab_emoji;
      LinearLayout tabEmoji = rootView.findViewById(id);
      if (tabEmoji == null) {
        break missingId;
      }

      id = R.id.tab_main;
      LinearLayout tabMain = rootView.findViewById(id);
      if (tabMain == null) {
        break missingId;
      }

      id = R.id.tv_apps;
      TextView tvApps = rootView.findViewById(id);
      if (tvApps == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = rootView.findViewById(id);
      if (tvMain == null) {
        break missingId;
      }

      // The unchecked cast runs only after all nineteen lookups succeed. A root of another type
      // then fails with ClassCastException rather than the missing-view error.
      return new ActivityMainBinding((RelativeLayout) rootView, adFrameLayout, bottomNavigation,
          ivApps, ivCamera, ivCameraHint, ivMain, ivQuestion, layoutCamera, mFrameLayout, mIvCenter,
          mIvEmoji, tabApps, tabCenter, tabEmoji, tabMain, tvApps, tvBrand, tvCenter, tvMain);
    }
    // Maps the id saved by the last assignment before the break to its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
