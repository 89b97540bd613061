/*
 * Binds the activity_login layout to twelve typed view fields plus a LinearLayout root. inflate
 * creates the hierarchy and delegates to bind. bind resolves each view by id in turn, and any
 * absent view aborts with an exception naming it. No field is ever null once an instance exists,
 * because the only constructor is private and is called from bind after every check has passed.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; the public fields below are children found inside
   * this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPhoneCode;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final LinearLayout layoutPhoneCode;

  @NonNull
  public final RelativeLayout rlWxLogin;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLgoinType;

  @NonNull
  public final TextView tvLogin;

  /**
   * Only bind calls this, and only after each of the twelve lookups has succeeded.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull EditText edtPhone, @NonNull EditText edtPhoneCode, @NonNull ImageView ivQq,
      @NonNull ImageView ivWeixin, @NonNull LinearLayout layoutPhoneCode,
      @NonNull RelativeLayout rlWxLogin, @NonNull TitleBarView titleBar,
      @NonNull TextView tvAgreement, @NonNull TextView tvGetCode, @NonNull TextView tvLgoinType,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.edtPhone = edtPhone;
    this.edtPhoneCode = edtPhoneCode;
    this.ivQq = ivQq;
    this.ivWeixin = ivWeixin;
    this.layoutPhoneCode = layoutPhoneCode;
    this.rlWxLogin = rlWxLogin;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
    this.tvLgoinType = tvLgoinType;
    this.tvLogin = tvLogin;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root without parent-derived layout params, typically handed to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, which bind needs
    // for its lookups. Attaching happens in the next step, and only when asked. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order, so the reported id is the earliest absent one. If both
    // tv_agreement and tv_login are missing, the message names tv_agreement.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_phone_code;
      EditText edtPhoneCode = rootView.findViewById(id);
      if (edtPhoneCode == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = rootView.findViewById(id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.layout_phone_code;
      LinearLayout layoutPhoneCode = rootView.findViewById(id);
      if (layoutPhoneCode == null) {
        break missingId;
      }

      id = R.id.rl_wx_login;
      RelativeLayout rlWxLogin = rootView.findViewById(id);
      if (rlWxLogin == null) {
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

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_lgoin_type;
      TextView tvLgoinType = rootView.findViewById(id);
      if (tvLgoinType == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a LinearLayout throws ClassCastException, but
      // only after all twelve ids were found.
      return new ActivityLoginBinding((LinearLayout) rootView, cbSelect, edtPhone, edtPhoneCode,
          ivQq, ivWeixin, layoutPhoneCode, rlWxLogin, titleBar, tvAgreement, tvGetCode, tvLgoinType,
          tvLogin);
    }
    // The numeric id is turned into its resource name so the message reads as a layout entry
    // rather than an integer. The exception is a NullPointerException, not a custom type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
