/*
 * Binds the activity_docs_scanner_splash_preview layout to three typed views: a
 * LottieAnimationView, an ImageView and a TitleBarView. Inflation hands the root to bind, which
 * checks each ID in order. A binding exists only when all three are present; a missing one ends
 * the lookups with an exception that names it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityDocsScannerSplashPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivLottieTake;

  @NonNull
  public final ImageView ivSplashPreview;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private ActivityDocsScannerSplashPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivLottieTake, @NonNull ImageView ivSplashPreview,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.ivLottieTake = ivLottieTake;
    this.ivSplashPreview = ivSplashPreview;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocsScannerSplashPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocsScannerSplashPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done separately so the inflated
    // root itself is bound.
    View root = inflater.inflate(R.layout.activity_docs_scanner_splash_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocsScannerSplashPreviewBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so that a break leaves the missing view's ID for the
    // message.
    int id;
    missingId: {
      // If iv_lottie_take and title_bar were both absent, only iv_lottie_take would be reported,
      // because the checks stop at the first gap.
      id = R.id.iv_lottie_take;
      LottieAnimationView ivLottieTake = rootView.findViewById(id);
      if (ivLottieTake == null) {
        break missingId;
      }

      id = R.id.iv_splash_preview;
      ImageView ivSplashPreview = rootView.findViewById(id);
      if (ivSplashPreview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDocsScannerSplashPreviewBinding((LinearLayout) rootView, ivLottieTake,
          ivSplashPreview, titleBar);
    }
    // Maps the ID to its package:id/entry name, for example ending in id/iv_splash_preview when
    // that image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
