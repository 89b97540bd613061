/*
 * Gives typed access to the dialog_popup_camera_splash layout: a LinearLayout root, the ImageView
 * iv_close, two RecyclerViews, the RelativeLayout rl_confirm and the TextView tv_vip_intro. Both
 * inflate methods inflate the layout and call bind, which finds the five children by ID in field
 * order and throws naming the first that is absent. The binding only holds references and sets no
 * adapters or listeners itself.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogPopupCameraSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView mPayWayList;

  @NonNull
  public final RecyclerView mVipStoreList;

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final TextView tvVipIntro;

  /**
   * mPayWayList and mVipStoreList are both RecyclerViews and are passed next to each other.
   * Swapping them here or in bind would still compile and would silently exchange the two lists.
   */
  private DialogPopupCameraSplashBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView mPayWayList,
      @NonNull RecyclerView mVipStoreList, @NonNull RelativeLayout rlConfirm,
      @NonNull TextView tvVipIntro) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mPayWayList = mPayWayList;
    this.mVipStoreList = mVipStoreList;
    this.rlConfirm = rlConfirm;
    this.tvVipIntro = tvVipIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupCameraSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupCameraSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent build the root's layout params, and
    // the attach step is left to addView below. attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.dialog_popup_camera_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupCameraSplashBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mPayWayList;
      RecyclerView mPayWayList = rootView.findViewById(id);
      if (mPayWayList == null) {
        break missingId;
      }

      id = R.id.mVipStoreList;
      RecyclerView mVipStoreList = rootView.findViewById(id);
      if (mVipStoreList == null) {
        break missingId;
      }

      id = R.id.rl_confirm;
      // The lookup result is inferred as RelativeLayout. An rl_confirm view of another class would
      // throw ClassCastException here instead of reaching the null check.
      RelativeLayout rlConfirm = rootView.findViewById(id);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.tv_vip_intro;
      TextView tvVipIntro = rootView.findViewById(id);
      if (tvVipIntro == null) {
        break missingId;
      }

      return new DialogPopupCameraSplashBinding((LinearLayout) rootView, ivClose, mPayWayList,
          mVipStoreList, rlConfirm, tvVipIntro);
    }
    // A missing view ends here, with its resource name in the message, such as
    // "com.solvodor.scanner:id/rl_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
