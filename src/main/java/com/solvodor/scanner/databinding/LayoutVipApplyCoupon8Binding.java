/*
 * Binds the coupon-8 layout, whose LinearLayout root holds a RecyclerView, to typed fields.
 * inflate hands the inflated root to bind, which checks for the list and builds the binding.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class LayoutVipApplyCoupon8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout llCoupon8Root;

  @NonNull
  public final RecyclerView rlvCoupon8List;

  private LayoutVipApplyCoupon8Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCoupon8Root, @NonNull RecyclerView rlvCoupon8List) {
    this.rootView = rootView;
    this.llCoupon8Root = llCoupon8Root;
    this.rlvCoupon8List = rlvCoupon8List;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipApplyCoupon8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipApplyCoupon8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_apply_coupon_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipApplyCoupon8Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup or null check, so this cast comes before id is first set. A root
      // of any other type throws ClassCastException.
      LinearLayout llCoupon8Root = (LinearLayout) rootView;

      // Only this one child is required. If findViewById returns null, id still holds this ID when
      // the block is left.
      id = R.id.rlv_coupon_8_list;
      RecyclerView rlvCoupon8List = rootView.findViewById(id);
      if (rlvCoupon8List == null) {
        break missingId;
      }

      return new LayoutVipApplyCoupon8Binding((LinearLayout) rootView, llCoupon8Root,
          rlvCoupon8List);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
