/*
 * Gives typed access to the item_vip_apply_coupon_8 layout: a selection image, a hint text and a
 * price text. rlItemRoot is the layout's root itself rather than a child found by id. inflate
 * creates the tree and passes its root to bind. bind checks the three children and returns a
 * binding in which rootView and rlItemRoot are the same object.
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

public final class ItemVipApplyCoupon8Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout's iv_select element must be an ImageView or a subclass, since bind assigns the
   * lookup to that type.
   */
  @NonNull
  public final ImageView ivSelect;

  /**
   * This is the same object as rootView: bind takes it from the root instead of looking it up, so
   * it can never be missing. getRoot and rlItemRoot return the same view.
   */
  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final TextView tvItemHint;

  @NonNull
  public final TextView tvItemPrice;

  private ItemVipApplyCoupon8Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout rlItemRoot, @NonNull TextView tvItemHint,
      @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rlItemRoot = rlItemRoot;
    this.tvItemHint = tvItemHint;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipApplyCoupon8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipApplyCoupon8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached to parent only when attachToParent is true, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_vip_apply_coupon_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipApplyCoupon8Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only iv_select, tv_item_hint and tv_item_price can cause the missing-view error. The first
    // of them that returns null decides the id named in the message.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // There is no lookup and no null check, because the root is passed in. The cast throws
      // ClassCastException here, before the text views are looked up, if the root is not a
      // RelativeLayout.
      RelativeLayout rlItemRoot = (RelativeLayout) rootView;

      id = R.id.tv_item_hint;
      TextView tvItemHint = rootView.findViewById(id);
      if (tvItemHint == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = rootView.findViewById(id);
      if (tvItemPrice == null) {
        break missingId;
      }

      return new ItemVipApplyCoupon8Binding((RelativeLayout) rootView, ivSelect, rlItemRoot,
          tvItemHint, tvItemPrice);
    }
    // After a break, id holds the failed lookup's id. getResourceName renders it as
    // package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
