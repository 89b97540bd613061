/*
 * Binds the item_circle_colour layout: a RelativeLayout root holding one CircleImageView from the
 * hdodenhof circleimageview library, found by the ID iv_bg. inflate creates the view, optionally
 * attaches it to a parent, and passes it to bind. bind throws if iv_bg is absent.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCircleColourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivBg;

  private ItemCircleColourBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleColourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleColourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent's layout params but not attached. The addView below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_circle_colour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleColourBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      // The view under iv_bg must be a CircleImageView. If it is a plain ImageView, the cast
      // throws ClassCastException before the null check.
      CircleImageView ivBg = (CircleImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      return new ItemCircleColourBinding((RelativeLayout) rootView, ivBg);
    }
    // This is reached only when iv_bg is not found. id then equals R.id.iv_bg, so the message
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
