/*
 * Binds the convert-failed hint layout: a RelativeLayout root, a close ImageView and a hint
 * TextView. It keeps the same view IDs and field shape as LayoutConvertHintViewBinding but
 * inflates its own layout resource. inflate leads into bind, which looks up the two children in
 * order and throws a NullPointerException naming the first absent ID. rlSyncHintRoot is the root
 * itself.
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

public final class LayoutConvertFailedHintViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConvertClose;

  @NonNull
  public final RelativeLayout rlSyncHintRoot;

  @NonNull
  public final TextView tvConvertHintStr;

  private LayoutConvertFailedHintViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivConvertClose, @NonNull RelativeLayout rlSyncHintRoot,
      @NonNull TextView tvConvertHintStr) {
    this.rootView = rootView;
    this.ivConvertClose = ivConvertClose;
    this.rlSyncHintRoot = rlSyncHintRoot;
    this.tvConvertHintStr = tvConvertHintStr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConvertFailedHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConvertFailedHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attaching happens below, and
    // with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_convert_failed_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConvertFailedHintViewBinding bind(@NonNull View rootView) {
    int id;
    // iv_convert_close is checked before tv_convert_hint_str, so when both are missing the message
    // names iv_convert_close.
    missingId: {
      ImageView ivConvertClose = rootView.findViewById(R.id.iv_convert_close);
      if (ivConvertClose == null) {
        id = R.id.iv_convert_close;
        break missingId;
      }

      // This field is the root cast to RelativeLayout, not a found child, so it adds no lookup
      // that could fail.
      RelativeLayout rlSyncHintRoot = (RelativeLayout) rootView;

      TextView tvConvertHintStr = rootView.findViewById(R.id.tv_convert_hint_str);
      if (tvConvertHintStr == null) {
        id = R.id.tv_convert_hint_str;
        break missingId;
      }

      return new LayoutConvertFailedHintViewBinding((RelativeLayout) rootView, ivConvertClose,
          rlSyncHintRoot, tvConvertHintStr);
    }
    // Only a break reaches this line, with id set to the absent view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
