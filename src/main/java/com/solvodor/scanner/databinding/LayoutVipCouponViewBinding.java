/*
 * Binds the coupon view layout to typed non-null fields: a RelativeLayout root with a button
 * ImageView and five TextViews for name, price, unit, remark and down time. inflate inflates the
 * layout and passes the root to bind. bind resolves the six children one after another, then
 * either returns a binding holding them all or throws naming the first absent one.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class LayoutVipCouponViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSaleBtn;

  @NonNull
  public final TextView tvFlashUnit;

  @NonNull
  public final TextView tvSaleDownTime;

  @NonNull
  public final TextView tvSaleName;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSaleRemark;

  /**
   * Private, so instances come only from bind and every field has passed its null check.
   */
  private LayoutVipCouponViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSaleBtn, @NonNull TextView tvFlashUnit, @NonNull TextView tvSaleDownTime,
      @NonNull TextView tvSaleName, @NonNull TextView tvSalePrice, @NonNull TextView tvSaleRemark) {
    this.rootView = rootView;
    this.ivSaleBtn = ivSaleBtn;
    this.tvFlashUnit = tvFlashUnit;
    this.tvSaleDownTime = tvSaleDownTime;
    this.tvSaleName = tvSaleName;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleRemark = tvSaleRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants, so each child may sit at any depth in the
   * layout. If an ID occurs twice, the first match found is bound.
   */
  @NonNull
  public static LayoutVipCouponViewBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups, each storing its ID before the search. For example, if only tv_sale_price is
    // missing, the first four lookups succeed, id ends as tv_sale_price, and the exception names
    // it.
    missingId: {
      id = R.id.iv_sale_btn;
      ImageView ivSaleBtn = rootView.findViewById(id);
      if (ivSaleBtn == null) {
        break missingId;
      }

      id = R.id.tv_flash_unit;
      TextView tvFlashUnit = rootView.findViewById(id);
      if (tvFlashUnit == null) {
        break missingId;
      }

      id = R.id.tv_sale_down_time;
      TextView tvSaleDownTime = rootView.findViewById(id);
      if (tvSaleDownTime == null) {
        break missingId;
      }

      id = R.id.tv_sale_name;
      TextView tvSaleName = rootView.findViewById(id);
      if (tvSaleName == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_remark;
      TextView tvSaleRemark = rootView.findViewById(id);
      if (tvSaleRemark == null) {
        break missingId;
      }

      // The root cast comes last here, so a root that is not a RelativeLayout fails only after all
      // six children were found.
      return new LayoutVipCouponViewBinding((RelativeLayout) rootView, ivSaleBtn, tvFlashUnit,
          tvSaleDownTime, tvSaleName, tvSalePrice, tvSaleRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
