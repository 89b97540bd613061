/*
 * Finds the four views of RecycleBinActivity by id, either in a given root or in the activity
 * window's decor view, and assigns them to the activity's fields. findRequiredViewAsType throws
 * when a view is missing or has another type. unbind sets the fields back to null.
 */
package com.solvodor.scanner.ui.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecycleBinActivity_ViewBinding implements Unbinder {
  private RecycleBinActivity target;

  public RecycleBinActivity_ViewBinding(RecycleBinActivity target) {
    // Looking views up from the decor view means the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RecycleBinActivity_ViewBinding(RecycleBinActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mRlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRlList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecycleBinActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRlList = null;
    target.mSrlRefresh = null;
    target.mLayoutEmpty = null;
  }
}
