/*
 * Binds the twelve TextViews of the dialog_popup_sale_back_hint layout, under a RelativeLayout
 * root, to public final fields. They cover price, name and unit labels, the close and confirm
 * labels, and four time fields named for hour, minute, second and millisecond. inflate creates the
 * tree and bind looks up each id once. bind either returns an instance with every field set or
 * throws, so holders never see a null field.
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

public final class DialogPopupSaleBackHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView because bind reads iv_confirm as a TextView. It takes text and click
   * listeners like the other fields here.
   */
  @NonNull
  public final TextView ivConfirm;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSaleDiscountPrice;

  @NonNull
  public final TextView tvSaleDownTime;

  @NonNull
  public final TextView tvSaleInitialPrice;

  @NonNull
  public final TextView tvSaleName;

  @NonNull
  public final TextView tvSalePrice;

  /**
   * The four time fields are separate views. A caller showing a time sets each one's text itself,
   * and nothing in this class keeps them consistent.
   */
  @NonNull
  public final TextView tvSaleTimeHour;

  @NonNull
  public final TextView tvSaleTimeMillisecond;

  @NonNull
  public final TextView tvSaleTimeMinute;

  @NonNull
  public final TextView tvSaleTimeSecond;

  @NonNull
  public final TextView tvSaleUnit;

  /**
   * All twelve view parameters share the type TextView, so swapping two arguments still compiles.
   * The order here must match the order of the constructor call in bind.
   */
  private DialogPopupSaleBackHintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivConfirm, @NonNull TextView tvClose,
      @NonNull TextView tvSaleDiscountPrice, @NonNull TextView tvSaleDownTime,
      @NonNull TextView tvSaleInitialPrice, @NonNull TextView tvSaleName,
      @NonNull TextView tvSalePrice, @NonNull TextView tvSaleTimeHour,
      @NonNull TextView tvSaleTimeMillisecond, @NonNull TextView tvSaleTimeMinute,
      @NonNull TextView tvSaleTimeSecond, @NonNull TextView tvSaleUnit) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.tvClose = tvClose;
    this.tvSaleDiscountPrice = tvSaleDiscountPrice;
    this.tvSaleDownTime = tvSaleDownTime;
    this.tvSaleInitialPrice = tvSaleInitialPrice;
    this.tvSaleName = tvSaleName;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleTimeHour = tvSaleTimeHour;
    this.tvSaleTimeMillisecond = tvSaleTimeMillisecond;
    this.tvSaleTimeMinute = tvSaleTimeMinute;
    this.tvSaleTimeSecond = tvSaleTimeSecond;
    this.tvSaleUnit = tvSaleUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupSaleBackHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupSaleBackHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false so that parent supplies only layout params. The explicit addView
    // below then attaches when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_popup_sale_back_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupSaleBackHintBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run from iv_confirm to tv_sale_unit. When several ids are missing, the exception
    // names the earliest one in this sequence.
    missingId: {
      id = R.id.iv_confirm;
      TextView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_sale_discount_price;
      TextView tvSaleDiscountPrice = rootView.findViewById(id);
      if (tvSaleDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_down_time;
      TextView tvSaleDownTime = rootView.findViewById(id);
      if (tvSaleDownTime == null) {
        break missingId;
      }

      id = R.id.tv_sale_initial_price;
      TextView tvSaleInitialPrice = rootView.findViewById(id);
      if (tvSaleInitialPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_name;
      TextView tvSaleName = rootView.findViewById(id);
      if (tvSaleName == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = rootView.findViewById(id);
      if (tvSalePrice == null) {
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

      id = R.id.tv_sale_unit;
      TextView tvSaleUnit = rootView.findViewById(id);
      if (tvSaleUnit == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all twelve lookups succeed. A layout with a
      // different root type fails here with ClassCastException rather than with the missing-view
      // message.
      return new DialogPopupSaleBackHintBinding((RelativeLayout) rootView, ivConfirm, tvClose,
          tvSaleDiscountPrice, tvSaleDownTime, tvSaleInitialPrice, tvSaleName, tvSalePrice,
          tvSaleTimeHour, tvSaleTimeMillisecond, tvSaleTimeMinute, tvSaleTimeSecond, tvSaleUnit);
    }
    // getResourceName turns the numeric id held in id into its package:type/entry name, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
