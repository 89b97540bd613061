/*
 * Wraps the item_text layout so that its vip image, its line view and its title text can be
 * reached as fields. inflate builds the tree from the layout and passes its root to bind. bind
 * looks up the three required children in order and creates the binding only when all of them are
 * found.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVip;

  /**
   * The field is typed as a plain View, so an element of any type with id line satisfies bind;
   * only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor is private and is called only from bind, once all three children have been
   * found, so no field is ever null.
   */
  private ItemTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVip,
      @NonNull View line, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in this call, so parent only shapes the layout params. The optional addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order iv_vip, line, tv_title and stop at the first null. A layout lacking
    // both line and tv_title therefore reports only line.
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTextBinding((RelativeLayout) rootView, ivVip, line, tvTitle);
    }
    // id still holds the value that failed, and getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
