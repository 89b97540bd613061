/*
 * Binds the item_vip_equity layout: a hook image shown with CircleImageView from the
 * de.hdodenhof.circleimageview library, and a content text. inflate creates the tree from the
 * layout and passes its root to bind. bind resolves both children and returns a binding whose
 * fields are final and never null.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVipEquityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout's iv_hook element must be a CircleImageView or a subclass, because bind assigns the
   * lookup to that type; an ordinary ImageView there throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivHook;

  @NonNull
  public final TextView tvContent;

  /**
   * This constructor is private and reached only through bind, after both children have been
   * found.
   */
  private ItemVipEquityBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivHook,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivHook = ivHook;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false takes layout params from parent without attaching. The following
    // addView attaches only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipEquityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_hook is checked before tv_content. If both are missing, the exception names iv_hook,
    // because the block is left before id changes.
    missingId: {
      id = R.id.iv_hook;
      CircleImageView ivHook = rootView.findViewById(id);
      if (ivHook == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemVipEquityBinding((RelativeLayout) rootView, ivHook, tvContent);
    }
    // getResourceName converts the id left from the failed step into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
