/*
 * Shows toasts centred on the screen using the application context from LeXunApplication.get(), so
 * callers need no Context; the two public methods differ only in duration.
 */
package com.zalvetix.common.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.zalvetix.common.application.LeXunApplication;

public class ToastUtil {

    public static void showLongToastCenter(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showShortToastCenter(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    private static void show(String msg, int duration) {
        Toast toast = Toast.makeText(LeXunApplication.get(), msg, duration);
        // CENTER gravity with zero offsets replaces the toast's usual placement.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
