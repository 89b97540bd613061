/*
 * Holds the five named views of the item_vip_type layout: the iv_type, price, original-price and
 * title text views, plus a layout_item container. inflate builds the tree and passes its root to
 * bind. bind resolves each child in a fixed order. It returns a fully populated binding, or it
 * throws on the first id it cannot find.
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

public final class ItemVipTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the iv_type lookup to a TextView variable, so the layout's element with that id
   * must be a TextView or a subclass; otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView ivType;

  /**
   * In this layout the container must be a RelativeLayout, because bind assigns the layout_item
   * lookup to that type.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor is private and only bind calls it, after all five lookups succeed, so every
   * field is set from one inflated tree.
   */
  private ItemVipTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivType,
      @NonNull RelativeLayout layoutItem, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.layoutItem = layoutItem;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent shape the layout params without attaching. The
    // addView below attaches only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup. If, for example, tv_price is absent, iv_type,
    // layout_item and tv_original_price resolve, the tv_price lookup returns null, and the block
    // is left with id naming tv_price, before tv_title is checked.
    missingId: {
      id = R.id.iv_type;
      TextView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layout_item;
      RelativeLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVipTypeBinding((RelativeLayout) rootView, ivType, layoutItem, tvOriginalPrice,
          tvPrice, tvTitle);
    }
    // getResourceName converts the id left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
