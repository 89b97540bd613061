/*
 * Binds the dialog_file_rename layout, a RelativeLayout root with an EditText and three TextViews,
 * to final fields. Both inflate overloads hand the inflated tree to bind, which looks up cancel,
 * confirm, edt_content and tv_title in that order and throws for the first one absent. Otherwise
 * the binding exposes them, and getRoot returns the root.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogFileRenameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Must be an EditText in the layout, since the findViewById result is assigned to that type.
   */
  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TextView tvTitle;

  private DialogFileRenameBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull EditText edtContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.edtContent = edtContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here; a non-null parent just supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_file_rename, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileRenameBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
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

      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFileRenameBinding((RelativeLayout) rootView, cancel, confirm, edtContent,
          tvTitle);
    }
    // For example, if cancel and confirm exist but edt_content does not, id is R.id.edt_content
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
