/*
 * Wraps the dialog_bottom_list layout in a binding whose final fields hold its list and title
 * views. Both inflate overloads end in bind, which finds each required child by ID. It either
 * builds the binding or throws naming the first child that is absent, and callers then use the
 * fields and getRoot.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a non-null parent only lends layout params to the root, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.dialog_bottom_list, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new DialogBottomListBinding((LinearLayout) rootView, mRecyclerView, tvTitle);
    }
    // If tv_title alone is missing, id still holds R.id.tv_title here, so the message reports that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
