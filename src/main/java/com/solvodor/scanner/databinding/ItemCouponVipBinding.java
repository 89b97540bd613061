/*
 * Gives typed access to the ImageView ivRadio and the TextView tvTitle of the item_coupon_vip
 * layout. inflate builds the tree from the layout and passes it to bind. bind looks up both
 * children by id, casts the root to RelativeLayout and builds the holder, and callers that already
 * have the tree can call bind themselves.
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

public final class ItemCouponVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final TextView tvTitle;

  private ItemCouponVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRadio,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params,
    // because there is no parent to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so when a lookup returns null and the block is left,
    // the message below names that view; a missing tv_title gives a name of the form
    // package:id/tv_title.
    missingId: {
      id = R.id.iv_radio;
      ImageView ivRadio = rootView.findViewById(id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCouponVipBinding((RelativeLayout) rootView, ivRadio, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
