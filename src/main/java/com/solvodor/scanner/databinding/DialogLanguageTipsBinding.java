/*
 * Gives typed access to the dialog_language_tips layout: a LinearLayout root and the TextView with
 * ID tv_know. Both inflate methods inflate the layout and end in bind, which looks the TextView up
 * under the root and either builds the binding or throws, so a returned binding never holds a null
 * view.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogLanguageTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKnow;

  private DialogLanguageTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the parent supply the root's layout params
    // without adding the view. Attaching happens below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_language_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageTipsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and it runs only after the lookup
      // has succeeded.
      return new DialogLanguageTipsBinding((LinearLayout) rootView, tvKnow);
    }
    // Gives the full resource name, for example "com.solvodor.scanner:id/tv_know".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
