/*
 * Wraps the activity_translate_details layout so the screen can reach its views as typed, non-null
 * fields. The inflate methods build the view tree from the layout resource and pass its root to
 * bind. bind looks up each required view by id and throws a NullPointerException naming the first
 * id it cannot find. On success the private constructor stores every view in a final field. The
 * root must be a LinearLayout, and that same root object is also exposed as llLiteracy.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityTranslateDetailsBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts it to LinearLayout, so a layout whose root
   * is another type fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivPullDown;

  @NonNull
  public final ImageView ivPullUp;

  @NonNull
  public final PhotoView ivSamplePhotos;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() refer
   * to the same object.
   */
  @NonNull
  public final LinearLayout llLiteracy;

  @NonNull
  public final LinearLayout llSamplePhotos;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final RelativeLayout rlPullUpDown;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final EditText tvContent;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ActivityTranslateDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivPullDown, @NonNull ImageView ivPullUp,
      @NonNull PhotoView ivSamplePhotos, @NonNull LinearLayout llLiteracy,
      @NonNull LinearLayout llSamplePhotos, @NonNull FrameLayout mFrameLayout,
      @NonNull RelativeLayout rlPullUpDown, @NonNull TitleBarView titleBar,
      @NonNull EditText tvContent) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivPullDown = ivPullDown;
    this.ivPullUp = ivPullUp;
    this.ivSamplePhotos = ivSamplePhotos;
    this.llLiteracy = llLiteracy;
    this.llSamplePhotos = llSamplePhotos;
    this.mFrameLayout = mFrameLayout;
    this.rlPullUpDown = rlPullUpDown;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root;
    // attaching is left to addView below. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_translate_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block gives one exit for failure. A failed lookup breaks to the code after the
    // block with id still holding the id that was not found, while full success returns from
    // inside. Lookups run in the order written, so if both btn_next and tv_content are absent, the
    // message names btn_next.
    missingId: {
      id = R.id.btn_next;
      // findViewById searches the root and its descendants. The assignment casts the result, so a
      // view with this id but of another class throws ClassCastException instead of reaching the
      // null check.
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_pull_down;
      ImageView ivPullDown = rootView.findViewById(id);
      if (ivPullDown == null) {
        break missingId;
      }

      id = R.id.iv_pull_up;
      ImageView ivPullUp = rootView.findViewById(id);
      if (ivPullUp == null) {
        break missingId;
      }

      id = R.id.iv_sample_photos;
      PhotoView ivSamplePhotos = rootView.findViewById(id);
      if (ivSamplePhotos == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself fills this field and can never
      // be reported as missing.
      LinearLayout llLiteracy = (LinearLayout) rootView;

      id = R.id.ll_sample_photos;
      LinearLayout llSamplePhotos = rootView.findViewById(id);
      if (llSamplePhotos == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.rl_pull_up_down;
      RelativeLayout rlPullUpDown = rootView.findViewById(id);
      if (rlPullUpDown == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityTranslateDetailsBinding((LinearLayout) rootView, btnNext, ivPullDown,
          ivPullUp, ivSamplePhotos, llLiteracy, llSamplePhotos, mFrameLayout, rlPullUpDown,
          titleBar, tvContent);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
