/*
 * Binds the fragment_brand layout: bind finds twenty-two required views under a LinearLayout root,
 * ten of them LinearLayouts, five ImageViews and three TextViews, plus a FrameLayout, a
 * RecyclerView, a SmartRefreshLayout and a TitleBarView, and stores each in a public final field.
 * Both inflate overloads build the tree from the layout resource and call bind, so a created or an
 * existing tree passes the same checks. Binding is all or nothing: the first id not found stops
 * the lookups and throws NullPointerException with that id's resource name, so no partly filled
 * binding is ever returned.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five btB fields share the LinearLayout type, so nothing but argument order tells them
   * apart in the constructor.
   */
  @NonNull
  public final LinearLayout btB1;

  @NonNull
  public final LinearLayout btB2;

  @NonNull
  public final LinearLayout btB3;

  @NonNull
  public final LinearLayout btB4;

  @NonNull
  public final LinearLayout btB5;

  @NonNull
  public final ImageView ivDocumentAddDir;

  @NonNull
  public final ImageView ivDocumentEditDir;

  @NonNull
  public final ImageView ivDocumentSortDir;

  @NonNull
  public final ImageView ivDocumentSwitchDir;

  @NonNull
  public final ImageView ivVipV;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llSaleDownWindown;

  @NonNull
  public final LinearLayout llSearchContent;

  @NonNull
  public final LinearLayout llSyncTypeRoot;

  @NonNull
  public final FrameLayout mFragment;

  /**
   * mRecyclerView and refreshLayout are looked up independently; bind does not check how they are
   * nested.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Other bindings in this package look up the same title_bar id, but each finds the TitleBarView
   * only within its own root.
   */
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvDocumentCount;

  @NonNull
  public final TextView tvSaleDownPrice;

  @NonNull
  public final TextView tvSaleDownTime;

  /**
   * Ten LinearLayout, five ImageView and three TextView parameters mean many swaps still compile;
   * the order must match the new call in bind exactly, or fields end up holding the wrong views.
   */
  private FragmentBrandBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btB1,
      @NonNull LinearLayout btB2, @NonNull LinearLayout btB3, @NonNull LinearLayout btB4,
      @NonNull LinearLayout btB5, @NonNull ImageView ivDocumentAddDir,
      @NonNull ImageView ivDocumentEditDir, @NonNull ImageView ivDocumentSortDir,
      @NonNull ImageView ivDocumentSwitchDir, @NonNull ImageView ivVipV,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llSaleDownWindown, @NonNull LinearLayout llSearchContent,
      @NonNull LinearLayout llSyncTypeRoot, @NonNull FrameLayout mFragment,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBarView titleBar, @NonNull TextView tvDocumentCount,
      @NonNull TextView tvSaleDownPrice, @NonNull TextView tvSaleDownTime) {
    // Each field is assigned once here; being final and public, they can be read directly but
    // never reassigned.
    this.rootView = rootView;
    this.btB1 = btB1;
    this.btB2 = btB2;
    this.btB3 = btB3;
    this.btB4 = btB4;
    this.btB5 = btB5;
    this.ivDocumentAddDir = ivDocumentAddDir;
    this.ivDocumentEditDir = ivDocumentEditDir;
    this.ivDocumentSortDir = ivDocumentSortDir;
    this.ivDocumentSwitchDir = ivDocumentSwitchDir;
    this.ivVipV = ivVipV;
    this.layoutEmpty = layoutEmpty;
    this.llButton = llButton;
    this.llSaleDownWindown = llSaleDownWindown;
    this.llSearchContent = llSearchContent;
    this.llSyncTypeRoot = llSyncTypeRoot;
    this.mFragment = mFragment;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvDocumentCount = tvDocumentCount;
    this.tvSaleDownPrice = tvSaleDownPrice;
    this.tvSaleDownTime = tvSaleDownTime;
  }

  /**
   * Returns the LinearLayout type rather than plain View, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are generated from the root's layout_ attributes; use the
    // three-argument form when the root will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching LayoutParams, while false keeps the
    // return value the inflated root; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first null breaks out to the code after the block with id
    // still holding the failed id, so one missing view hides any after it. Example: if bt_b1 is
    // present but bt_b2 is not, lookups stop at bt_b2 and the message names bt_b2 even if
    // tv_sale_down_time is also absent.
    missingId: {
      id = R.id.bt_b1;
      LinearLayout btB1 = rootView.findViewById(id);
      if (btB1 == null) {
        break missingId;
      }

      id = R.id.bt_b2;
      LinearLayout btB2 = rootView.findViewById(id);
      if (btB2 == null) {
        break missingId;
      }

      id = R.id.bt_b3;
      LinearLayout btB3 = rootView.findViewById(id);
      if (btB3 == null) {
        break missingId;
      }

      id = R.id.bt_b4;
      LinearLayout btB4 = rootView.findViewById(id);
      if (btB4 == null) {
        break missingId;
      }

      id = R.id.bt_b5;
      LinearLayout btB5 = rootView.findViewById(id);
      if (btB5 == null) {
        break missingId;
      }

      id = R.id.iv_document_add_dir;
      ImageView ivDocumentAddDir = rootView.findViewById(id);
      if (ivDocumentAddDir == null) {
        break missingId;
      }

      id = R.id.iv_document_edit_dir;
      ImageView ivDocumentEditDir = rootView.findViewById(id);
      if (ivDocumentEditDir == null) {
        break missingId;
      }

      id = R.id.iv_document_sort_dir;
      ImageView ivDocumentSortDir = rootView.findViewById(id);
      if (ivDocumentSortDir == null) {
        break missingId;
      }

      id = R.id.iv_document_switch_dir;
      ImageView ivDocumentSwitchDir = rootView.findViewById(id);
      if (ivDocumentSwitchDir == null) {
        break missingId;
      }

      id = R.id.iv_vip_v;
      ImageView ivVipV = rootView.findViewById(id);
      if (ivVipV == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_sale_down_windown;
      LinearLayout llSaleDownWindown = rootView.findViewById(id);
      if (llSaleDownWindown == null) {
        break missingId;
      }

      id = R.id.ll_search_content;
      LinearLayout llSearchContent = rootView.findViewById(id);
      if (llSearchContent == null) {
        break missingId;
      }

      id = R.id.ll_sync_type_root;
      LinearLayout llSyncTypeRoot = rootView.findViewById(id);
      if (llSyncTypeRoot == null) {
        break missingId;
      }

      id = R.id.mFragment;
      FrameLayout mFragment = rootView.findViewById(id);
      if (mFragment == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_document_count;
      TextView tvDocumentCount = rootView.findViewById(id);
      if (tvDocumentCount == null) {
        break missingId;
      }

      id = R.id.tv_sale_down_price;
      TextView tvSaleDownPrice = rootView.findViewById(id);
      if (tvSaleDownPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_down_time;
      TextView tvSaleDownTime = rootView.findViewById(id);
      if (tvSaleDownTime == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentBrandBinding((LinearLayout) rootView, btB1, btB2, btB3, btB4, btB5,
          ivDocumentAddDir, ivDocumentEditDir, ivDocumentSortDir, ivDocumentSwitchDir, ivVipV,
          layoutEmpty, llButton, llSaleDownWindown, llSearchContent, llSyncTypeRoot, mFragment,
          mRecyclerView, refreshLayout, titleBar, tvDocumentCount, tvSaleDownPrice, tvSaleDownTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
