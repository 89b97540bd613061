/*
 * Binds the activity_translate layout to its LinearLayout root and twelve typed child views: two
 * EditTexts, four LinearLayouts, a RelativeLayout, a FrameLayout, the project's TitleBarView and
 * three TextViews. The inflate overloads inflate the layout resource and pass its root to bind,
 * which looks up the twelve ids in a fixed order and stops at the first one absent. Only when all
 * are found does bind call the private constructor, so every field of a returned binding is
 * non-null and the layout must keep all twelve ids with matching view types.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityTranslateBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to LinearLayout; getRoot returns it with that type, and a
   * different root type fails the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed EditText, so the element with id edt_original_text must be an EditText or subclass for
   * the cast in bind to succeed; the same holds for edtTargetText.
   */
  @NonNull
  public final EditText edtOriginalText;

  @NonNull
  public final EditText edtTargetText;

  @NonNull
  public final LinearLayout layoutCopy;

  /**
   * Unlike the other layout_ fields this one is a RelativeLayout, so the cast in bind for
   * layout_finish differs from those for the LinearLayouts.
   */
  @NonNull
  public final RelativeLayout layoutFinish;

  @NonNull
  public final LinearLayout layoutLanguageFrom;

  @NonNull
  public final LinearLayout layoutLanguageTo;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * The field keeps the id's own spelling, mFrameLayout, and the element with that id must be a
   * FrameLayout or subclass.
   */
  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageTo;

  /**
   * Typed TextView; an EditText element with this id would also pass the cast, since EditText
   * extends TextView.
   */
  @NonNull
  public final TextView tvWatermarkText;

  /**
   * Private and called only by bind after all twelve lookups succeed, so no field it sets can be
   * null.
   */
  private ActivityTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtOriginalText, @NonNull EditText edtTargetText,
      @NonNull LinearLayout layoutCopy, @NonNull RelativeLayout layoutFinish,
      @NonNull LinearLayout layoutLanguageFrom, @NonNull LinearLayout layoutLanguageTo,
      @NonNull LinearLayout layoutShare, @NonNull FrameLayout mFrameLayout,
      @NonNull TitleBarView titleBar, @NonNull TextView tvLanguageFrom,
      @NonNull TextView tvLanguageTo, @NonNull TextView tvWatermarkText) {
    this.rootView = rootView;
    this.edtOriginalText = edtOriginalText;
    this.edtTargetText = edtTargetText;
    this.layoutCopy = layoutCopy;
    this.layoutFinish = layoutFinish;
    this.layoutLanguageFrom = layoutLanguageFrom;
    this.layoutLanguageTo = layoutLanguageTo;
    this.layoutShare = layoutShare;
    this.mFrameLayout = mFrameLayout;
    this.titleBar = titleBar;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageTo = tvLanguageTo;
    this.tvWatermarkText = tvWatermarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attach; the root's layout_ attributes are not resolved
    // against a container and the returned tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, which bind needs; attaching is
    // done by addView below, so passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so when a result is null the break leaves id naming the view that
    // failed, and later lookups are skipped.
    missingId: {
      id = R.id.edt_original_text;
      EditText edtOriginalText = (EditText) rootView.findViewById(id);
      if (edtOriginalText == null) {
        break missingId;
      }

      id = R.id.edt_target_text;
      EditText edtTargetText = (EditText) rootView.findViewById(id);
      if (edtTargetText == null) {
        break missingId;
      }

      id = R.id.layout_copy;
      LinearLayout layoutCopy = (LinearLayout) rootView.findViewById(id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.layout_finish;
      RelativeLayout layoutFinish = (RelativeLayout) rootView.findViewById(id);
      if (layoutFinish == null) {
        break missingId;
      }

      id = R.id.layout_language_from;
      LinearLayout layoutLanguageFrom = (LinearLayout) rootView.findViewById(id);
      if (layoutLanguageFrom == null) {
        break missingId;
      }

      id = R.id.layout_language_to;
      LinearLayout layoutLanguageTo = (LinearLayout) rootView.findViewById(id);
      if (layoutLanguageTo == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = (LinearLayout) rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_language_from;
      TextView tvLanguageFrom = (TextView) rootView.findViewById(id);
      if (tvLanguageFrom == null) {
        break missingId;
      }

      id = R.id.tv_language_to;
      TextView tvLanguageTo = (TextView) rootView.findViewById(id);
      if (tvLanguageTo == null) {
        break missingId;
      }

      id = R.id.tv_watermark_text;
      TextView tvWatermarkText = (TextView) rootView.findViewById(id);
      if (tvWatermarkText == null) {
        break missingId;
      }

      return new ActivityTranslateBinding((LinearLayout) rootView, edtOriginalText, edtTargetText,
          layoutCopy, layoutFinish, layoutLanguageFrom, layoutLanguageTo, layoutShare, mFrameLayout,
          titleBar, tvLanguageFrom, tvLanguageTo, tvWatermarkText);
    }
    // E.g. if layout_share and tv_watermark_text are both absent, the lookups stop at
    // layout_share, the seventh of twelve, so only that id is named and the last one is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
