// Stand-in for SmartRefreshLayout's OnRefreshListener (refresh-layout-kernel): called when a pull down is released past the threshold.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
