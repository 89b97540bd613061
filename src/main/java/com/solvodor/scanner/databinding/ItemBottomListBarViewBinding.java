/*
 * Binds the item_bottom_list_bar_view layout, a RelativeLayout root holding two ImageViews and two
 * TextViews. The root is also exposed as rlRoot. The inflate overloads create the view and send it
 * to bind. bind finds the four children in a fixed order, takes rlRoot from the root itself, and
 * hands everything to the private constructor. The first child that cannot be found ends the
 * lookup with a NullPointerException that names its ID.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

/**
 * Each field is final and set once in the constructor, so the object describes the view tree it
 * was bound to and cannot be pointed at another tree.
 */
public final class ItemBottomListBarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottomIcon;

  @NonNull
  public final ImageView ivBottomVip;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvBottomStr;

  @NonNull
  public final TextView tvVipTipNum;

  private ItemBottomListBarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBottomIcon, @NonNull ImageView ivBottomVip,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvBottomStr,
      @NonNull TextView tvVipTipNum) {
    this.rootView = rootView;
    this.ivBottomIcon = ivBottomIcon;
    this.ivBottomVip = ivBottomVip;
    this.rlRoot = rlRoot;
    this.tvBottomStr = tvBottomStr;
    this.tvVipTipNum = tvVipTipNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomListBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomListBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off lets the parent supply layout params. The optional addView
    // then attaches the view, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bottom_list_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomListBarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting. If both iv_bottom_vip and tv_vip_tip_num were missing,
      // only iv_bottom_vip would be named, because the first failed check breaks out at once.
      id = R.id.iv_bottom_icon;
      ImageView ivBottomIcon = (ImageView) rootView.findViewById(id);
      if (ivBottomIcon == null) {
        break missingId;
      }

      id = R.id.iv_bottom_vip;
      ImageView ivBottomVip = (ImageView) rootView.findViewById(id);
      if (ivBottomVip == null) {
        break missingId;
      }

      // rlRoot is not looked up by ID. It is the root cast to RelativeLayout, so it is the same
      // object that getRoot returns.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_bottom_str;
      TextView tvBottomStr = (TextView) rootView.findViewById(id);
      if (tvBottomStr == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip_num;
      TextView tvVipTipNum = (TextView) rootView.findViewById(id);
      if (tvVipTipNum == null) {
        break missingId;
      }

      return new ItemBottomListBarViewBinding((RelativeLayout) rootView, ivBottomIcon, ivBottomVip,
          rlRoot, tvBottomStr, tvVipTipNum);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable without the R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
