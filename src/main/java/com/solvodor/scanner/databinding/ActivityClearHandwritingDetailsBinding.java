/*
 * Binds the activity_clear_handwriting_details layout to a Button, a TextView, two ImageViews and
 * a TitleBarView under a LinearLayout root. The inflate overloads create the tree and delegate to
 * bind. bind looks up the five ids in order and throws on the first one not present, so a returned
 * binding always has all fields set.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityClearHandwritingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Declared as TextView, so the layout may use a TextView or any subclass, including a Button,
   * under this id.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityClearHandwritingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView btnSave, @NonNull ImageView ivResult,
      @NonNull ImageView ivSelect, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSave = btnSave;
    this.ivResult = ivResult;
    this.ivSelect = ivSelect;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearHandwritingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearHandwritingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the returned view is the layout's own root
    // and bind's LinearLayout cast applies to it.
    View root = inflater.inflate(R.layout.activity_clear_handwriting_details, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearHandwritingDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_save;
      // The result is assigned to a TextView, so the cast succeeds for any TextView subclass found
      // under btn_save.
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // All five views were found. The root is cast here, so a non-LinearLayout root fails with
      // ClassCastException only after every lookup has passed.
      return new ActivityClearHandwritingDetailsBinding((LinearLayout) rootView, btnConfirm,
          btnSave, ivResult, ivSelect, titleBar);
    }
    // Example: a layout lacking iv_select leaves id at R.id.iv_select, and getResourceName turns
    // it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
