/*
 * Binds R.layout.activity_scan_detail, whose root is a RelativeLayout rather than a LinearLayout,
 * together with eleven child views. inflate builds the tree and passes it to bind, which resolves
 * each id once in a fixed order and constructs the object only when all are present. The fields
 * are final and set in the private constructor, so they point at the same views for the life of
 * the binding. Any missing id makes bind throw instead of returning.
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

public final class ActivityScanDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDeleteWatermark;

  @NonNull
  public final LinearLayout layoutFinish;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutWatermark;

  @NonNull
  public final LinearLayout llSavePhoto;

  /**
   * Declared as FrameLayout, so the view under mFragment_ad must be a FrameLayout or a subclass of
   * it.
   */
  @NonNull
  public final FrameLayout mFragmentAd;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvWatermarkText;

  private ActivityScanDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutDeleteWatermark,
      @NonNull LinearLayout layoutFinish, @NonNull RelativeLayout layoutImage,
      @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutWatermark,
      @NonNull LinearLayout llSavePhoto, @NonNull FrameLayout mFragmentAd,
      @NonNull TitleBarView titleBar, @NonNull TextView tvWatermarkText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutBottom = layoutBottom;
    this.layoutDeleteWatermark = layoutDeleteWatermark;
    this.layoutFinish = layoutFinish;
    this.layoutImage = layoutImage;
    this.layoutShare = layoutShare;
    this.layoutWatermark = layoutWatermark;
    this.llSavePhoto = llSavePhoto;
    this.mFragmentAd = mFragmentAd;
    this.titleBar = titleBar;
    this.tvWatermarkText = tvWatermarkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call; the explicit addView below does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Eleven checks run in order from iv_image to tv_watermark_text; for example, if mFragment_ad
    // and tv_watermark_text are both missing, id is R.id.mFragment_ad when the block is left.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_delete_watermark;
      LinearLayout layoutDeleteWatermark = rootView.findViewById(id);
      if (layoutDeleteWatermark == null) {
        break missingId;
      }

      id = R.id.layout_finish;
      LinearLayout layoutFinish = rootView.findViewById(id);
      if (layoutFinish == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_watermark;
      LinearLayout layoutWatermark = rootView.findViewById(id);
      if (layoutWatermark == null) {
        break missingId;
      }

      id = R.id.ll_save_photo;
      LinearLayout llSavePhoto = rootView.findViewById(id);
      if (llSavePhoto == null) {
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

      id = R.id.tv_watermark_text;
      TextView tvWatermarkText = rootView.findViewById(id);
      if (tvWatermarkText == null) {
        break missingId;
      }

      // Unlike the child lookups, the root is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException rather than reaching the missing-id path.
      return new ActivityScanDetailBinding((RelativeLayout) rootView, ivImage, layoutBottom,
          layoutDeleteWatermark, layoutFinish, layoutImage, layoutShare, layoutWatermark,
          llSavePhoto, mFragmentAd, titleBar, tvWatermarkText);
    }
    // Reached only through a break; id then holds the first id whose lookup returned null, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
