/*
 * Binds the share-rename popup layout: a LinearLayout root with a title TextView, an EditText for
 * the new name, cancel and confirm TextViews, and two RelativeLayouts, rlCancel and rlConfirm.
 * inflate produces the root and passes it to bind. bind resolves all six children in a fixed order
 * and returns a binding, or throws naming the first missing ID.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class LayoutXpopupShareRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etNewName;

  /**
   * rlCancel and btnCancel come from different IDs, so they are separate views.
   */
  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final TextView tvTitle;

  private LayoutXpopupShareRenameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull EditText etNewName,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etNewName = etNewName;
    this.rlCancel = rlCancel;
    this.rlConfirm = rlConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXpopupShareRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXpopupShareRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView below attaches only when attachToParent is true, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_xpopup_share_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXpopupShareRenameBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order btn_cancel, btn_confirm, et_new_name, rl_cancel, rl_confirm,
    // tv_title, and each sets id first. For example, with rl_cancel and tv_title missing, the
    // break comes at rl_cancel and the error names it.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_new_name;
      // The assignment casts whatever view carries et_new_name to EditText. A view of another type
      // there throws ClassCastException rather than the missing-view error.
      EditText etNewName = rootView.findViewById(id);
      if (etNewName == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_confirm;
      RelativeLayout rlConfirm = rootView.findViewById(id);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutXpopupShareRenameBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etNewName, rlCancel, rlConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
