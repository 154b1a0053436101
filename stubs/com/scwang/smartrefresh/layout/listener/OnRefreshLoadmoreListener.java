/*
 * Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout): only the members the app calls, written from
 * its callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener {

    void onRefresh(RefreshLayout refreshlayout);

    void onLoadmore(RefreshLayout refreshlayout);
}
