// Stand-in for SmartRefreshLayout's RefreshLayout: what a refresh or load-more listener may finish.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();
}
