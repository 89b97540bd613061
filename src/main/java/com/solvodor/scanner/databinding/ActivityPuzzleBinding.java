/*
 * Wraps a tree inflated from R.layout.activity_puzzle, holding its LinearLayout root and eleven
 * child views in final fields. Callers either use inflate, which builds the tree and passes it to
 * bind, or call bind on a tree they already have. bind looks up each child by id in a fixed order
 * and calls the private constructor only once all eleven are found; otherwise it throws, naming
 * the first id that failed. The references are resolved once per tree, so later access is a plain
 * field read.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityPuzzleBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ImageView ivText2;

  @NonNull
  public final LinearLayout llPuzzle1x2;

  @NonNull
  public final LinearLayout llPuzzle2x1;

  @NonNull
  public final LinearLayout llPuzzle2x2;

  @NonNull
  public final LinearLayout llPuzzle2x3;

  @NonNull
  public final LinearLayout llPuzzle3x2;

  @NonNull
  public final LinearLayout llPuzzle3x3;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that each instance comes from bind, which has already checked every argument
   * against null.
   */
  private ActivityPuzzleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivText,
      @NonNull ImageView ivText2, @NonNull LinearLayout llPuzzle1x2,
      @NonNull LinearLayout llPuzzle2x1, @NonNull LinearLayout llPuzzle2x2,
      @NonNull LinearLayout llPuzzle2x3, @NonNull LinearLayout llPuzzle3x2,
      @NonNull LinearLayout llPuzzle3x3, @NonNull TitleBarView titleBar, @NonNull TextView tvPage,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivText = ivText;
    this.ivText2 = ivText2;
    this.llPuzzle1x2 = llPuzzle1x2;
    this.llPuzzle2x1 = llPuzzle2x1;
    this.llPuzzle2x2 = llPuzzle2x2;
    this.llPuzzle2x3 = llPuzzle2x3;
    this.llPuzzle3x2 = llPuzzle3x2;
    this.llPuzzle3x3 = llPuzzle3x3;
    this.titleBar = titleBar;
    this.tvPage = tvPage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so a given parent only supplies layout params. Attaching
    // happens in the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed check breaks out of this block with id still holding the id just tried; for
    // example, if iv_text is found but iv_text2 is not, id is R.id.iv_text2 on the error path.
    missingId: {
      id = R.id.iv_text;
      // findViewById searches rootView and its descendants, and the result is cast to the
      // variable's declared type, so a view of a different class under this id throws
      // ClassCastException instead of breaking out.
      ImageView ivText = rootView.findViewById(id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.iv_text2;
      ImageView ivText2 = rootView.findViewById(id);
      if (ivText2 == null) {
        break missingId;
      }

      id = R.id.ll_puzzle_1x2;
      LinearLayout llPuzzle1x2 = rootView.findViewById(id);
      if (llPuzzle1x2 == null) {
        break missingId;
      }

      id = R.id.ll_puzzle_2x1;
      LinearLayout llPuzzle2x1 = rootView.findViewById(id);
      if (llPuzzle2x1 == null) {
        break missingId;
      }

      id = R.id.ll_puzzle_2x2;
      LinearLayout llPuzzle2x2 = rootView.findViewById(id);
      if (llPuzzle2x2 == null) {
        break missingId;
      }

      id = R.id.ll_puzzle_2x3;
      LinearLayout llPuzzle2x3 = rootView.findViewById(id);
      if (llPuzzle2x3 == null) {
        break missingId;
      }

      id = R.id.ll_puzzle_3x2;
      LinearLayout llPuzzle3x2 = rootView.findViewById(id);
      if (llPuzzle3x2 == null) {
        break missingId;
      }

      id = R.id.ll_puzzle_3x3;
      LinearLayout llPuzzle3x3 = rootView.findViewById(id);
      if (llPuzzle3x3 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast still throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityPuzzleBinding((LinearLayout) rootView, ivText, ivText2, llPuzzle1x2,
          llPuzzle2x1, llPuzzle2x2, llPuzzle2x3, llPuzzle3x2, llPuzzle3x3, titleBar, tvPage,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
