// Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh); the layout's own
// spinner shows the refresh, so this header draws nothing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends View implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }
}
