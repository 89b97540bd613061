// Stand-in for SmartRefreshLayout's api.RefreshLayout (refresh-layout-kernel): the type the listeners get.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
}
