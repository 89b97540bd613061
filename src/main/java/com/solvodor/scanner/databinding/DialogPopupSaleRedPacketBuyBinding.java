/*
 * Binds the dialog_popup_sale_red_packet_buy layout, under a RelativeLayout root, to sixteen
 * public final fields: a button, four images, five LinearLayout sections and six TextViews.
 * inflate builds the tree and passes it to bind. bind looks up fifteen children by id in a fixed
 * order and passes them with the root to the private constructor. Any missing id stops
 * construction with an exception naming it, so a returned instance always has every field set.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogPopupSaleRedPacketBuyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnComfirm;

  @NonNull
  public final ImageView ivAlipaySelect;

  @NonNull
  public final ImageView ivSaleTag;

  /**
   * ivAlipaySelect and ivWxSelect are independent views, as are llAlipay and llWxPay. Nothing in
   * this class links them, so any either-or selection between them has to be kept by the caller.
   */
  @NonNull
  public final ImageView ivWxSelect;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llOldUserTitle;

  /**
   * Found by id as a child view. It is a different object from rootView, which is the
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRedPacketRoot;

  @NonNull
  public final LinearLayout llSaleTitle;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDayPrice;

  /**
   * tv_day_price and tv_day_price2 are separate ids, and each needs its own view in the layout.
   */
  @NonNull
  public final TextView tvDayPrice2;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvSalePrice;

  /**
   * The parameter order must match the constructor call in bind. Several adjacent parameters share
   * a type, so a swapped pair would compile and bind the wrong view.
   */
  private DialogPopupSaleRedPacketBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnComfirm, @NonNull ImageView ivAlipaySelect, @NonNull ImageView ivSaleTag,
      @NonNull ImageView ivWxSelect, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llOldUserTitle, @NonNull LinearLayout llRedPacketRoot,
      @NonNull LinearLayout llSaleTitle, @NonNull LinearLayout llWxPay, @NonNull TextView tvClose,
      @NonNull TextView tvDayPrice, @NonNull TextView tvDayPrice2, @NonNull TextView tvDownTime,
      @NonNull TextView tvPayPrice, @NonNull TextView tvSalePrice) {
    this.rootView = rootView;
    this.btnComfirm = btnComfirm;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivSaleTag = ivSaleTag;
    this.ivWxSelect = ivWxSelect;
    this.llAlipay = llAlipay;
    this.llOldUserTitle = llOldUserTitle;
    this.llRedPacketRoot = llRedPacketRoot;
    this.llSaleTitle = llSaleTitle;
    this.llWxPay = llWxPay;
    this.tvClose = tvClose;
    this.tvDayPrice = tvDayPrice;
    this.tvDayPrice2 = tvDayPrice2;
    this.tvDownTime = tvDownTime;
    this.tvPayPrice = tvPayPrice;
    this.tvSalePrice = tvSalePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupSaleRedPacketBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupSaleRedPacketBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false so that parent serves only for layout params. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_popup_sale_red_packet_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupSaleRedPacketBuyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Fifteen lookups run from btn_comfirm to tv_sale_price. If several views are missing, only
    // the first one in this order is named in the exception.
    missingId: {
      id = R.id.btn_comfirm;
      Button btnComfirm = rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.iv_alipay_select;
      ImageView ivAlipaySelect = rootView.findViewById(id);
      if (ivAlipaySelect == null) {
        break missingId;
      }

      id = R.id.iv_sale_tag;
      ImageView ivSaleTag = rootView.findViewById(id);
      if (ivSaleTag == null) {
        break missingId;
      }

      id = R.id.iv_wx_select;
      ImageView ivWxSelect = rootView.findViewById(id);
      if (ivWxSelect == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_old_user_title;
      LinearLayout llOldUserTitle = rootView.findViewById(id);
      if (llOldUserTitle == null) {
        break missingId;
      }

      id = R.id.ll_red_packet_root;
      LinearLayout llRedPacketRoot = rootView.findViewById(id);
      if (llRedPacketRoot == null) {
        break missingId;
      }

      id = R.id.ll_sale_title;
      LinearLayout llSaleTitle = rootView.findViewById(id);
      if (llSaleTitle == null) {
        break missingId;
      }

      id = R.id.ll_wx_pay;
      LinearLayout llWxPay = rootView.findViewById(id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_day_price;
      TextView tvDayPrice = rootView.findViewById(id);
      if (tvDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_day_price2;
      TextView tvDayPrice2 = rootView.findViewById(id);
      if (tvDayPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      TextView tvDownTime = rootView.findViewById(id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; otherwise
      // ClassCastException is thrown here.
      return new DialogPopupSaleRedPacketBuyBinding((RelativeLayout) rootView, btnComfirm,
          ivAlipaySelect, ivSaleTag, ivWxSelect, llAlipay, llOldUserTitle, llRedPacketRoot,
          llSaleTitle, llWxPay, tvClose, tvDayPrice, tvDayPrice2, tvDownTime, tvPayPrice,
          tvSalePrice);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
