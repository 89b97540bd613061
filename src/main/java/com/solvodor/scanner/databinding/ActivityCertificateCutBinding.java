/*
 * Binds the activity_certificate_cut layout to typed fields: a Button, an ImageView, a nested
 * LinearLayout, a crop view from the com.theartofdev.edmodo.cropper library, a TitleBarView and a
 * TextView. inflate creates the tree without attaching it, optionally adds it to the given parent,
 * then calls bind. bind resolves the six ids in order and either returns a fully populated binding
 * or throws, so no field is ever null.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityCertificateCutBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same view object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout layoutLanguage;

  /**
   * This is the cropper library's CropImageView, not the app's widgets.cropImageView class used by
   * the clear-handwriting preview binding, so the layout must declare the library class.
   */
  @NonNull
  public final CropImageView mCropImageView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvLanguage;

  private ActivityCertificateCutBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivQuestion, @NonNull LinearLayout layoutLanguage,
      @NonNull CropImageView mCropImageView, @NonNull TitleBarView titleBar,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivQuestion = ivQuestion;
    this.layoutLanguage = layoutLanguage;
    this.mCropImageView = mCropImageView;
    this.titleBar = titleBar;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout size attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding after inflation, rather than letting the inflater attach, keeps the returned view
    // equal to the inflated layout root. bind needs that root to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_certificate_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateCutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = rootView.findViewById(id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.mCropImageView;
      // The lookup type is the library CropImageView, so a view of another class under this id
      // causes a ClassCastException.
      CropImageView mCropImageView = rootView.findViewById(id);
      if (mCropImageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      // All six views were found, so the constructor receives only non-null references.
      return new ActivityCertificateCutBinding((LinearLayout) rootView, btnNext, ivQuestion,
          layoutLanguage, mCropImageView, titleBar, tvLanguage);
    }
    // Example: if btn_next and iv_question resolve but layout_language does not, id is
    // R.id.layout_language and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
