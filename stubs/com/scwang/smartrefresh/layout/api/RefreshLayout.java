// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout interface (com.scwang.smartrefresh).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Declares far fewer methods than the library's RefreshLayout interface.
 */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadmore(int delayed);

    boolean autoRefresh();

    boolean autoLoadmore();
}
