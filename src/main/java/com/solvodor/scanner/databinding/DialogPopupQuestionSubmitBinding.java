/*
 * Wraps the dialog_popup_question_submit layout. Its top LinearLayout is exposed both as the root
 * and as rlRootBg, and one TextView is found under tv_content. inflate builds the view tree and
 * hands it to bind, which does the single lookup and constructs the object.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogPopupQuestionSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlRootBg;

  @NonNull
  public final TextView tvContent;

  private DialogPopupQuestionSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlRootBg, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.rlRootBg = rlRootBg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupQuestionSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupQuestionSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_popup_question_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupQuestionSubmitBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // rlRootBg needs no lookup because it is the root view itself, cast. rlRootBg and getRoot
      // therefore return the same object, and the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout rlRootBg = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogPopupQuestionSubmitBinding((LinearLayout) rootView, rlRootBg, tvContent);
    }
    // Reached only when tv_content is absent, because it is the one id that is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
