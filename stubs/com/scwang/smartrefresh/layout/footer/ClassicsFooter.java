// Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang.smartrefresh); draws nothing.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Has only a Context constructor, so unlike the library's footer it cannot be inflated from layout
 * XML.
 */
public class ClassicsFooter extends View implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }
}
