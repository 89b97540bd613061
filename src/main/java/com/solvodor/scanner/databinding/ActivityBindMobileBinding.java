/*
 * Builds the activity_bind_mobile view tree and exposes its required children as typed final
 * fields. These are two text inputs, two images, a title bar and two text views. inflate creates
 * the tree from the layout resource and hands the root to bind. bind finds each child by id in a
 * fixed order and constructs the binding only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivBindCode;

  @NonNull
  public final ImageView ivBindMobile;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetSms;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private ActivityBindMobileBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etSmsCode, @NonNull ImageView ivBindCode,
      @NonNull ImageView ivBindMobile, @NonNull TitleBarView titleBar,
      @NonNull TextView tvConfirm, @NonNull TextView tvGetSms) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.ivBindCode = ivBindCode;
    this.ivBindMobile = ivBindMobile;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvGetSms = tvGetSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot is false so the returned view is
    // the layout root. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. Example: if both et_phone and tv_get_sms are absent, the break
      // happens at et_phone, so the message names et_phone only and the remaining six ids are
      // never searched.
      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      // et_phone and et_sms_code are both EditText; the generic findViewById casts to that type at
      // the assignment, so a view of another class with either id throws a ClassCastException.
      EditText etSmsCode = rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_bind_code;
      ImageView ivBindCode = rootView.findViewById(id);
      if (ivBindCode == null) {
        break missingId;
      }

      id = R.id.iv_bind_mobile;
      ImageView ivBindMobile = rootView.findViewById(id);
      if (ivBindMobile == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_get_sms;
      TextView tvGetSms = rootView.findViewById(id);
      if (tvGetSms == null) {
        break missingId;
      }

      // Several parameters share the types EditText, ImageView or TextView, so the argument order
      // must match the constructor's parameter order exactly; a swap would still compile but store
      // views in the wrong fields. The cast requires a LinearLayout root.
      return new ActivityBindMobileBinding((LinearLayout) rootView, etPhone, etSmsCode,
          ivBindCode, ivBindMobile, titleBar, tvConfirm, tvGetSms);
    }
    // The numeric id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
