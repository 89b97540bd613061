/*
 * Binds the third-cooperate layout, a LinearLayout root with an icon ImageView and a time
 * TextView. Both inflate paths end in bind, which resolves the two children in order and reuses
 * the root as llThirdCooperateRoot. bind throws naming the first child it cannot find.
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

public final class LayoutVipApplyThirdCooperateRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThirdCooperateIcon;

  /**
   * Alias of rootView, since bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout llThirdCooperateRoot;

  @NonNull
  public final TextView tvThirdCooperateTime;

  private LayoutVipApplyThirdCooperateRootBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThirdCooperateIcon, @NonNull LinearLayout llThirdCooperateRoot,
      @NonNull TextView tvThirdCooperateTime) {
    this.rootView = rootView;
    this.ivThirdCooperateIcon = ivThirdCooperateIcon;
    this.llThirdCooperateRoot = llThirdCooperateRoot;
    this.tvThirdCooperateTime = tvThirdCooperateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipApplyThirdCooperateRootBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipApplyThirdCooperateRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. When attaching is asked for, addView does it so that it
    // happens once, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vip_apply_third_cooperate_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipApplyThirdCooperateRootBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order. If both children were absent, the error names
    // iv_third_cooperate_icon, because that lookup breaks out first.
    missingId: {
      id = R.id.iv_third_cooperate_icon;
      ImageView ivThirdCooperateIcon = rootView.findViewById(id);
      if (ivThirdCooperateIcon == null) {
        break missingId;
      }

      LinearLayout llThirdCooperateRoot = (LinearLayout) rootView;

      id = R.id.tv_third_cooperate_time;
      TextView tvThirdCooperateTime = rootView.findViewById(id);
      if (tvThirdCooperateTime == null) {
        break missingId;
      }

      return new LayoutVipApplyThirdCooperateRootBinding((LinearLayout) rootView,
          ivThirdCooperateIcon, llThirdCooperateRoot, tvThirdCooperateTime);
    }
    // Reached only through break, so id is the ID whose findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
