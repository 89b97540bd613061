/*
 * Builds the activity_add_watermark view tree and exposes its required children as typed final
 * fields. inflate creates the tree from the layout resource and hands the root to bind. bind finds
 * each child by id in a fixed order. It either returns a binding or throws a NullPointerException
 * naming the first id it could not find. A binding that has been returned therefore never holds a
 * null view.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityAddWatermarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final RelativeLayout layoutWatermark;

  @NonNull
  public final FrameLayout mFragmentAd;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAddWatermark;

  /**
   * The constructor is private, so bind is the only place an instance is created, and bind reaches
   * it only after every lookup has succeeded.
   */
  private ActivityAddWatermarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull RelativeLayout layoutImage, @NonNull RelativeLayout layoutWatermark,
      @NonNull FrameLayout mFragmentAd, @NonNull TitleBarView titleBar,
      @NonNull TextView tvAddWatermark) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutImage = layoutImage;
    this.layoutWatermark = layoutWatermark;
    this.mFragmentAd = mFragmentAd;
    this.titleBar = titleBar;
    this.tvAddWatermark = tvAddWatermark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root. attachToRoot stays
    // false so the call returns the inflated root itself rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_add_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWatermarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Example: if iv_image is found but layout_image is not, id still holds R.id.layout_image
      // when the break runs, so the thrown message names layout_image.
      id = R.id.layout_image;
      RelativeLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_watermark;
      RelativeLayout layoutWatermark = rootView.findViewById(id);
      if (layoutWatermark == null) {
        break missingId;
      }

      id = R.id.mFragment_ad;
      FrameLayout mFragmentAd = rootView.findViewById(id);
      if (mFragmentAd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_watermark;
      TextView tvAddWatermark = rootView.findViewById(id);
      if (tvAddWatermark == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout; any other root type fails
      // here with a ClassCastException, after all lookups have passed.
      return new ActivityAddWatermarkBinding((RelativeLayout) rootView, ivImage, layoutImage,
          layoutWatermark, mFragmentAd, titleBar, tvAddWatermark);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
