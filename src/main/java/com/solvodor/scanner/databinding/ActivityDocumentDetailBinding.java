/*
 * Gives typed access to the nine child views of the activity_document_detail layout, including two
 * RoundedImageView children and two RelativeLayout containers. Either inflate overload builds the
 * tree and then calls bind. bind resolves the IDs one after another and constructs the binding
 * only once all nine succeed. If any child is missing, it throws, naming the first ID that failed.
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
import com.solvodor.scanner.widgets.BottomListBarView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityDocumentDetailBinding implements ViewBinding {
  /**
   * Outermost view; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomListBarView bottomView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final RoundedImageView ivImage2;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RelativeLayout layoutCenter;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final FrameLayout mFragmentAd;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvRemainingRepairTimes;

  /**
   * Private so that values arrive only from bind's checked lookups; each argument goes into its
   * matching final field.
   */
  private ActivityDocumentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BottomListBarView bottomView, @NonNull RoundedImageView ivImage,
      @NonNull RoundedImageView ivImage2, @NonNull ImageView ivQrCode,
      @NonNull RelativeLayout layoutCenter, @NonNull RelativeLayout layoutImage,
      @NonNull FrameLayout mFragmentAd, @NonNull TitleBarView titleBar,
      @NonNull TextView tvRemainingRepairTimes) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivImage = ivImage;
    this.ivImage2 = ivImage2;
    this.ivQrCode = ivQrCode;
    this.layoutCenter = layoutCenter;
    this.layoutImage = layoutImage;
    this.mFragmentAd = mFragmentAd;
    this.titleBar = titleBar;
    this.tvRemainingRepairTimes = tvRemainingRepairTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root; the optional parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_document_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when one fails it holds that lookup's ID for the error
    // message.
    int id;
    missingId: {
      id = R.id.bottom_view;
      BottomListBarView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // iv_image and iv_image2 are separate IDs, each checked on its own; the second being absent
      // still fails bind even when the first is found.
      id = R.id.iv_image;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      RoundedImageView ivImage2 = rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_center;
      RelativeLayout layoutCenter = rootView.findViewById(id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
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

      id = R.id.tv_remaining_repair_times;
      TextView tvRemainingRepairTimes = rootView.findViewById(id);
      if (tvRemainingRepairTimes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all nine children
      // were found.
      return new ActivityDocumentDetailBinding((LinearLayout) rootView, bottomView, ivImage,
          ivImage2, ivQrCode, layoutCenter, layoutImage, mFragmentAd, titleBar,
          tvRemainingRepairTimes);
    }
    // getResourceName turns the ID into its package:id/entry form, for example ending in
    // id/tv_remaining_repair_times when that TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here, at bind time, instead of appearing as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
