/*
 * Builds the activity_bind_account view tree and exposes its required children as typed final
 * fields. inflate creates the tree from the resource and passes the root to bind. bind looks the
 * children up in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Otherwise it returns a binding whose fields are all
 * non-null.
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
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbView;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Private, so instances come only from bind, after each of the four lookups has returned a view.
   */
  private ActivityBindAccountBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbView,
      @NonNull RecyclerView rlView, @NonNull TitleBarView titleBar,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.cbView = cbView;
    this.rlView = rlView;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent; a true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_view;
      // The assignment casts findViewById's result to CheckBox, so a view with this id but another
      // class throws a ClassCastException instead of reaching the null check.
      CheckBox cbView = rootView.findViewById(id);
      if (cbView == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RecyclerView rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      // title_bar is also looked up by other bindings; each lookup searches only the root passed
      // in, so the shared id never picks up a view from another layout.
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityBindAccountBinding((LinearLayout) rootView, cbView, rlView, titleBar,
          tvAgreement);
    }
    // If rl_view is the first id not found, id holds R.id.rl_view here; the later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
