/*
 * Holds typed references to the dialog_app_update layout's views under a RelativeLayout root: a
 * close image, a ProgressBar, and six text views named agree, cancel, des, number, service load
 * and title. Either inflate overload parses the layout and passes the root to bind, which looks up
 * all eight ids in a fixed order. The holder is built only when every lookup succeeds. Otherwise a
 * NullPointerException names the first missing resource and no holder is made for that root.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound as ProgressBar, so the view with id mProgressBar must be a ProgressBar or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvServiceLoad;

  @NonNull
  public final TextView tvTitle;

  private DialogAppUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ProgressBar mProgressBar, @NonNull TextView tvAgree, @NonNull TextView tvCancel,
      @NonNull TextView tvDes, @NonNull TextView tvNumber, @NonNull TextView tvServiceLoad,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mProgressBar = mProgressBar;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvDes = tvDes;
    this.tvNumber = tvNumber;
    this.tvServiceLoad = tvServiceLoad;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null, this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight checks run in order from iv_close to tv_title; for example, if only tv_number is
    // absent, five views are found, id becomes R.id.tv_number and the break skips the last two
    // lookups.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_service_load;
      TextView tvServiceLoad = rootView.findViewById(id);
      if (tvServiceLoad == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight references are non-null here, matching the @NonNull fields.
      return new DialogAppUpdateBinding((RelativeLayout) rootView, ivClose, mProgressBar, tvAgree,
          tvCancel, tvDes, tvNumber, tvServiceLoad, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
