/*
 * Gives typed access to the views of the activity_splash_pay layout. The two inflate overloads
 * build the view tree and pass its root to bind. bind looks up seven required child views by ID
 * and returns a binding only if every one is found. If any view is missing, it throws, so no
 * half-filled binding is ever returned. getRoot returns the top LinearLayout that the caller puts
 * on screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

/**
 * Binding for activity_splash_pay: plan and pay-way lists, the terms row and the two buttons.
 */
public final class ActivitySplashPayBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the given root to LinearLayout, so the layout's root
   * element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMemberProtocol;

  @NonNull
  public final LinearLayout llMemberProtocol;

  @NonNull
  public final RecyclerView mPayWayList;

  @NonNull
  public final RecyclerView mVipStoreList;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMemberProtocol;

  private ActivitySplashPayBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbMemberProtocol, @NonNull LinearLayout llMemberProtocol,
      @NonNull RecyclerView mPayWayList, @NonNull RecyclerView mVipStoreList,
      @NonNull TextView tvCancle, @NonNull TextView tvConfirm, @NonNull TextView tvMemberProtocol) {
    this.rootView = rootView;
    this.cbMemberProtocol = cbMemberProtocol;
    this.llMemberProtocol = llMemberProtocol;
    this.mPayWayList = mPayWayList;
    this.mVipStoreList = mVipStoreList;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
    this.tvMemberProtocol = tvMemberProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout parameters written on the root element are not applied, and nothing
   * is attached.
   */
  @NonNull
  public static ActivitySplashPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, then adds the view by hand.
    // Inflating with true would return the parent instead of the layout root, and bind would then
    // cast and search the wrong view. Passing attachToParent as true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_splash_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each view in the order the fields are declared and stops at the first view that is
   * missing.
   */
  @NonNull
  public static ActivitySplashPayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each break jumps past the return to the throw below, with id still holding the ID that was
    // just looked up. For example, if tv_confirm is absent, the message names tv_confirm, and the
    // later tv_member_protocol is never checked.
    missingId: {
      id = R.id.cb_member_protocol;
      CheckBox cbMemberProtocol = rootView.findViewById(id);
      if (cbMemberProtocol == null) {
        break missingId;
      }

      id = R.id.ll_member_protocol;
      LinearLayout llMemberProtocol = rootView.findViewById(id);
      if (llMemberProtocol == null) {
        break missingId;
      }

      id = R.id.mPayWayList;
      RecyclerView mPayWayList = rootView.findViewById(id);
      if (mPayWayList == null) {
        break missingId;
      }

      id = R.id.mVipStoreList;
      RecyclerView mVipStoreList = rootView.findViewById(id);
      if (mVipStoreList == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_member_protocol;
      TextView tvMemberProtocol = rootView.findViewById(id);
      if (tvMemberProtocol == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ActivitySplashPayBinding((LinearLayout) rootView, cbMemberProtocol,
          llMemberProtocol, mPayWayList, mVipStoreList, tvCancle, tvConfirm, tvMemberProtocol);
    }
    // getResourceName gives the full package:type/entry name, which is easier to trace than the
    // raw int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
