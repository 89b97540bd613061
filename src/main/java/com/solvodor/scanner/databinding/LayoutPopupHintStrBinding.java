/*
 * Binds a LinearLayout-rooted popup layout with four TextViews: cancel, confirm, describe and
 * title. LayoutPopupIconHintBinding uses the same first three IDs. Both inflate overloads end in
 * bind. bind finds the four views in order and throws a NullPointerException with the first
 * missing ID's resource name. A binding therefore always carries four non-null text views.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class LayoutPopupHintStrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView title;

  private LayoutPopupHintStrBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView describe, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.describe = describe;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupHintStrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupHintStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_popup_hint_str, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupHintStrBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the report: a layout missing both confirm and title is reported as missing
    // confirm.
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

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // Built only after all four views are found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutPopupHintStrBinding((LinearLayout) rootView, cancel, confirm, describe,
          title);
    }
    // Only a break reaches here, so id names the one absent view that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
