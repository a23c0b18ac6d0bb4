// Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh): marks a header view.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
