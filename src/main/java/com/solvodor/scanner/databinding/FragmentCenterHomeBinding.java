/*
 * Binds the fragment_center_home layout: bind resolves eighteen required views under a
 * LinearLayout root, among them three RecyclerViews, three TextViews, a ProgressBar, a
 * CircleImageView and a TitleBarView, and keeps each in a public final field. The inflate
 * overloads build the tree from the layout resource and delegate to bind, so both paths apply the
 * same checks. The first id not found aborts binding with a NullPointerException naming that id;
 * otherwise every field holds a non-null view for the life of the object.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCenterHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVipState;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivAddUsedSpace;

  /**
   * The lookup assigns the found view to the library type CircleImageView, so a plain ImageView
   * under iv_avatar would fail with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Typed as plain View, so the iv_line id can sit on any kind of view and still bind.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final RelativeLayout layoutVip;

  @NonNull
  public final LinearLayout llVipRoot;

  @NonNull
  public final ProgressBar pbBar;

  /**
   * recommendList, rlList and rlvCoupon8List are all RecyclerViews, so only constructor order
   * keeps them apart.
   */
  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final RelativeLayout rlStartVip;

  @NonNull
  public final RecyclerView rlvCoupon8List;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvUsedSpace;

  @NonNull
  public final TextView tvUserVipStatus;

  @NonNull
  public final TextView tvUsername;

  /**
   * Parameter order must match the new call at the end of bind; same-typed neighbours such as the
   * three RecyclerViews would compile if swapped yet bind the wrong views.
   */
  private FragmentCenterHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnVipState,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivAddUsedSpace,
      @NonNull CircleImageView ivAvatar, @NonNull View ivLine, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout layoutRecommend, @NonNull RelativeLayout layoutVip,
      @NonNull LinearLayout llVipRoot, @NonNull ProgressBar pbBar,
      @NonNull RecyclerView recommendList, @NonNull RecyclerView rlList,
      @NonNull RelativeLayout rlStartVip, @NonNull RecyclerView rlvCoupon8List,
      @NonNull TitleBarView titleBar, @NonNull TextView tvUsedSpace,
      @NonNull TextView tvUserVipStatus, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnVipState = btnVipState;
    this.frameLayout = frameLayout;
    this.ivAddUsedSpace = ivAddUsedSpace;
    this.ivAvatar = ivAvatar;
    this.ivLine = ivLine;
    this.layoutInfo = layoutInfo;
    this.layoutRecommend = layoutRecommend;
    this.layoutVip = layoutVip;
    this.llVipRoot = llVipRoot;
    this.pbBar = pbBar;
    this.recommendList = recommendList;
    this.rlList = rlList;
    this.rlStartVip = rlStartVip;
    this.rlvCoupon8List = rlvCoupon8List;
    this.titleBar = titleBar;
    this.tvUsedSpace = tvUsedSpace;
    this.tvUserVipStatus = tvUserVipStatus;
    this.tvUsername = tvUsername;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams from the root's XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind casts;
    // attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_center_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup is a findViewById over the root and its descendants; a failure breaks out with
    // id left at that view, so an error names only the first missing view in this sequence and the
    // later lookups do not run.
    missingId: {
      id = R.id.btn_vip_state;
      Button btnVipState = rootView.findViewById(id);
      if (btnVipState == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_used_space;
      ImageView ivAddUsedSpace = rootView.findViewById(id);
      if (ivAddUsedSpace == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_line;
      View ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      LinearLayout layoutRecommend = rootView.findViewById(id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      RelativeLayout layoutVip = rootView.findViewById(id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_root;
      LinearLayout llVipRoot = rootView.findViewById(id);
      if (llVipRoot == null) {
        break missingId;
      }

      id = R.id.pb_bar;
      ProgressBar pbBar = rootView.findViewById(id);
      if (pbBar == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = rootView.findViewById(id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rl_start_vip;
      RelativeLayout rlStartVip = rootView.findViewById(id);
      if (rlStartVip == null) {
        break missingId;
      }

      id = R.id.rlv_coupon_8_list;
      RecyclerView rlvCoupon8List = rootView.findViewById(id);
      if (rlvCoupon8List == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_used_space;
      TextView tvUsedSpace = rootView.findViewById(id);
      if (tvUsedSpace == null) {
        break missingId;
      }

      id = R.id.tv_user_vip_status;
      TextView tvUserVipStatus = rootView.findViewById(id);
      if (tvUserVipStatus == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Only reached once all eighteen views were found; the cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentCenterHomeBinding((LinearLayout) rootView, btnVipState, frameLayout,
          ivAddUsedSpace, ivAvatar, ivLine, layoutInfo, layoutRecommend, layoutVip, llVipRoot,
          pbBar, recommendList, rlList, rlStartVip, rlvCoupon8List, titleBar, tvUsedSpace,
          tvUserVipStatus, tvUsername);
    }
    // getResourceName converts the int id back to its resource name for the message; for example,
    // a missing tv_username yields a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
