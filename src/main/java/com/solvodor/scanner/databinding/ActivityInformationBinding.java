/*
 * Binds the activity_information layout, exposing its root LinearLayout and sixteen children: a
 * CircleImageView, an ImageView, six RelativeLayouts, a TitleBarView and seven TextViews. inflate
 * builds the tree and hands it to bind. bind searches for each child in the constructor's
 * parameter order and stops at the first missing one with an exception naming it. A returned
 * instance therefore has every field non-null.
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
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the iv_avatar entry in the layout must
   * be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final RelativeLayout layoutMobile;

  @NonNull
  public final RelativeLayout layoutNickname;

  @NonNull
  public final RelativeLayout layoutQq;

  @NonNull
  public final RelativeLayout layoutSign;

  @NonNull
  public final RelativeLayout layoutWx;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvWx;

  /**
   * Private: instances come only from bind, which has already verified all sixteen children, so
   * the constructor stores them without checks.
   */
  private ActivityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivRight,
      @NonNull RelativeLayout layoutAvatar, @NonNull RelativeLayout layoutMobile,
      @NonNull RelativeLayout layoutNickname, @NonNull RelativeLayout layoutQq,
      @NonNull RelativeLayout layoutSign, @NonNull RelativeLayout layoutWx,
      @NonNull TitleBarView titleBar, @NonNull TextView tvLogOff, @NonNull TextView tvLogout,
      @NonNull TextView tvMobile, @NonNull TextView tvNickName, @NonNull TextView tvQq,
      @NonNull TextView tvSign, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRight = ivRight;
    this.layoutAvatar = layoutAvatar;
    this.layoutMobile = layoutMobile;
    this.layoutNickname = layoutNickname;
    this.layoutQq = layoutQq;
    this.layoutSign = layoutSign;
    this.layoutWx = layoutWx;
    this.titleBar = titleBar;
    this.tvLogOff = tvLogOff;
    this.tvLogout = tvLogout;
    this.tvMobile = tvMobile;
    this.tvNickName = tvNickName;
    this.tvQq = tvQq;
    this.tvSign = tvSign;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the sixteen lookups, so after a break it holds the failing
    // one; e.g. with every view up to layout_sign present but layout_wx absent, the exception
    // names layout_wx and title_bar onwards are skipped.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      RelativeLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      RelativeLayout layoutMobile = rootView.findViewById(id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.layout_nickname;
      RelativeLayout layoutNickname = rootView.findViewById(id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = R.id.layout_qq;
      RelativeLayout layoutQq = rootView.findViewById(id);
      if (layoutQq == null) {
        break missingId;
      }

      id = R.id.layout_sign;
      RelativeLayout layoutSign = rootView.findViewById(id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.layout_wx;
      RelativeLayout layoutWx = rootView.findViewById(id);
      if (layoutWx == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // tv_logOff and tv_logout are separate IDs, and each is required on its own.
      id = R.id.tv_logOff;
      TextView tvLogOff = rootView.findViewById(id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // two RelativeLayouts or two TextViews, would still compile but bind fields to the wrong
      // views. The root must also be a LinearLayout for the cast to succeed.
      return new ActivityInformationBinding((LinearLayout) rootView, ivAvatar, ivRight, layoutAvatar,
          layoutMobile, layoutNickname, layoutQq, layoutSign, layoutWx, titleBar, tvLogOff,
          tvLogout, tvMobile, tvNickName, tvQq, tvSign, tvWx);
    }
    // Reached only through a break; getResourceName converts the stored int ID into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
