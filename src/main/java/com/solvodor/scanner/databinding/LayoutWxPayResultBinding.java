/*
 * Binds the pay-result layout, a LinearLayout root holding a finish TextView and a result
 * TextView. inflate passes the inflated root to bind, which finds both by ID or throws.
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

public final class LayoutWxPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPayFinish;

  @NonNull
  public final TextView tvPayResult;

  private LayoutWxPayResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPayFinish,
      @NonNull TextView tvPayResult) {
    this.rootView = rootView;
    this.tvPayFinish = tvPayFinish;
    this.tvPayResult = tvPayResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWxPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWxPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wx_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWxPayResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_pay_finish is checked before tv_pay_result, so when both are missing the message names
      // tv_pay_finish.
      id = R.id.tv_pay_finish;
      TextView tvPayFinish = rootView.findViewById(id);
      if (tvPayFinish == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView tvPayResult = rootView.findViewById(id);
      if (tvPayResult == null) {
        break missingId;
      }

      // Casting here means a root of another type fails with ClassCastException only after both
      // children were found.
      return new LayoutWxPayResultBinding((LinearLayout) rootView, tvPayFinish, tvPayResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name, so the log shows which ID the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
