/*
 * Binds a layout whose root is a single TextView, exposing that root both through getRoot and as
 * tvTitle. No child lookup takes place, so the only failures bind can raise are a null root and a
 * root that is not a TextView.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class LayoutCenterScrollBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private LayoutCenterScrollBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_center_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterScrollBinding bind(@NonNull View rootView) {
    // Because the title is the root itself, a null root is the only missing-view case left to
    // report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both this field and rootView refer to the same TextView object.
    TextView tvTitle = (TextView) rootView;

    return new LayoutCenterScrollBinding((TextView) rootView, tvTitle);
  }
}
