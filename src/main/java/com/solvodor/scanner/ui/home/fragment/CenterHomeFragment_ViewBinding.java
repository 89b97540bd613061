/*
 * Looks up the views of a CenterHomeFragment layout inside a given root view, stores them in the
 * fragment's fields, and wires four of them to the fragment's onViewClicked. The constructor does
 * every lookup in one pass and throws if a required id is absent or has the wrong type. unbind
 * reverses that work by nulling each field and detaching each listener. unbind may run only once
 * per binding, because it clears target and refuses a second call.
 */
package com.solvodor.scanner.ui.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CenterHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  private CenterHomeFragment target;

  /**
   * Raw view kept only so unbind can remove the click listener installed on it; the three view
   * fields below serve the same purpose for the other clickable views.
   */
  private View rlStartVipView;

  private View layoutInfoView;

  private View btnVipStateView;

  private View layoutVipView;

  /**
   * source must be the inflated layout root holding every id used here. Each findRequiredView call
   * throws with an error whose message carries the quoted field text, so one missing view aborts
   * the whole binding.
   */
  public CenterHomeFragment_ViewBinding(CenterHomeFragment target, View source) {
    this.target = target;

    // One holder reused for each clickable view, so the same object can be cast into the field,
    // remembered for unbind and given a listener.
    View view;
    // mIvLine is stored as a plain View, so no type check is made for it.
    target.mIvLine = Utils.findRequiredView(source, R.id.iv_line, "field 'mIvLine'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvUserVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_vip_status, "field 'mTvUserVipStatus'", TextView.class);
    target.mPbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'mPbBar'", ProgressBar.class);
    target.mTvUsedSpace = Utils.findRequiredViewAsType(source, R.id.tv_used_space, "field 'mTvUsedSpace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_vip, "field 'mRlStartVip' and method 'onViewClicked'");
    // castView checks the view already found against RelativeLayout and throws if the layout
    // declares a different class.
    target.mRlStartVip = Utils.castView(view, R.id.rl_start_vip, "field 'mRlStartVip'", RelativeLayout.class);
    rlStartVipView = view;
    // The debouncing listener filters rapid repeated taps before forwarding them. The fragment
    // receives the tapped view and has to tell the four sources apart by its id, since all of them
    // call the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info, "field 'mLayoutInfo' and method 'onViewClicked'");
    target.mLayoutInfo = Utils.castView(view, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
    layoutInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlVipRoot = Utils.findRequiredViewAsType(source, R.id.ll_vip_root, "field 'mLlVipRoot'", LinearLayout.class);
    target.mIvAddUsedSpace = Utils.findRequiredViewAsType(source, R.id.iv_add_used_space, "field 'mIvAddUsedSpace'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_vip_state, "field 'mBtnVipState' and method 'onViewClicked'");
    target.mBtnVipState = Utils.castView(view, R.id.btn_vip_state, "field 'mBtnVipState'", Button.class);
    btnVipStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vip, "field 'mLayoutVip' and method 'onViewClicked'");
    target.mLayoutVip = Utils.castView(view, R.id.layout_vip, "field 'mLayoutVip'", RelativeLayout.class);
    layoutVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups carry no listener, so unbind only has to null their fields.
    target.mRlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRlList'", RecyclerView.class);
    target.mRecommendList = Utils.findRequiredViewAsType(source, R.id.recommend_list, "field 'mRecommendList'", RecyclerView.class);
    target.mLayoutRecommend = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'mLayoutRecommend'", LinearLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mRlvCoupon8List = Utils.findRequiredViewAsType(source, R.id.rlv_coupon_8_list, "field 'mRlvCoupon8List'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind call hit the
    // exception below instead of clearing twice.
    CenterHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without holding
    // on to it.
    target.mIvLine = null;
    target.mTitleBar = null;
    target.mIvAvatar = null;
    target.mTvUsername = null;
    target.mTvUserVipStatus = null;
    target.mPbBar = null;
    target.mTvUsedSpace = null;
    target.mRlStartVip = null;
    target.mLayoutInfo = null;
    target.mLlVipRoot = null;
    target.mIvAddUsedSpace = null;
    target.mBtnVipState = null;
    target.mLayoutVip = null;
    target.mRlList = null;
    target.mRecommendList = null;
    target.mLayoutRecommend = null;
    target.mFrameLayout = null;
    target.mRlvCoupon8List = null;

    // Each listener is an inner object that refers to target, so detaching it stops the views from
    // pointing back to the fragment after unbind.
    rlStartVipView.setOnClickListener(null);
    rlStartVipView = null;
    layoutInfoView.setOnClickListener(null);
    layoutInfoView = null;
    btnVipStateView.setOnClickListener(null);
    btnVipStateView = null;
    layoutVipView.setOnClickListener(null);
    layoutVipView = null;
  }
}
