/*
 * Binds the dialog_popup_old_user_sale_red_packet layout's root LinearLayout to one ImageView and
 * five TextViews, so callers read and update them through final fields. inflate produces the tree
 * and calls bind. bind resolves the six ids in order and builds the binding only if every lookup
 * returns a view. Otherwise it throws a NullPointerException naming the first missing id. The
 * fields never change after construction.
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

public final class DialogPopupOldUserSaleRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvMoneyOff;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind and all six of its fields are non-null.
   */
  private DialogPopupOldUserSaleRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvConfirm, @NonNull TextView tvDownTime,
      @NonNull TextView tvMoneyOff, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvDownTime = tvDownTime;
    this.tvMoneyOff = tvMoneyOff;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupOldUserSaleRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root has no parent layout params until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupOldUserSaleRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent supplies only layout params; the addView below
    // attaches when requested.
    View root = inflater.inflate(R.layout.dialog_popup_old_user_sale_red_packet, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupOldUserSaleRedPacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is iv_close, tv_confirm, tv_down_time, tv_money_Off, tv_price, tv_title. A layout
    // missing tv_down_time and tv_title fails on tv_down_time, so fixing one absent view can
    // reveal the next.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      TextView tvDownTime = rootView.findViewById(id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_money_Off;
      TextView tvMoneyOff = rootView.findViewById(id);
      if (tvMoneyOff == null) {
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

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new DialogPopupOldUserSaleRedPacketBinding((LinearLayout) rootView, ivClose, tvConfirm,
          tvDownTime, tvMoneyOff, tvPrice, tvTitle);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
