/*
 * Holds typed references to the dialog_app_out layout's six child views under a RelativeLayout
 * root: cancel, confirm, describe and title text views, a LinearLayout content area and a
 * FrameLayout. It exposes the same fields in the same order as DialogAdConfirmBinding but inflates
 * dialog_app_out. bind walks the six ids in turn and returns a filled holder only if none is
 * absent. The first absent id ends the walk and is named in a NullPointerException.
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

public final class DialogAppOutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout, the type bind casts the root view to.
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

  private DialogAppOutBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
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
  public static DialogAppOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the root itself, which bind needs; attaching follows
    // separately.
    View root = inflater.inflate(R.layout.dialog_app_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppOutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters only for the error: with cancel missing, id holds R.id.cancel and no later
    // lookup runs.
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

      return new DialogAppOutBinding((RelativeLayout) rootView, cancel, confirm, describe,
          layoutContent, mFrameLayout, tvTitle);
    }
    // Resolves the stored id to its resource name for the message; bind throws rather than
    // returning null, so callers never hold a holder with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
