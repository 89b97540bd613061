/*
 * Wraps the activity_unbind_mobile layout, exposing its phone input, confirm and bind-phone texts
 * and title bar as typed fields. inflate builds the tree and hands the root to bind. bind checks
 * four ids in order and either constructs the binding or throws naming the first missing id. The
 * root must be a LinearLayout.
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

public final class ActivityUnbindMobileBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast to LinearLayout only after all four lookups succeed, so a
   * wrong root type shows up as a ClassCastException, not as a missing view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewPhone;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private ActivityUnbindMobileBinding(@NonNull LinearLayout rootView, @NonNull EditText etNewPhone,
      @NonNull TitleBarView titleBar, @NonNull TextView tvBindPhone, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etNewPhone = etNewPhone;
    this.titleBar = titleBar;
    this.tvBindPhone = tvBindPhone;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters without attaching. Attaching happens only
    // on request, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unbind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of the block with id still set to that view's id. For example,
    // with et_new_phone present but tv_bind_phone absent, the exception names tv_bind_phone, and
    // tv_confirm is never searched.
    missingId: {
      id = R.id.et_new_phone;
      EditText etNewPhone = rootView.findViewById(id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityUnbindMobileBinding((LinearLayout) rootView, etNewPhone, titleBar,
          tvBindPhone, tvConfirm);
    }
    // Converts the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
