/*
 * Binds the item_popup_question_list layout, a RelativeLayout root with an ImageView and a
 * TextView. inflate creates the tree and calls bind, which resolves both children by id and passes
 * them to the private constructor. bind also works on a tree inflated elsewhere.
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

public final class ItemPopupQuestionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTitle;

  private ItemPopupQuestionListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies layout params, and attaching happens below. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupQuestionListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run iv_select then tv_title. The first null breaks out with id set to that view, and
    // the message then names it.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemPopupQuestionListBinding((RelativeLayout) rootView, ivSelect, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name, such as one ending in id/iv_select,
    // rather than the bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
