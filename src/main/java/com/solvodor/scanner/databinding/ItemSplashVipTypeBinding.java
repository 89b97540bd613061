/*
 * Holds the six named views of the item_splash_vip_type layout: the iv_type, title, price,
 * original-price and sale text views, plus the layout_item container. With these fields, calling
 * code can fill in a row without doing its own lookups. inflate creates the tree from the layout
 * and passes its root to bind. bind resolves each id under that root in a fixed order. It either
 * returns a binding with every field set or throws on the first id it cannot find.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ItemSplashVipTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the iv_type lookup to a TextView variable, so the layout's element with that id
   * must be a TextView or a subclass; otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView ivType;

  /**
   * Here the container must be a LinearLayout, because bind assigns the layout_item lookup to that
   * type.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and only bind calls it, after every lookup has returned non-null,
   * so all six public fields are set together for one tree.
   */
  private ItemSplashVipTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivType,
      @NonNull LinearLayout layoutItem, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvSale, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.layoutItem = layoutItem;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplashVipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplashVipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so parent only supplies layout params. The view is added to parent
    // below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_splash_vip_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplashVipTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before its lookup, so after a break id holds the first missing
    // view's id. For example, if layout_item is absent, iv_type resolves, layout_item returns
    // null, and the exception reports layout_item, never the later price, sale or title ids.
    missingId: {
      id = R.id.iv_type;
      TextView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = rootView.findViewById(id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSplashVipTypeBinding((RelativeLayout) rootView, ivType, layoutItem,
          tvOriginalPrice, tvPrice, tvSale, tvTitle);
    }
    // getResourceName turns the numeric id left by the break into a name of the form
    // package:type/entry, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
