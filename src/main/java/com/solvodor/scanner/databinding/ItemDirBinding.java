/*
 * Holds typed references to the ten required child views of the item_dir layout: four ImageViews,
 * two LinearLayouts and four TextViews under a RelativeLayout root. inflate builds the tree from
 * the layout and hands it to bind. bind resolves each child by id in a fixed order and passes them
 * all to the private constructor. A single missing child makes the whole bind fail with a
 * NullPointerException that names that child's id, so a holder never exists with only some views
 * filled.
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

public final class ItemDirBinding implements ViewBinding {
  /**
   * Root of the tree: getRoot returns it, and every lookup in bind searches under it.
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
  public final LinearLayout layoutHead;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSurplusDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemDirBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivMore, @NonNull ImageView ivSelected, @NonNull ImageView ivSynType,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutHead, @NonNull TextView tvNum,
      @NonNull TextView tvSurplusDay, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivMore = ivMore;
    this.ivSelected = ivSelected;
    this.ivSynType = ivSynType;
    this.layoutContent = layoutContent;
    this.layoutHead = layoutHead;
    this.tvNum = tvNum;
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
  public static ItemDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed on to the inflater; the view is added to the parent below
    // only when it is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById checks the root itself and then its descendants, so each id must be unique
    // enough in the tree for the first match to be the intended view.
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

      id = R.id.layout_head;
      LinearLayout layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Field names are the ids in camel case, so the mixed-case id tv_surplusDay maps to the
      // field tvSurplusDay.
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

      // Arguments follow the constructor's order, which lists the fields alphabetically. Swapping
      // two ImageViews or the two LinearLayouts here would still compile, because they share a
      // type.
      return new ItemDirBinding((RelativeLayout) rootView, ivBg, ivMore, ivSelected, ivSynType,
          layoutContent, layoutHead, tvNum, tvSurplusDay, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
