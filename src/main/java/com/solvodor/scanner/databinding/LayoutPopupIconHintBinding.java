/*
 * Binds a LinearLayout-rooted popup layout: three TextViews (cancel, confirm, describe) and an
 * ImageView, iv_icon. The three text IDs match those in LayoutPopupHintStrBinding; iv_icon
 * replaces the title. Inflating leads into bind, which finds the four views in order. It throws a
 * NullPointerException naming the first missing ID, so a built binding has no null field.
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

public final class LayoutPopupIconHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView describe;

  @NonNull
  public final ImageView ivIcon;

  private LayoutPopupIconHintBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView describe, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.describe = describe;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupIconHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupIconHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater does not attach the view, while still using the parent for layout
    // params; the addView below attaches it, and fails with a null parent.
    View root = inflater.inflate(R.layout.layout_popup_icon_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupIconHintBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores the missing ID and breaks out, so iv_icon is looked up only if all three
    // text views exist.
    missingId: {
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        id = R.id.cancel;
        break missingId;
      }

      TextView confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        id = R.id.confirm;
        break missingId;
      }

      TextView describe = rootView.findViewById(R.id.describe);
      if (describe == null) {
        id = R.id.describe;
        break missingId;
      }

      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded.
      return new LayoutPopupIconHintBinding((LinearLayout) rootView, cancel, confirm, describe,
          ivIcon);
    }
    // Turns the stored ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
