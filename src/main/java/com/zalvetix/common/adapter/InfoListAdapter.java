package com.zalvetix.common.adapter;

import android.content.Context;

/**
 * Notice list: title and publication time of each notice.
 */
public class InfoListAdapter extends HomePageRcyBottomAdapter {

    public InfoListAdapter(Context context) {
        super(context);
    }
}
