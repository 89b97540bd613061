/*
 * Binds the dialog_conversion_complete layout to two image views and two text views held in final
 * fields. Either inflate overload creates the tree and passes it to bind, which looks up iv_close,
 * iv_format, tv_open and tv_share in order. A complete set yields the binding, while the first
 * missing ID ends the search and triggers an exception naming it.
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

public final class DialogConversionCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFormat;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvShare;

  private DialogConversionCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivFormat, @NonNull TextView tvOpen,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFormat = ivFormat;
    this.tvOpen = tvOpen;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConversionCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConversionCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only shapes layout params;
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.dialog_conversion_complete, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConversionCompleteBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_format;
      ImageView ivFormat = rootView.findViewById(id);
      if (ivFormat == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      return new DialogConversionCompleteBinding((RelativeLayout) rootView, ivClose, ivFormat,
          tvOpen, tvShare);
    }
    // Turns the numeric ID into its resource name for the message; for example, with iv_close
    // present but iv_format absent, id holds R.id.iv_format and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
