/*
 * Maps the dialog_coupon_8_hint layout to typed fields: an ImageView, a Button, a nested
 * LinearLayout and a RecyclerView, beside the LinearLayout root returned by getRoot. Both inflate
 * overloads finish in bind, which looks up btn_cancel, btn_comfirm, ll_root_bg and rlv_list in
 * order and throws for the first one it cannot find.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogCoupon8HintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button btnComfirm;

  /**
   * Looked up by ll_root_bg; findViewById also checks the root itself, so this may be rootView if
   * the root carries that ID.
   */
  @NonNull
  public final LinearLayout llRootBg;

  @NonNull
  public final RecyclerView rlvList;

  private DialogCoupon8HintBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull Button btnComfirm, @NonNull LinearLayout llRootBg, @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnComfirm = btnComfirm;
    this.llRootBg = llRootBg;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoupon8HintBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoupon8HintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attaching, when asked for, is done afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_coupon_8_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoupon8HintBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_comfirm;
      Button btnComfirm = rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.ll_root_bg;
      LinearLayout llRootBg = rootView.findViewById(id);
      if (llRootBg == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogCoupon8HintBinding((LinearLayout) rootView, btnCancel, btnComfirm,
          llRootBg, rlvList);
    }
    // With btn_cancel found but btn_comfirm missing, id is R.id.btn_comfirm here and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
