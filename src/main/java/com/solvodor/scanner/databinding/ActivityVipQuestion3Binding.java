/*
 * Holds typed references to the views of the activity_vip_question3 layout so callers reach them
 * without repeated lookups. Either inflate overload parses the layout and passes its root to bind.
 * bind finds eight child views by id in a fixed order and builds the holder only when every one is
 * found. A missing view stops the search there and raises a NullPointerException naming its
 * resource, so a partly filled holder is never returned.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.hjq.bar.TitleBar;

public final class ActivityVipQuestion3Binding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the given view to LinearLayout, so the
   * layout's top element must be one or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RelativeLayout rlEditRoot;

  @NonNull
  public final RecyclerView rlImgList;

  @NonNull
  public final RelativeLayout rlImgRoot;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvEtInputCount;

  @NonNull
  public final TextView tvImgCount;

  private ActivityVipQuestion3Binding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull EditText etInput, @NonNull RelativeLayout rlEditRoot,
      @NonNull RecyclerView rlImgList, @NonNull RelativeLayout rlImgRoot,
      @NonNull TitleBar title, @NonNull TextView tvEtInputCount, @NonNull TextView tvImgCount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
    this.rlEditRoot = rlEditRoot;
    this.rlImgList = rlImgList;
    this.rlImgRoot = rlImgRoot;
    this.title = title;
    this.tvEtInputCount = tvEtInputCount;
    this.tvImgCount = tvImgCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipQuestion3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipQuestion3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the root itself rather than the parent; a non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_vip_question3, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipQuestion3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on a break id names the view that failed: if
    // et_input is absent, id holds R.id.et_input while btn_confirm was already found.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rl_edit_root;
      RelativeLayout rlEditRoot = rootView.findViewById(id);
      if (rlEditRoot == null) {
        break missingId;
      }

      id = R.id.rl_img_list;
      RecyclerView rlImgList = rootView.findViewById(id);
      if (rlImgList == null) {
        break missingId;
      }

      id = R.id.rl_img_root;
      RelativeLayout rlImgRoot = rootView.findViewById(id);
      if (rlImgRoot == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_et_input_count;
      TextView tvEtInputCount = rootView.findViewById(id);
      if (tvEtInputCount == null) {
        break missingId;
      }

      id = R.id.tv_img_count;
      TextView tvImgCount = rootView.findViewById(id);
      if (tvImgCount == null) {
        break missingId;
      }

      return new ActivityVipQuestion3Binding((LinearLayout) rootView, btnConfirm, etInput,
          rlEditRoot, rlImgList, rlImgRoot, title, tvEtInputCount, tvImgCount);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
