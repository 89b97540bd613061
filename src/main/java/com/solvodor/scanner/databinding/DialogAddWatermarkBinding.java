/*
 * Holds typed references to the dialog_add_watermark layout's views under a RelativeLayout root:
 * cancel and confirm text views, an EditText for content, a ColorHorizontalScrollView and a title
 * text. inflate parses the layout and passes the root to bind. bind looks up the five ids in a
 * fixed order and either returns a fully filled holder or throws a NullPointerException naming the
 * first id it could not find.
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
import com.solvodor.scanner.widgets.ColorHorizontalScrollView;

public final class DialogAddWatermarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText edtContent;

  /**
   * Typed as ColorHorizontalScrollView; findViewById's result is cast on assignment, so a view
   * with this id of another type fails with ClassCastException in bind.
   */
  @NonNull
  public final ColorHorizontalScrollView mScrollView;

  @NonNull
  public final TextView tvTitle;

  private DialogAddWatermarkBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull EditText edtContent,
      @NonNull ColorHorizontalScrollView mScrollView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.edtContent = edtContent;
    this.mScrollView = mScrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_watermark, parent, false);
    // parent may be null only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWatermarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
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

      // Checked after edt_content, so an absent scroll view is reported only when the three views
      // before it exist.
      id = R.id.mScrollView;
      ColorHorizontalScrollView mScrollView = rootView.findViewById(id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddWatermarkBinding((RelativeLayout) rootView, cancel, confirm, edtContent,
          mScrollView, tvTitle);
    }
    // Reached only through a break; id then holds the failing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
