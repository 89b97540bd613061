/*
 * Binds the crop-preview activity layout to ten typed fields, among them a CropImageLayout from
 * the autocrop library, a CheckBox and a Lottie animation view. The inflate methods inflate
 * activity_crop_preview and delegate to bind. bind looks up each required child by ID and throws,
 * naming the ID, as soon as one is absent. Otherwise it builds the instance around the
 * LinearLayout root, which getRoot returns.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;
import com.zyhd.lib.autocrop.view.CropImageLayout;

public final class ActivityCropPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView here, while the crop-details binding types its btn_next as Button. The view
   * under this ID in activity_crop_preview must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnNext;

  /**
   * The view with ID cb_select must be a CheckBox, or bind throws ClassCastException when
   * assigning it.
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final FrameLayout flCropImageRoot;

  @NonNull
  public final LottieAnimationView ivLottieTake;

  /**
   * Typed as the autocrop library's CropImageLayout. The layout must declare that class, or a
   * subclass, under layout_crop_image.
   */
  @NonNull
  public final CropImageLayout layoutCropImage;

  @NonNull
  public final LinearLayout llBottomRoot;

  /**
   * Typed RelativeLayout, so the view with ID ll_next_animation_root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llNextAnimationRoot;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvReset;

  private ActivityCropPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull CheckBox cbSelect, @NonNull FrameLayout flCropImageRoot,
      @NonNull LottieAnimationView ivLottieTake, @NonNull CropImageLayout layoutCropImage,
      @NonNull LinearLayout llBottomRoot, @NonNull RelativeLayout llNextAnimationRoot,
      @NonNull TitleBarView titleBar, @NonNull TextView tvDescribe, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbSelect = cbSelect;
    this.flCropImageRoot = flCropImageRoot;
    this.ivLottieTake = ivLottieTake;
    this.layoutCropImage = layoutCropImage;
    this.llBottomRoot = llBottomRoot;
    this.llNextAnimationRoot = llNextAnimationRoot;
    this.titleBar = titleBar;
    this.tvDescribe = tvDescribe;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. Attaching happens below only
    // when asked.
    View root = inflater.inflate(R.layout.activity_crop_preview, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Ten lookups run in a fixed order. If, say, both cb_select and tv_reset are missing, only
    // cb_select is reported, because the break happens at the second lookup and id still holds it.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.fl_crop_image_root;
      FrameLayout flCropImageRoot = rootView.findViewById(id);
      if (flCropImageRoot == null) {
        break missingId;
      }

      id = R.id.iv_lottie_take;
      LottieAnimationView ivLottieTake = rootView.findViewById(id);
      if (ivLottieTake == null) {
        break missingId;
      }

      id = R.id.layout_crop_image;
      CropImageLayout layoutCropImage = rootView.findViewById(id);
      if (layoutCropImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom_root;
      LinearLayout llBottomRoot = rootView.findViewById(id);
      if (llBottomRoot == null) {
        break missingId;
      }

      id = R.id.ll_next_animation_root;
      RelativeLayout llNextAnimationRoot = rootView.findViewById(id);
      if (llNextAnimationRoot == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityCropPreviewBinding((LinearLayout) rootView, btnNext, cbSelect,
          flCropImageRoot, ivLottieTake, layoutCropImage, llBottomRoot, llNextAnimationRoot,
          titleBar, tvDescribe, tvReset);
    }
    // Turns the last ID tried into its package:type/entry resource name so the exception is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
