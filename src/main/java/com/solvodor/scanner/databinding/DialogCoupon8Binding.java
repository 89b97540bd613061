/*
 * Holds the views of the dialog_coupon_8 layout: a Button, a TextView and a RecyclerView under a
 * LinearLayout root. Inflation creates the tree and hands it to bind, which checks btn_comfirm,
 * btn_comfirm2 and rlv_list in that order. It either returns the binding or throws for the first
 * one absent.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogCoupon8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComfirm;

  @NonNull
  public final TextView btnComfirm2;

  @NonNull
  public final RecyclerView rlvList;

  private DialogCoupon8Binding(@NonNull LinearLayout rootView, @NonNull Button btnComfirm,
      @NonNull TextView btnComfirm2, @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.btnComfirm = btnComfirm;
    this.btnComfirm2 = btnComfirm2;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoupon8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoupon8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached here; a non-null parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_coupon_8, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoupon8Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_comfirm;
      Button btnComfirm = rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.btn_comfirm2;
      TextView btnComfirm2 = rootView.findViewById(id);
      if (btnComfirm2 == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; reaching here means all three lookups
      // returned views.
      return new DialogCoupon8Binding((LinearLayout) rootView, btnComfirm, btnComfirm2, rlvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
