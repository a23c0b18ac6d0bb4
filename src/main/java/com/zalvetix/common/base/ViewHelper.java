/*
 * Sets one click listener on each view passed, in order.
 */
package com.zalvetix.common.base;

import android.view.View;

public class ViewHelper {

    public static void click(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
