/*
 * Binds the activity_docs_details layout to six typed fields. inflate builds the tree and passes
 * its root to bind, which looks up each required child by ID. The first absent child stops the
 * lookups and raises an exception that names its ID. As a result, a returned binding always has
 * all six views set.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.BottomListBarView;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityDocsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomListBarView bottomView;

  @NonNull
  public final Button btnComfirm;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final RecyclerView rrRecyclerview;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Reached only from bind, once all six lookups have returned non-null views.
   */
  private ActivityDocsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BottomListBarView bottomView, @NonNull Button btnComfirm,
      @NonNull FrameLayout flBannerAd, @NonNull ImageView ivAddPhoto,
      @NonNull RecyclerView rrRecyclerview, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnComfirm = btnComfirm;
    this.flBannerAd = flBannerAd;
    this.ivAddPhoto = ivAddPhoto;
    this.rrRecyclerview = rrRecyclerview;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the result is the layout's own root; any parent only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_docs_details, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocsDetailsBinding bind(@NonNull View rootView) {
    // Tracks the most recent ID tried, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      // Lookups run top to bottom; if bottom_view and title_bar were both missing, only
      // bottom_view would be named.
      id = R.id.bottom_view;
      BottomListBarView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_comfirm;
      Button btnComfirm = rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad;
      FrameLayout flBannerAd = rootView.findViewById(id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.iv_add_photo;
      ImageView ivAddPhoto = rootView.findViewById(id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.rr_recyclerview;
      RecyclerView rrRecyclerview = rootView.findViewById(id);
      if (rrRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's outermost element is a
      // LinearLayout.
      return new ActivityDocsDetailsBinding((LinearLayout) rootView, bottomView, btnComfirm,
          flBannerAd, ivAddPhoto, rrRecyclerview, titleBar);
    }
    // getResourceName gives the package:id/entry form, for example ending in id/btn_comfirm when
    // that Button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
