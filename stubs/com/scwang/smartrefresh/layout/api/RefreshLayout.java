/*
 * Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout): only the members the app calls, written from
 * its callers.
 */
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners see it. */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    /** Ends the load-more state after the given delay in milliseconds. */
    RefreshLayout finishLoadmore(int delayed);
}
