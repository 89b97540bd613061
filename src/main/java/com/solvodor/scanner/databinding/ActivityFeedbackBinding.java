/*
 * Binds the activity_feedback layout to five typed fields: two EditText inputs, a TitleBarView and
 * two TextViews. inflate creates the tree and passes its root to bind. bind checks each required
 * ID in turn and returns a binding only when all five are present. If one is missing, it throws
 * with that ID's name.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAccountNumber;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Called only by bind, so each argument here has already been checked as non-null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAccountNumber, @NonNull EditText edtContent,
      @NonNull TitleBarView titleBar, @NonNull TextView tvFeedback, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtAccountNumber = edtAccountNumber;
    this.edtContent = edtContent;
    this.titleBar = titleBar;
    this.tvFeedback = tvFeedback;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what gets bound; any parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Retains the ID of the latest lookup; after a break it names the missing view.
    int id;
    missingId: {
      // The first absent ID in this order is the only one reported, for example edt_content ahead
      // of tv_submit.
      id = R.id.edt_account_number;
      EditText edtAccountNumber = rootView.findViewById(id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, edtAccountNumber, edtContent,
          titleBar, tvFeedback, tvSubmit);
    }
    // Produces the package:id/entry resource name, for example ending in id/tv_submit when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
