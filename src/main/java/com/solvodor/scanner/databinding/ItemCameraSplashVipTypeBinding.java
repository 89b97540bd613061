/*
 * Binds the item_camera_splash_vip_type layout, which has a RelativeLayout root and six children
 * looked up by ID. Five of the children are TextViews and one is a LinearLayout. Both inflate
 * overloads end in bind. bind fills a local for each child in declaration order and builds the
 * binding only when all six are present. Otherwise it throws a NullPointerException that names the
 * first ID it could not find.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ItemCameraSplashVipTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivType is held as a TextView. The cast in bind throws ClassCastException if the view with ID
   * iv_type is of another type.
   */
  @NonNull
  public final TextView ivType;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvTitle;

  private ItemCameraSplashVipTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivType, @NonNull LinearLayout layoutItem,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvSale,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.layoutItem = layoutItem;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraSplashVipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraSplashVipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. attachToParent is acted on below through addView,
    // which requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.item_camera_splash_vip_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraSplashVipTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before calling findViewById, so id always matches the lookup that just
      // ran. For example, if only tv_sale is absent, the first four lookups succeed, id becomes
      // R.id.tv_sale, and the break leads to a message naming tv_sale. tv_title is never looked up
      // in that case.
      id = R.id.iv_type;
      TextView ivType = (TextView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layout_item;
      // layoutItem is a child found by ID, not the root. It must be a LinearLayout, or the cast
      // throws ClassCastException.
      LinearLayout layoutItem = (LinearLayout) rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = (TextView) rootView.findViewById(id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCameraSplashVipTypeBinding((RelativeLayout) rootView, ivType, layoutItem,
          tvOriginalPrice, tvPrice, tvSale, tvTitle);
    }
    // This is reached only after a break, with id set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
