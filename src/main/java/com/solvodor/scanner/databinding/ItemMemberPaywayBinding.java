/*
 * Holds direct references to the views of the item_member_payway layout, which is a LinearLayout
 * with two ImageViews and a TextView. Both inflate methods build the view tree from that layout
 * and pass its root to bind. bind looks up each child by id and fills the private constructor, and
 * it also works alone on a tree inflated elsewhere.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ItemMemberPaywayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvContent;

  private ItemMemberPaywayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayType,
      @NonNull ImageView ivState, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivPayType = ivPayType;
    this.ivState = ivState;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPaywayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPaywayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view to it. Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_payway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPaywayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to the view being sought. For
    // example, a missing iv_state leaves R.id.iv_state in id, and the message below uses it.
    missingId: {
      id = R.id.iv_pay_type;
      ImageView ivPayType = rootView.findViewById(id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMemberPaywayBinding((LinearLayout) rootView, ivPayType, ivState, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
