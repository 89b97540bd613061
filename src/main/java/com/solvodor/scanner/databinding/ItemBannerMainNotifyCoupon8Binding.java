/*
 * Inflates the item_banner_main_notify_coupon_8 layout, or wraps a view that is already inflated,
 * and keeps its RelativeLayout root and the tv_banner_text TextView in final fields. Both inflate
 * overloads end in bind. bind is the only place the child view is looked up, so a layout without
 * that TextView fails while the binding is built, not later when the field is read.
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

public final class ItemBannerMainNotifyCoupon8Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvBannerText;

  private ItemBannerMainNotifyCoupon8Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvBannerText) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvBannerText = tvBannerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerMainNotifyCoupon8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerMainNotifyCoupon8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, but the parent still supplies its
    // layout params. The view is attached below only when the caller asks for it, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_main_notify_coupon_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerMainNotifyCoupon8Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlRoot is the root view itself. It is cast before any lookup, so a root of any other type
      // throws ClassCastException before the ID check runs.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_banner_text;
      TextView tvBannerText = (TextView) rootView.findViewById(id);
      if (tvBannerText == null) {
        break missingId;
      }

      return new ItemBannerMainNotifyCoupon8Binding((RelativeLayout) rootView, rlRoot,
          tvBannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
