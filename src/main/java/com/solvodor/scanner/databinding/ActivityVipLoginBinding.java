/*
 * Wraps the activity_vip_login layout, exposing a checkbox, agreement and login texts, and a title
 * bar as typed fields. inflate builds the view tree and hands its root to bind. bind looks up four
 * ids in order and throws a NullPointerException naming the first missing one. Otherwise it builds
 * the binding with the root cast to LinearLayout.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityVipLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot, and cast to LinearLayout only after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvWxLogin;

  /**
   * Private, so each instance comes from bind with all four views already checked for null.
   */
  private ActivityVipLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull TitleBarView titleBar, @NonNull TextView tvAgreement, @NonNull TextView tvWxLogin) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by addView when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_vip_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the exception code with id holding the id that was missing. If
    // cb_select and title_bar are found but tv_agreement is not, the message names tv_agreement
    // and tv_wx_login is never searched.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_wx_login;
      TextView tvWxLogin = rootView.findViewById(id);
      if (tvWxLogin == null) {
        break missingId;
      }

      return new ActivityVipLoginBinding((LinearLayout) rootView, cbSelect, titleBar, tvAgreement,
          tvWxLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name resolved from the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
