/*
 * Binds the item_common_buy_type_pay layout, whose root is a LinearLayout rather than a
 * RelativeLayout. The root is also exposed as llRoot, alongside two ImageViews and a tv_pay_name
 * TextView. inflate creates the view, optionally adds it to a parent, and returns bind(root). bind
 * looks up the children in order and throws a NullPointerException that names the first missing
 * ID.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ItemCommonBuyTypePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final ImageView ivPaySelect;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvPayName;

  private ItemCommonBuyTypePayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPayIcon, @NonNull ImageView ivPaySelect,
      @NonNull LinearLayout llRoot, @NonNull TextView tvPayName) {
    this.rootView = rootView;
    this.ivPayIcon = ivPayIcon;
    this.ivPaySelect = ivPaySelect;
    this.llRoot = llRoot;
    this.tvPayName = tvPayName;
  }

  /**
   * The covariant LinearLayout return type lets callers use the root as a LinearLayout without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonBuyTypePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonBuyTypePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. addView below does so only when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_common_buy_type_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonBuyTypePayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pay_icon;
      ImageView ivPayIcon = (ImageView) rootView.findViewById(id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.iv_pay_select;
      ImageView ivPaySelect = (ImageView) rootView.findViewById(id);
      if (ivPaySelect == null) {
        break missingId;
      }

      // llRoot comes from casting the root, not from a lookup, so it is the same object that
      // getRoot returns. A root of another type throws ClassCastException here, after both image
      // views have been found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_pay_name;
      TextView tvPayName = (TextView) rootView.findViewById(id);
      if (tvPayName == null) {
        break missingId;
      }

      return new ItemCommonBuyTypePayBinding((LinearLayout) rootView, ivPayIcon, ivPaySelect,
          llRoot, tvPayName);
    }
    // id holds the last ID looked up. For example, if tv_pay_name is missing, the message names
    // tv_pay_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
