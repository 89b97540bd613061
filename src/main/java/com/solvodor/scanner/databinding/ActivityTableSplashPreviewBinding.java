/*
 * Binds the activity_table_splash_preview layout to its LinearLayout root and three typed child
 * views. The inflate overloads inflate the layout resource and return bind(root); bind finds
 * iv_down, iv_take and title_bar by id, in that order, and calls the private constructor only when
 * all three are found, so each field of a binding is non-null.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityTableSplashPreviewBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the given root to that type; getRoot returns it with
   * that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityTableSplashPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDown, @NonNull ImageView ivTake, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivTake = ivTake;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableSplashPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach: the inflated root's layout_ attributes are left unresolved and
    // the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableSplashPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root; a requested attach is done
    // below by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_table_splash_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableSplashPreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = (ImageView) rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_take;
      ImageView ivTake = (ImageView) rootView.findViewById(id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityTableSplashPreviewBinding((LinearLayout) rootView, ivDown, ivTake,
          titleBar);
    }
    // If iv_take is the first view absent, id is R.id.iv_take here and the message names that
    // resource; title_bar is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
