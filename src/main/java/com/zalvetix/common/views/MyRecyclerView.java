/*
 * Measures with a very large AT_MOST height so the list sizes itself to all its items instead of
 * scrolling, for use inside a scrolling parent.
 */
package com.zalvetix.common.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 嵌套在ScrollView中时展开全部条目的RecyclerView
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Shifting right by 2 keeps the size inside the 30 bits MeasureSpec leaves below its two
        // mode bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
