/*
 * Wraps the item_coupons_8_adapter layout, exposing its two TextViews tvItemHint and tvItemPrice
 * next to the RelativeLayout root. inflate creates the tree and sends it to bind. bind resolves
 * both children by id under the root and builds the holder, or throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ItemCoupons8AdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemHint;

  @NonNull
  public final TextView tvItemPrice;

  private ItemCoupons8AdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemHint, @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.tvItemHint = tvItemHint;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoupons8AdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoupons8AdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at this step; the view joins the parent
    // only through the explicit addView, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupons_8_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoupons8AdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_item_hint;
      TextView tvItemHint = rootView.findViewById(id);
      if (tvItemHint == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null, so if both views are missing,
      // only tv_item_hint is reported.
      id = R.id.tv_item_price;
      TextView tvItemPrice = rootView.findViewById(id);
      if (tvItemPrice == null) {
        break missingId;
      }

      return new ItemCoupons8AdapterBinding((RelativeLayout) rootView, tvItemHint, tvItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
