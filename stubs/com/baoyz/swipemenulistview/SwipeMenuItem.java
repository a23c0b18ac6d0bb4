// Stand-in for SwipeMenuListView's SwipeMenuItem (com.baoyz.swipemenulistview): one menu button.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

    Drawable background;
    String title;
    int titleColor;
    int titleSize;
    int width;

    /**
     * The context is dropped here. The library's item keeps it to load icons and backgrounds from
     * resource ids.
     */
    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
