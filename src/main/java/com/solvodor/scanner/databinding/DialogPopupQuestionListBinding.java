/*
 * Binds the views of the dialog_popup_question_list layout to typed fields, so callers can reach
 * the close icon, title, hint, list, text fields and confirm button without doing their own
 * lookups. Both inflate overloads end in bind. bind finds all eight children by id and passes
 * them, with the root, to the private constructor. The instance keeps these references unchanged
 * for its lifetime. A caller may also call bind on a view it inflated itself, provided its root is
 * a RelativeLayout holding every required id.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogPopupQuestionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnComfirm;

  @NonNull
  public final EditText etOtherInput;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind does not set an adapter or layout manager on this RecyclerView, so the caller must set
   * both before any items appear.
   */
  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOtherCount;

  @NonNull
  public final TextView tvOtherText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked that
   * every argument is non-null.
   */
  private DialogPopupQuestionListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnComfirm, @NonNull EditText etOtherInput, @NonNull ImageView ivClose,
      @NonNull RecyclerView rlvList, @NonNull TextView tvHint, @NonNull TextView tvOtherCount,
      @NonNull TextView tvOtherText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnComfirm = btnComfirm;
    this.etOtherInput = etOtherInput;
    this.ivClose = ivClose;
    this.rlvList = rlvList;
    this.tvHint = tvHint;
    this.tvOtherCount = tvOtherCount;
    this.tvOtherText = tvOtherText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params; attaching
    // happens below. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_popup_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupQuestionListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Views are checked in a fixed order, btn_comfirm first and tv_title last. If several are
    // missing, the message names only the first one in that order.
    missingId: {
      id = R.id.btn_comfirm;
      Button btnComfirm = rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.et_other_input;
      EditText etOtherInput = rootView.findViewById(id);
      if (etOtherInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_other_count;
      TextView tvOtherCount = rootView.findViewById(id);
      if (tvOtherCount == null) {
        break missingId;
      }

      id = R.id.tv_other_text;
      TextView tvOtherText = rootView.findViewById(id);
      if (tvOtherText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a RelativeLayout. Any other root type
      // throws ClassCastException here, after every lookup has passed.
      return new DialogPopupQuestionListBinding((RelativeLayout) rootView, btnComfirm, etOtherInput,
          ivClose, rlvList, tvHint, tvOtherCount, tvOtherText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
