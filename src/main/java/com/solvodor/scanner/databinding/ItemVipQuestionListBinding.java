/*
 * Wraps the item_vip_question_list layout, which has a selection image and a title text. inflate
 * builds the tree from the layout and passes its root to bind. bind looks up both children under
 * that root. It returns a binding only when both exist, and otherwise throws with the name of the
 * first one missing.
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

public final class ItemVipQuestionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout's iv_select element must be an ImageView or a subclass, because bind assigns the
   * lookup to that type.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTitle;

  private ItemVipQuestionListBinding(@NonNull RelativeLayout rootView,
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
  public static ItemVipQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params only. The view is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipQuestionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_select is checked first and tv_title second. The first null leaves the block with id
    // still holding that view's id.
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

      return new ItemVipQuestionListBinding((RelativeLayout) rootView, ivSelect, tvTitle);
    }
    // The message uses the resource name from getResourceName, of the form package:type/entry,
    // instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
