/*
 * Binds the dialog_popup_couple4_hint layout, whose root is a RelativeLayout, to two Buttons, two
 * ImageViews and two TextViews. Calls flow from inflate to bind. bind looks up the six ids in a
 * fixed order and returns a binding holding every view. If any lookup comes back null, it throws
 * with the name of that id, so a layout that lacks a view fails at bind time rather than when the
 * field is first used.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogPopupCouple4HintBinding implements ViewBinding {
  /**
   * The root type differs from most bindings here; getRoot returns this RelativeLayout, not a
   * LinearLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnComfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoupleBanner;

  @NonNull
  public final TextView tvCoiple4DiscountPrice;

  @NonNull
  public final TextView tvCoiple4InitialPrice;

  /**
   * Private, so instances exist only after bind has confirmed that all six views are non-null.
   */
  private DialogPopupCouple4HintBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnComfirm, @NonNull ImageView ivClose,
      @NonNull ImageView ivCoupleBanner, @NonNull TextView tvCoiple4DiscountPrice,
      @NonNull TextView tvCoiple4InitialPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnComfirm = btnComfirm;
    this.ivClose = ivClose;
    this.ivCoupleBanner = ivCoupleBanner;
    this.tvCoiple4DiscountPrice = tvCoiple4DiscountPrice;
    this.tvCoiple4InitialPrice = tvCoiple4InitialPrice;
  }

  /**
   * Narrows ViewBinding.getRoot to RelativeLayout, so callers can use RelativeLayout members
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupCouple4HintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent and binds the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupCouple4HintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent supplies only layout params, and the returned view
    // is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_popup_couple4_hint, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupCouple4HintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is btn_cancel, btn_comfirm, iv_close, iv_couple_banner,
    // tv_coiple4_discount_Price, tv_coiple4_initial_price. If iv_couple_banner and both TextViews
    // are absent, the message names iv_couple_banner only.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_comfirm;
      Button btnComfirm = rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_couple_banner;
      ImageView ivCoupleBanner = rootView.findViewById(id);
      if (ivCoupleBanner == null) {
        break missingId;
      }

      id = R.id.tv_coiple4_discount_Price;
      TextView tvCoiple4DiscountPrice = rootView.findViewById(id);
      if (tvCoiple4DiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_coiple4_initial_price;
      TextView tvCoiple4InitialPrice = rootView.findViewById(id);
      if (tvCoiple4InitialPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a RelativeLayout.
      return new DialogPopupCouple4HintBinding((RelativeLayout) rootView, btnCancel, btnComfirm,
          ivClose, ivCoupleBanner, tvCoiple4DiscountPrice, tvCoiple4InitialPrice);
    }
    // Converts the failing id into its resource name so the NullPointerException identifies the
    // view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
