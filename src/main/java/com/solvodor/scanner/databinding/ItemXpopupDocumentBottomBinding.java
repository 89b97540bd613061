/*
 * Binds the item_xpopup_document_bottom layout, a RelativeLayout root with one required text view,
 * tv_text. inflate builds the tree and passes its root to bind. bind checks for that child and
 * wraps it with the root.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ItemXpopupDocumentBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout's tv_text element must be a TextView or a subclass, because bind assigns the lookup
   * to that type.
   */
  @NonNull
  public final TextView tvText;

  private ItemXpopupDocumentBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXpopupDocumentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXpopupDocumentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the view parent-based layout params. The explicit
    // addView attaches it only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_xpopup_document_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXpopupDocumentBottomBinding bind(@NonNull View rootView) {
    // With a single required child, a plain if replaces the labeled block. On failure the message
    // names tv_text through getResourceName.
    int id = R.id.tv_text;
    TextView tvText = rootView.findViewById(id);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when tvText is non-null. The cast throws ClassCastException if the root is not
    // a RelativeLayout.
    return new ItemXpopupDocumentBottomBinding((RelativeLayout) rootView, tvText);
  }
}
