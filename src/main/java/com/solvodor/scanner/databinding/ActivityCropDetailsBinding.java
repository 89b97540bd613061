/*
 * Binds the crop-details activity layout to typed fields, including a Banner, a Lottie animation
 * view, a filter RecyclerView and the app's bottom list bar. Both inflate methods inflate
 * activity_crop_details and delegate to bind. bind finds eleven child views by ID, stopping at the
 * first absent one with an exception that names it. It then wraps the LinearLayout root together
 * with the found views. A returned instance therefore never has a null field.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.BottomListBarView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.youth.banner.Banner;

public final class ActivityCropDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Banner class from the com.youth.banner library. The view with ID banner_view must
   * be of that class for bind to succeed.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final BottomListBarView bottomView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivCropHint;

  /**
   * Typed LottieAnimationView, so the layout must declare that class, or a subclass, under
   * iv_lottie_take.
   */
  @NonNull
  public final LottieAnimationView ivLottieTake;

  @NonNull
  public final ImageView ivSecretHint;

  @NonNull
  public final LinearLayout llBottomRoot;

  /**
   * Typed RelativeLayout, so the view with ID ll_secret_hint must be a RelativeLayout or a
   * subclass of it.
   */
  @NonNull
  public final RelativeLayout llSecretHint;

  @NonNull
  public final RecyclerView rvFilterView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvPhotoCount;

  private ActivityCropDetailsBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView,
      @NonNull BottomListBarView bottomView, @NonNull Button btnNext, @NonNull ImageView ivCropHint,
      @NonNull LottieAnimationView ivLottieTake, @NonNull ImageView ivSecretHint,
      @NonNull LinearLayout llBottomRoot, @NonNull RelativeLayout llSecretHint,
      @NonNull RecyclerView rvFilterView, @NonNull TitleBarView titleBar,
      @NonNull TextView tvPhotoCount) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bottomView = bottomView;
    this.btnNext = btnNext;
    this.ivCropHint = ivCropHint;
    this.ivLottieTake = ivLottieTake;
    this.ivSecretHint = ivSecretHint;
    this.llBottomRoot = llBottomRoot;
    this.llSecretHint = llSecretHint;
    this.rvFilterView = rvFilterView;
    this.titleBar = titleBar;
    this.tvPhotoCount = tvPhotoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_crop_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The order of lookups fixes which ID is reported when several are missing. For example, if
    // both btn_next and tv_photo_count are absent, only btn_next is named, because the break
    // happens at the third lookup.
    missingId: {
      id = R.id.banner_view;
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      BottomListBarView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_crop_hint;
      ImageView ivCropHint = rootView.findViewById(id);
      if (ivCropHint == null) {
        break missingId;
      }

      id = R.id.iv_lottie_take;
      LottieAnimationView ivLottieTake = rootView.findViewById(id);
      if (ivLottieTake == null) {
        break missingId;
      }

      id = R.id.iv_secret_hint;
      ImageView ivSecretHint = rootView.findViewById(id);
      if (ivSecretHint == null) {
        break missingId;
      }

      id = R.id.ll_bottom_root;
      LinearLayout llBottomRoot = rootView.findViewById(id);
      if (llBottomRoot == null) {
        break missingId;
      }

      id = R.id.ll_secret_hint;
      RelativeLayout llSecretHint = rootView.findViewById(id);
      if (llSecretHint == null) {
        break missingId;
      }

      id = R.id.rv_filter_view;
      RecyclerView rvFilterView = rootView.findViewById(id);
      if (rvFilterView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCropDetailsBinding((LinearLayout) rootView, bannerView, bottomView, btnNext,
          ivCropHint, ivLottieTake, ivSecretHint, llBottomRoot, llSecretHint, rvFilterView,
          titleBar, tvPhotoCount);
    }
    // Converts the last ID tried into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
