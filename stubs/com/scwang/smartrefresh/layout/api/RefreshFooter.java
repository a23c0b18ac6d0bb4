// Stand-in for SmartRefreshLayout's RefreshFooter (com.scwang.smartrefresh): marks a footer view.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
