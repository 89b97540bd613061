/*
 * Binds the activity_test_play layout to its LinearLayout root and three Buttons with ids btn_1,
 * btn_2 and btn_3. inflate builds the tree and hands its root to bind, which looks the buttons up
 * in that order and builds the binding only when all three are found, so its fields are never
 * null.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ActivityTestPlayBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root of any other type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  private ActivityTestPlayBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's layout_ attributes have no container to be resolved
    // against and the caller places the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches so it returns this layout's root; a requested attach is done by
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPlayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_1;
      Button btn1 = (Button) rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = (Button) rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      Button btn3 = (Button) rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      return new ActivityTestPlayBinding((LinearLayout) rootView, btn1, btn2, btn3);
    }
    // E.g. when btn_2 is absent, id is R.id.btn_2 here and btn_3 is never checked, so the message
    // names only btn_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
