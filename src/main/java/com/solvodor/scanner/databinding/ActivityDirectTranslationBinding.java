/*
 * Gives callers typed references to the eleven child views of the activity_direct_translation
 * layout. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each required child by ID in a fixed order and builds the binding only after all of them are
 * found. Because of that check, every public field of a returned instance is non-null. Callers
 * that already hold an inflated tree can call bind directly and skip inflation.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityDirectTranslationBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to LinearLayout, so the layout's outermost element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtOriginalText;

  @NonNull
  public final EditText edtTargetText;

  @NonNull
  public final LinearLayout layoutLanguageFrom;

  @NonNull
  public final LinearLayout layoutLanguageTo;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageTo;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * itself checks nothing.
   */
  private ActivityDirectTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtOriginalText, @NonNull EditText edtTargetText,
      @NonNull LinearLayout layoutLanguageFrom, @NonNull LinearLayout layoutLanguageTo,
      @NonNull FrameLayout mFrameLayout, @NonNull TitleBarView titleBar,
      @NonNull TextView tvCopy, @NonNull TextView tvLanguageFrom, @NonNull TextView tvLanguageTo,
      @NonNull TextView tvShare, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.edtOriginalText = edtOriginalText;
    this.edtTargetText = edtTargetText;
    this.layoutLanguageFrom = layoutLanguageFrom;
    this.layoutLanguageTo = layoutLanguageTo;
    this.mFrameLayout = mFrameLayout;
    this.titleBar = titleBar;
    this.tvCopy = tvCopy;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageTo = tvLanguageTo;
    this.tvShare = tvShare;
    this.tvTranslate = tvTranslate;
  }

  /**
   * Returns exactly the view that was handed to bind, which is the top of the bound hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout attributes are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root rather than the
    // parent; parent, if given, only supplies layout parameters, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_direct_translation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectTranslationBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a failed lookup the break leaves it set to that missing
    // view's ID.
    int id;
    // Any null lookup breaks out of this labelled block past the return, so the constructor only
    // ever receives a full set of views.
    missingId: {
      // Order matters for errors: if both tv_copy and tv_share were absent, only tv_copy would be
      // reported, because it is checked first.
      id = R.id.edt_original_text;
      EditText edtOriginalText = rootView.findViewById(id);
      if (edtOriginalText == null) {
        break missingId;
      }

      id = R.id.edt_target_text;
      EditText edtTargetText = rootView.findViewById(id);
      if (edtTargetText == null) {
        break missingId;
      }

      id = R.id.layout_language_from;
      LinearLayout layoutLanguageFrom = rootView.findViewById(id);
      if (layoutLanguageFrom == null) {
        break missingId;
      }

      id = R.id.layout_language_to;
      LinearLayout layoutLanguageTo = rootView.findViewById(id);
      if (layoutLanguageTo == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_language_from;
      TextView tvLanguageFrom = rootView.findViewById(id);
      if (tvLanguageFrom == null) {
        break missingId;
      }

      id = R.id.tv_language_to;
      TextView tvLanguageTo = rootView.findViewById(id);
      if (tvLanguageTo == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new ActivityDirectTranslationBinding((LinearLayout) rootView, edtOriginalText,
          edtTargetText, layoutLanguageFrom, layoutLanguageTo, mFrameLayout, titleBar, tvCopy,
          tvLanguageFrom, tvLanguageTo, tvShare, tvTranslate);
    }
    // Converts the numeric ID to its full package:id/entry name, so a missing share view is
    // reported by a name ending in id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
