/*
 * Binds the activity_table_preview layout, whose root is a RelativeLayout, to three typed child
 * views. inflate produces the tree from the layout resource and delegates to bind, which finds
 * each child by id and builds the binding through the private constructor only once all three are
 * found, so no field of a returned binding is null.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityTablePreviewBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, so that view must be a RelativeLayout; getRoot returns it
   * with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnComfirm;

  @NonNull
  public final ImageView ivTablePreview;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityTablePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnComfirm, @NonNull ImageView ivTablePreview,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.btnComfirm = btnComfirm;
    this.ivTablePreview = ivTablePreview;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTablePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes are not resolved
    // against a container and the caller must place the returned tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTablePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to generate layout params; attach stays false so the returned view is
    // this layout's root, and any attach is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_table_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTablePreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_comfirm;
      Button btnComfirm = (Button) rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.iv_table_preview;
      ImageView ivTablePreview = (ImageView) rootView.findViewById(id);
      if (ivTablePreview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityTablePreviewBinding((RelativeLayout) rootView, btnComfirm, ivTablePreview,
          titleBar);
    }
    // E.g. with btn_comfirm present but iv_table_preview absent, the break leaves id at
    // R.id.iv_table_preview and the exception names that resource; later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
