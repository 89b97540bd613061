/*
 * Binds the dialog_popup_sale_red_packet_coupons4 layout, whose root is a LinearLayout, to eight
 * typed fields: a close image, confirm, amount and price labels, and four time fields named for
 * hour, minute, second and millisecond. Both inflate overloads create the tree and delegate to
 * bind. bind finds each child by id and constructs the object only when every lookup succeeds, so
 * no field is ever null.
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

public final class DialogPopupSaleRedPacketCoupons4Binding implements ViewBinding {
  /**
   * This root is a LinearLayout, unlike the RelativeLayout roots of the other sale dialogs, so
   * getRoot and the cast in bind use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMoneyOff;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleTimeHour;

  @NonNull
  public final TextView tvSaleTimeMillisecond;

  @NonNull
  public final TextView tvSaleTimeMinute;

  @NonNull
  public final TextView tvSaleTimeSecond;

  /**
   * Seven of the eight view parameters are TextViews, so their order must match the constructor
   * call in bind exactly; a swapped pair would still compile.
   */
  private DialogPopupSaleRedPacketCoupons4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvConfirm, @NonNull TextView tvMoneyOff,
      @NonNull TextView tvPrice, @NonNull TextView tvSaleTimeHour,
      @NonNull TextView tvSaleTimeMillisecond, @NonNull TextView tvSaleTimeMinute,
      @NonNull TextView tvSaleTimeSecond) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvMoneyOff = tvMoneyOff;
    this.tvPrice = tvPrice;
    this.tvSaleTimeHour = tvSaleTimeHour;
    this.tvSaleTimeMillisecond = tvSaleTimeMillisecond;
    this.tvSaleTimeMinute = tvSaleTimeMinute;
    this.tvSaleTimeSecond = tvSaleTimeSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupSaleRedPacketCoupons4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupSaleRedPacketCoupons4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens afterwards, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_popup_sale_red_packet_coupons4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupSaleRedPacketCoupons4Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run from iv_close to tv_sale_time_second, and only the first missing id in this
    // order is reported.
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

      // Resource ids are case-sensitive, so the layout must declare tv_money_Off with this exact
      // capitalisation or bind throws here.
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

      id = R.id.tv_sale_time_hour;
      TextView tvSaleTimeHour = rootView.findViewById(id);
      if (tvSaleTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_sale_time_millisecond;
      TextView tvSaleTimeMillisecond = rootView.findViewById(id);
      if (tvSaleTimeMillisecond == null) {
        break missingId;
      }

      id = R.id.tv_sale_time_minute;
      TextView tvSaleTimeMinute = rootView.findViewById(id);
      if (tvSaleTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_sale_time_second;
      TextView tvSaleTimeSecond = rootView.findViewById(id);
      if (tvSaleTimeSecond == null) {
        break missingId;
      }

      // Reached only after all eight lookups pass. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogPopupSaleRedPacketCoupons4Binding((LinearLayout) rootView, ivClose,
          tvConfirm, tvMoneyOff, tvPrice, tvSaleTimeHour, tvSaleTimeMillisecond, tvSaleTimeMinute,
          tvSaleTimeSecond);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
