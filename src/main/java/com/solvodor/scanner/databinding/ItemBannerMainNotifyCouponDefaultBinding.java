/*
 * Builds the view holder for the item_banner_main_notify_coupon_default layout. The holder is the
 * RelativeLayout root, which is also exposed as rlRoot, plus the tv_banner_text TextView. The
 * one-argument inflate passes a null parent and no attachment. The three-argument inflate inflates
 * the layout, optionally adds it to the parent, and then hands the view to bind. bind checks for
 * the required child and builds the object through the private constructor.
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

public final class ItemBannerMainNotifyCouponDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvBannerText;

  private ItemBannerMainNotifyCouponDefaultBinding(@NonNull RelativeLayout rootView,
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
  public static ItemBannerMainNotifyCouponDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerMainNotifyCouponDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the layout params here. Attaching is a separate addView
    // call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_main_notify_coupon_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerMainNotifyCouponDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_banner_text;
      TextView tvBannerText = (TextView) rootView.findViewById(id);
      if (tvBannerText == null) {
        break missingId;
      }

      return new ItemBannerMainNotifyCouponDefaultBinding((RelativeLayout) rootView, rlRoot,
          tvBannerText);
    }
    // id still holds the ID that was last looked up, so the message names the view that is
    // missing. For example, if tv_banner_text is absent, the text is "Missing required view with
    // ID: " followed by its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
