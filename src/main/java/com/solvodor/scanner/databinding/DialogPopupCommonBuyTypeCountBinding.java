/*
 * Binds the fourteen child views of the dialog_popup_common_buy_type_count layout to typed final
 * fields, so callers can reach them without looking each one up. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up every required id in a fixed order. It either
 * returns an instance holding all the views or throws, naming the first id it could not find. The
 * root must be a LinearLayout because bind casts it. An instance holds nothing beyond these
 * references, which the private constructor sets once.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogPopupCommonBuyTypeCountBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, while the child views are public fields that callers
   * read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivAddCount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSubCount;

  @NonNull
  public final LinearLayout llCountTitle;

  @NonNull
  public final LinearLayout llVipTitle;

  @NonNull
  public final RecyclerView rlPayList;

  @NonNull
  public final RecyclerView rlStoreList;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvMonthCount;

  @NonNull
  public final TextView tvPayCount;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so an instance is only ever built by bind after all fourteen lookups have returned a
   * non-null view.
   */
  private DialogPopupCommonBuyTypeCountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivAddCount, @NonNull ImageView ivClose,
      @NonNull ImageView ivSubCount, @NonNull LinearLayout llCountTitle,
      @NonNull LinearLayout llVipTitle, @NonNull RecyclerView rlPayList,
      @NonNull RecyclerView rlStoreList, @NonNull TextView tvAllCount, @NonNull TextView tvCount,
      @NonNull TextView tvCountTitle, @NonNull TextView tvMonthCount, @NonNull TextView tvPayCount,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivAddCount = ivAddCount;
    this.ivClose = ivClose;
    this.ivSubCount = ivSubCount;
    this.llCountTitle = llCountTitle;
    this.llVipTitle = llVipTitle;
    this.rlPayList = rlPayList;
    this.rlStoreList = rlStoreList;
    this.tvAllCount = tvAllCount;
    this.tvCount = tvCount;
    this.tvCountTitle = tvCountTitle;
    this.tvMonthCount = tvMonthCount;
    this.tvPayCount = tvPayCount;
    this.tvPrice = tvPrice;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupCommonBuyTypeCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupCommonBuyTypeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching, so the parent only supplies layout
    // params and the returned view is this layout's own root rather than the parent; the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.dialog_popup_common_buy_type_count, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument overload passes
      // false, so it never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere; findViewById on rootView searches rootView itself and
   * all of its descendants.
   */
  @NonNull
  public static DialogPopupCommonBuyTypeCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if iv_close is absent, the btn_confirm and iv_add_count lookups succeed, and the
    // exception names iv_close; any later missing ids go unreported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_add_count;
      ImageView ivAddCount = rootView.findViewById(id);
      if (ivAddCount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sub_count;
      ImageView ivSubCount = rootView.findViewById(id);
      if (ivSubCount == null) {
        break missingId;
      }

      id = R.id.ll_count_title;
      LinearLayout llCountTitle = rootView.findViewById(id);
      if (llCountTitle == null) {
        break missingId;
      }

      id = R.id.ll_vip_title;
      LinearLayout llVipTitle = rootView.findViewById(id);
      if (llVipTitle == null) {
        break missingId;
      }

      id = R.id.rl_pay_list;
      RecyclerView rlPayList = rootView.findViewById(id);
      if (rlPayList == null) {
        break missingId;
      }

      id = R.id.rl_store_list;
      RecyclerView rlStoreList = rootView.findViewById(id);
      if (rlStoreList == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = rootView.findViewById(id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_title;
      TextView tvCountTitle = rootView.findViewById(id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_count;
      TextView tvMonthCount = rootView.findViewById(id);
      if (tvMonthCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_count;
      TextView tvPayCount = rootView.findViewById(id);
      if (tvPayCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new DialogPopupCommonBuyTypeCountBinding((LinearLayout) rootView, btnConfirm,
          ivAddCount, ivClose, ivSubCount, llCountTitle, llVipTitle, rlPayList, rlStoreList,
          tvAllCount, tvCount, tvCountTitle, tvMonthCount, tvPayCount, tvPrice);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // names the view the layout lacks rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
