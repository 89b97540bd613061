/*
 * Wraps the activity_vip_apply layout, exposing nineteen child views as typed final fields, along
 * with a RelativeLayout root. These include four RecyclerViews, a banner with its circle
 * indicator, two coupon views and several price and protocol texts. inflate builds the tree and
 * passes its root to bind. bind finds every view by id in a fixed order and throws a
 * NullPointerException naming the first one missing. Only when all nineteen are found does it cast
 * the root to RelativeLayout and call the private constructor.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.VipCouponView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class ActivityVipApplyBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other bindings here it is a RelativeLayout, so a layout whose
   * root is another type fails at the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under cb_member_protocol. Like every field below, it is required: bind refuses to
   * build the binding without it.
   */
  @NonNull
  public final CheckBox cbMemberProtocol;

  @NonNull
  public final LinearLayout llMemberProtocol;

  @NonNull
  public final LinearLayout llSaleBottomRoot;

  /**
   * One of four RecyclerView fields, each found under its own id: mPayWayList,
   * mRecyclerView_buy_des, mRecyclerView_feedback and mVipStoreList. A missing one is reported by
   * that id.
   */
  @NonNull
  public final RecyclerView mPayWayList;

  @NonNull
  public final RecyclerView mRecyclerViewBuyDes;

  @NonNull
  public final RecyclerView mRecyclerViewFeedback;

  @NonNull
  public final RecyclerView mVipStoreList;

  /**
   * A RelativeLayout found by the id rl_bottom_root, separate from the root object returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlBottomRoot;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvMemberProtocol;

  @NonNull
  public final TextView tvSaleBottomBuyPrice;

  @NonNull
  public final TextView tvSaleBottomOldPrice;

  @NonNull
  public final TextView tvSaleBottomPay;

  @NonNull
  public final TextView tvSaleBottomPrice;

  /**
   * Banner and CircleIndicator come from the banner library imported above. Both are looked up
   * like the platform views and are equally required.
   */
  @NonNull
  public final Banner viewBanner;

  @NonNull
  public final CircleIndicator viewIndicator;

  /**
   * Found under view_vip_coupon. viewVipCoupon9 below has the same type but its own id,
   * view_vip_coupon_9, so the two are distinct views.
   */
  @NonNull
  public final VipCouponView viewVipCoupon;

  @NonNull
  public final VipCouponView viewVipCoupon9;

  /**
   * Private, so every instance holds twenty non-null views that bind has already checked.
   */
  private ActivityVipApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbMemberProtocol, @NonNull LinearLayout llMemberProtocol,
      @NonNull LinearLayout llSaleBottomRoot, @NonNull RecyclerView mPayWayList,
      @NonNull RecyclerView mRecyclerViewBuyDes, @NonNull RecyclerView mRecyclerViewFeedback,
      @NonNull RecyclerView mVipStoreList, @NonNull RelativeLayout rlBottomRoot,
      @NonNull TitleBarView titleBar, @NonNull TextView tvBuy, @NonNull TextView tvMemberProtocol,
      @NonNull TextView tvSaleBottomBuyPrice, @NonNull TextView tvSaleBottomOldPrice,
      @NonNull TextView tvSaleBottomPay, @NonNull TextView tvSaleBottomPrice,
      @NonNull Banner viewBanner, @NonNull CircleIndicator viewIndicator,
      @NonNull VipCouponView viewVipCoupon, @NonNull VipCouponView viewVipCoupon9) {
    this.rootView = rootView;
    this.cbMemberProtocol = cbMemberProtocol;
    this.llMemberProtocol = llMemberProtocol;
    this.llSaleBottomRoot = llSaleBottomRoot;
    this.mPayWayList = mPayWayList;
    this.mRecyclerViewBuyDes = mRecyclerViewBuyDes;
    this.mRecyclerViewFeedback = mRecyclerViewFeedback;
    this.mVipStoreList = mVipStoreList;
    this.rlBottomRoot = rlBottomRoot;
    this.titleBar = titleBar;
    this.tvBuy = tvBuy;
    this.tvMemberProtocol = tvMemberProtocol;
    this.tvSaleBottomBuyPrice = tvSaleBottomBuyPrice;
    this.tvSaleBottomOldPrice = tvSaleBottomOldPrice;
    this.tvSaleBottomPay = tvSaleBottomPay;
    this.tvSaleBottomPrice = tvSaleBottomPrice;
    this.viewBanner = viewBanner;
    this.viewIndicator = viewIndicator;
    this.viewVipCoupon = viewVipCoupon;
    this.viewVipCoupon9 = viewVipCoupon9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters, then attaches through addView when
    // asked. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The nineteen lookups share one exit. Each failed lookup breaks with id set to its own id,
    // and the later lookups are skipped. For instance, if cb_member_protocol is present but
    // mPayWayList is absent, the message names mPayWayList and nothing after it is searched.
    missingId: {
      id = R.id.cb_member_protocol;
      CheckBox cbMemberProtocol = rootView.findViewById(id);
      if (cbMemberProtocol == null) {
        break missingId;
      }

      id = R.id.ll_member_protocol;
      LinearLayout llMemberProtocol = rootView.findViewById(id);
      if (llMemberProtocol == null) {
        break missingId;
      }

      id = R.id.ll_sale_bottom_root;
      LinearLayout llSaleBottomRoot = rootView.findViewById(id);
      if (llSaleBottomRoot == null) {
        break missingId;
      }

      id = R.id.mPayWayList;
      // The assignment casts the found view to RecyclerView, so an id attached to a view of
      // another class raises ClassCastException rather than the missing-view exception.
      RecyclerView mPayWayList = rootView.findViewById(id);
      if (mPayWayList == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_buy_des;
      RecyclerView mRecyclerViewBuyDes = rootView.findViewById(id);
      if (mRecyclerViewBuyDes == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_feedback;
      RecyclerView mRecyclerViewFeedback = rootView.findViewById(id);
      if (mRecyclerViewFeedback == null) {
        break missingId;
      }

      id = R.id.mVipStoreList;
      RecyclerView mVipStoreList = rootView.findViewById(id);
      if (mVipStoreList == null) {
        break missingId;
      }

      id = R.id.rl_bottom_root;
      RelativeLayout rlBottomRoot = rootView.findViewById(id);
      if (rlBottomRoot == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_member_protocol;
      TextView tvMemberProtocol = rootView.findViewById(id);
      if (tvMemberProtocol == null) {
        break missingId;
      }

      id = R.id.tv_sale_bottom_buy_price;
      TextView tvSaleBottomBuyPrice = rootView.findViewById(id);
      if (tvSaleBottomBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_bottom_old_price;
      TextView tvSaleBottomOldPrice = rootView.findViewById(id);
      if (tvSaleBottomOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_bottom_pay;
      TextView tvSaleBottomPay = rootView.findViewById(id);
      if (tvSaleBottomPay == null) {
        break missingId;
      }

      id = R.id.tv_sale_bottom_price;
      TextView tvSaleBottomPrice = rootView.findViewById(id);
      if (tvSaleBottomPrice == null) {
        break missingId;
      }

      id = R.id.view_banner;
      Banner viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      CircleIndicator viewIndicator = rootView.findViewById(id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.view_vip_coupon;
      VipCouponView viewVipCoupon = rootView.findViewById(id);
      if (viewVipCoupon == null) {
        break missingId;
      }

      id = R.id.view_vip_coupon_9;
      VipCouponView viewVipCoupon9 = rootView.findViewById(id);
      if (viewVipCoupon9 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed.
      return new ActivityVipApplyBinding((RelativeLayout) rootView, cbMemberProtocol,
          llMemberProtocol, llSaleBottomRoot, mPayWayList, mRecyclerViewBuyDes, mRecyclerViewFeedback,
          mVipStoreList, rlBottomRoot, titleBar, tvBuy, tvMemberProtocol, tvSaleBottomBuyPrice,
          tvSaleBottomOldPrice, tvSaleBottomPay, tvSaleBottomPrice, viewBanner, viewIndicator,
          viewVipCoupon, viewVipCoupon9);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
