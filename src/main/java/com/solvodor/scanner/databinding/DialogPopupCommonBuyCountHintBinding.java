/*
 * Gives typed access to the dialog_popup_common_buy_count_hint layout: a RelativeLayout root, the
 * TextViews btn_confirm and tv_details, and the ImageView iv_close. The inflate methods inflate
 * the layout and call bind, which finds the three children by ID in that order. Bind throws naming
 * the first one absent, and otherwise builds a binding whose fields are fixed.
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

public final class DialogPopupCommonBuyCountHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDetails;

  /**
   * Parameters follow the lookup order in bind and are stored unchanged in final fields.
   */
  private DialogPopupCommonBuyCountHintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView ivClose, @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupCommonBuyCountHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a parent and attachToParent false,
   * the view gets layout params from the parent but stays unattached.
   */
  @NonNull
  public static DialogPopupCommonBuyCountHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_popup_common_buy_count_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupCommonBuyCountHintBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // A missing tv_details is detected only after btn_confirm and iv_close were found. The break
      // then carries this ID to the message.
      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      return new DialogPopupCommonBuyCountHintBinding((RelativeLayout) rootView, btnConfirm,
          ivClose, tvDetails);
    }
    // Builds a name such as "com.solvodor.scanner:id/tv_details". IDs shared with other layouts
    // resolve to the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
