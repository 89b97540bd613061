/*
 * Gives typed access to the ten identified views of the activity_certificate_detail layout: an
 * ImageView, three LinearLayouts, a FrameLayout, a RecyclerView, a TitleBarView and three
 * TextViews, all below a LinearLayout root. Either inflate overload produces the root and passes
 * it to bind. bind performs the ten lookups in a fixed order and stops at the first id that
 * resolves to nothing. Because the constructor is private and called only from bind, every public
 * field is set once and is non-null for the binding's lifetime.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityCertificateDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same LinearLayout the fields were
   * looked up in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutSavePhoto;

  @NonNull
  public final FrameLayout mFragmentAd;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTips;

  private ActivityCertificateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutImage, @NonNull LinearLayout layoutSavePhoto,
      @NonNull FrameLayout mFragmentAd, @NonNull RecyclerView mRecyclerView,
      @NonNull TitleBarView titleBar, @NonNull TextView tvReset, @NonNull TextView tvShare,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutBottom = layoutBottom;
    this.layoutImage = layoutImage;
    this.layoutSavePhoto = layoutSavePhoto;
    this.mFragmentAd = mFragmentAd;
    this.mRecyclerView = mRecyclerView;
    this.titleBar = titleBar;
    this.tvReset = tvReset;
    this.tvShare = tvShare;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root itself. With true it
    // would return the parent, and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.activity_certificate_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_image;
      // Each lookup searches the whole subtree under rootView, so the views may sit at any depth
      // below the root.
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_save_photo;
      LinearLayout layoutSavePhoto = rootView.findViewById(id);
      if (layoutSavePhoto == null) {
        break missingId;
      }

      id = R.id.mFragment_ad;
      FrameLayout mFragmentAd = rootView.findViewById(id);
      if (mFragmentAd == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new ActivityCertificateDetailBinding((LinearLayout) rootView, ivImage, layoutBottom,
          layoutImage, layoutSavePhoto, mFragmentAd, mRecyclerView, titleBar, tvReset, tvShare,
          tvTips);
    }
    // Example: if the first seven views resolve but tv_reset is absent, id holds R.id.tv_reset.
    // tv_share and tv_tips are never looked up, and the thrown message names tv_reset's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
