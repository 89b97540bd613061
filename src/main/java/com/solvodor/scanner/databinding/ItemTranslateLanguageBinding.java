/*
 * Binds the item_translate_language layout: a selection image, a content container, a divider-like
 * line view and a title text. inflate builds the tree and passes its root to bind. bind resolves
 * the four children by id under that root. Only when all four are found does it create the
 * binding, with the root cast to RelativeLayout.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ItemTranslateLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The element with id iv_selected must be an ImageView or a subclass, because bind assigns the
   * lookup to that type.
   */
  @NonNull
  public final ImageView ivSelected;

  /**
   * This is a child found by id, separate from rootView even though both are RelativeLayouts. The
   * layout's layout_content element must be a RelativeLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * Typed as a plain View, so the element with id line may be of any view type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  private ItemTranslateLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelected, @NonNull RelativeLayout layoutContent, @NonNull View line,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.layoutContent = layoutContent;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslateLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslateLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the new view parent-based layout params without
    // adding it. When attachToParent is true, the addView below adds it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_translate_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslateLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order iv_selected, layout_content, line, tv_title. The first one that
    // returns null ends the block with id still set to that view's id.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTranslateLanguageBinding((RelativeLayout) rootView, ivSelected, layoutContent,
          line, tvTitle);
    }
    // The message uses the resource name, not the raw integer, so it shows which id in the layout
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
