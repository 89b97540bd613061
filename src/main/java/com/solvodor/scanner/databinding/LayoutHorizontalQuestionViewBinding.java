/*
 * Binds a RelativeLayout-rooted layout with two ImageViews and one TextView, exposed as final
 * fields. Inflating leads into bind, and bind can also wrap a root the caller already has. bind
 * checks iv_dissatisfied, iv_satisfaction and tv_content_text in that order. It throws a
 * NullPointerException with the first absent ID's resource name, so no field of a built binding is
 * null.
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

public final class LayoutHorizontalQuestionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDissatisfied;

  @NonNull
  public final ImageView ivSatisfaction;

  @NonNull
  public final TextView tvContentText;

  private LayoutHorizontalQuestionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDissatisfied, @NonNull ImageView ivSatisfaction,
      @NonNull TextView tvContentText) {
    this.rootView = rootView;
    this.ivDissatisfied = ivDissatisfied;
    this.ivSatisfaction = ivSatisfaction;
    this.tvContentText = tvContentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses the parent for layout params; attachment happens
    // in the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_horizontal_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalQuestionViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: any failed check leaves id set and skips straight
    // past the constructor call to the throw.
    missingId: {
      ImageView ivDissatisfied = rootView.findViewById(R.id.iv_dissatisfied);
      if (ivDissatisfied == null) {
        id = R.id.iv_dissatisfied;
        break missingId;
      }

      ImageView ivSatisfaction = rootView.findViewById(R.id.iv_satisfaction);
      if (ivSatisfaction == null) {
        id = R.id.iv_satisfaction;
        break missingId;
      }

      TextView tvContentText = rootView.findViewById(R.id.tv_content_text);
      if (tvContentText == null) {
        id = R.id.tv_content_text;
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three children were found.
      return new LayoutHorizontalQuestionViewBinding((RelativeLayout) rootView, ivDissatisfied,
          ivSatisfaction, tvContentText);
    }
    // Only reachable by a break, so id always holds a real view ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
