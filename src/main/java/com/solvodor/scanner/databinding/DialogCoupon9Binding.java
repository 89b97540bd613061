/*
 * Binds the dialog_coupon_9 layout, a LinearLayout root holding one LinearLayout and six
 * TextViews, to final fields. Inflation produces the view tree and passes it to bind, which
 * searches for the seven IDs in a fixed order. It returns a binding only when all are found and
 * otherwise throws for the first absent one.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogCoupon9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClsoe;

  /**
   * The view with ID btn_commit must be a LinearLayout, or the generic findViewById result fails
   * its cast.
   */
  @NonNull
  public final LinearLayout btnCommit;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvLeftPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRightPrice;

  @NonNull
  public final TextView tvSalePrice;

  /**
   * Private, so instances come only from bind; every argument is stored unchanged.
   */
  private DialogCoupon9Binding(@NonNull LinearLayout rootView, @NonNull TextView btnClsoe,
      @NonNull LinearLayout btnCommit, @NonNull TextView tvDownTime,
      @NonNull TextView tvLeftPrice, @NonNull TextView tvPrice, @NonNull TextView tvRightPrice,
      @NonNull TextView tvSalePrice) {
    this.rootView = rootView;
    this.btnClsoe = btnClsoe;
    this.btnCommit = btnCommit;
    this.tvDownTime = tvDownTime;
    this.tvLeftPrice = tvLeftPrice;
    this.tvPrice = tvPrice;
    this.tvRightPrice = tvRightPrice;
    this.tvSalePrice = tvSalePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoupon9Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoupon9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a supplied parent only contributes layout params for the root.
    View root = inflater.inflate(R.layout.dialog_coupon_9, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoupon9Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_clsoe;
      TextView btnClsoe = rootView.findViewById(id);
      if (btnClsoe == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      LinearLayout btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      TextView tvDownTime = rootView.findViewById(id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_left_price;
      TextView tvLeftPrice = rootView.findViewById(id);
      if (tvLeftPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_right_price;
      TextView tvRightPrice = rootView.findViewById(id);
      if (tvRightPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; the cast requires a LinearLayout root.
      return new DialogCoupon9Binding((LinearLayout) rootView, btnClsoe, btnCommit, tvDownTime,
          tvLeftPrice, tvPrice, tvRightPrice, tvSalePrice);
    }
    // Reports the first failure in lookup order: with btn_clsoe and btn_commit present but
    // tv_down_time missing, the message names tv_down_time's resource even if later IDs are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
