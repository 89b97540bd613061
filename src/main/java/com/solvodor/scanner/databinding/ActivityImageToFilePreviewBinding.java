/*
 * Binds the activity_image_to_file_preview layout, exposing its root LinearLayout plus a Banner, a
 * Button btnConfirm, a TextView btnRotate and a TitleBarView. Instances come from inflate, which
 * delegates to bind, or from bind directly. bind checks each of the four children in turn and
 * throws on the first absent one, so a returned instance has no null fields.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;
import com.youth.banner.Banner;

public final class ActivityImageToFilePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView btnRotate;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityImageToFilePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner, @NonNull Button btnConfirm, @NonNull TextView btnRotate,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnConfirm = btnConfirm;
    this.btnRotate = btnRotate;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageToFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageToFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflated root, not parent, comes back; parent only
    // supplies layout params, and attachToParent true then adds the root by hand and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_image_to_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageToFilePreviewBinding bind(@NonNull View rootView) {
    int id;
    // If banner and btn_confirm resolve but btn_rotate does not, id still holds R.id.btn_rotate at
    // the break and that name goes into the exception.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      // The assignment casts the found view to TextView, so the btn_rotate entry must be a
      // TextView or subclass; a view of another type fails here with ClassCastException.
      TextView btnRotate = rootView.findViewById(id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException.
      return new ActivityImageToFilePreviewBinding((LinearLayout) rootView, banner, btnConfirm,
          btnRotate, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
