/*
 * Holds typed references to the item_doc_updata_time layout: four ImageViews, the LinearLayout
 * layoutContent and five TextViews under a RelativeLayout root. inflate creates the tree and gives
 * it to bind. bind resolves the ten children by id in a fixed order and passes them to the private
 * constructor. The first child that cannot be found aborts the bind with a NullPointerException
 * naming its id, so a returned holder always has every field set.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ItemDocUpdataTimeBinding implements ViewBinding {
  /**
   * Root of the tree: getRoot returns it, and bind searches under it for every child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivSynType;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSurplusDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemDocUpdataTimeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivMore, @NonNull ImageView ivSelected, @NonNull ImageView ivSynType,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvCount, @NonNull TextView tvState,
      @NonNull TextView tvSurplusDay, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivMore = ivMore;
    this.ivSelected = ivSelected;
    this.ivSynType = ivSynType;
    this.layoutContent = layoutContent;
    this.tvCount = tvCount;
    this.tvState = tvState;
    this.tvSurplusDay = tvSurplusDay;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocUpdataTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocUpdataTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens below through addView, and only when
    // asked, so a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.item_doc_updata_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocUpdataTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the id that returned null.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_syn_type;
      ImageView ivSynType = rootView.findViewById(id);
      if (ivSynType == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // Compared with item_dir, this layout has tv_count and tv_state in place of tv_num and has
      // no layout_head, so the two holders are not interchangeable.
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_surplusDay;
      TextView tvSurplusDay = rootView.findViewById(id);
      if (tvSurplusDay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's alphabetical field order. Several of them share a type,
      // so a swap here would compile but bind the wrong view.
      return new ItemDocUpdataTimeBinding((RelativeLayout) rootView, ivBg, ivMore, ivSelected,
          ivSynType, layoutContent, tvCount, tvState, tvSurplusDay, tvTime, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, for example a name ending in
    // id/tv_state when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
