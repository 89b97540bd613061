// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (refresh-layout-kernel): refresh, and load more on a pull up at the end.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
