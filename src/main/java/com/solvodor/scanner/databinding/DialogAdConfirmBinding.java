/*
 * Holds typed references to the dialog_ad_confirm layout's views under a RelativeLayout root:
 * cancel, confirm, describe and title text views, a LinearLayout content area and a FrameLayout.
 * Callers get an instance only through inflate or bind, since the constructor is private. bind
 * checks the six ids in declaration order and builds the holder only when all are present. The
 * first absent one ends the search and is reported by resource name in a NullPointerException.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogAdConfirmBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout, which is what bind casts the
   * incoming view to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView describe;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogAdConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView describe, @NonNull LinearLayout layoutContent,
      @NonNull FrameLayout mFrameLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.describe = describe;
    this.layoutContent = layoutContent;
    this.mFrameLayout = mFrameLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the result's root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ad_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If several views are absent, only the first in order is reported; for example, with describe
    // and tv_title both missing, the message names describe.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = rootView.findViewById(id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null.
      return new DialogAdConfirmBinding((RelativeLayout) rootView, cancel, confirm, describe,
          layoutContent, mFrameLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
