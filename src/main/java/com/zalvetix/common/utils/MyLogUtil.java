/*
 * Passes a tag and message straight to Android's debug log.
 */
package com.zalvetix.common.utils;

import android.util.Log;

public class MyLogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
