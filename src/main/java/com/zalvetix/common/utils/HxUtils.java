/*
 * Gathers stateless static helpers: version and date comparison, countdown and relative-time
 * formatting, and masking of phone numbers and email addresses. It also builds byte-size labels
 * and rewrites HTML to swap images for a local placeholder. It runs network and camera checks and
 * opens vendor permission screens, falling back to the system app-details page. Date helpers
 * create a new SimpleDateFormat on each call and use the device's default time zone. Several of
 * them catch parse failures and return 0 or the input unchanged instead.
 */
package com.zalvetix.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.zalvetix.common.application.LeXunApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HxUtils {

    /**
     * 版本号比较, 如 "1.2.10" 与 "1.2.9": 服务器版本较新返回 1, 较旧返回 -1, 相同返回 0
     */
    public static int VersionComparison(String versionServer, String versionLocal) {
        // split takes a regex, so the dot is escaped. Every part must be an integer, or parseInt
        // throws NumberFormatException, e.g. for "1.2-beta".
        String[] server = versionServer.split("\\.");
        String[] local = versionLocal.split("\\.");
        // Missing parts count as 0, so "1.2" equals "1.2.0". The loop stops at the first
        // difference, e.g. "1.3" against "1.2.9" returns 1 at the second part without reading the
        // third.
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int s = i < server.length ? Integer.parseInt(server[i]) : 0;
            int l = i < local.length ? Integer.parseInt(local[i]) : 0;
            if (s != l) {
                return s > l ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * 比较两个 "yyyy-MM-dd HH:mm(:ss)" 时间 (精确到分钟): date1 晚返回 1, 早返回 -1, 相同或无法解析返回 0
     */
    public static int compare_date(String date1, String date2) {
        // Parsing stops after the minutes and ignores any trailing seconds, so two times that
        // differ only in seconds compare as 0. Null or unparseable input is caught and also gives
        // 0.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            long t1 = df.parse(date1).getTime();
            long t2 = df.parse(date2).getTime();
            return t1 > t2 ? 1 : t1 < t2 ? -1 : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 从 now 到 end 的毫秒数, 两者都是 "yyyy-MM-dd HH:mm:ss"
     */
    public static long timeDifference(String now, String end) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Negative when end is before now. Unparseable input gives 0, the same as equal times.
            return df.parse(end).getTime() - df.parse(now).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 毫秒倒计时 -> "HH:mm:ss"
     */
    public static String formatTime(long millis) {
        // Integer division drops the leftover milliseconds, e.g. 90,999 ms becomes 90 s, which
        // gives "00:01:30".
        return formatTimeSecond(millis / 1000);
    }

    /**
     * 秒 -> "HH:mm:ss", 负数按 0
     */
    public static String formatTimeSecond(long second) {
        second = Math.max(0, second);
        // Hours do not wrap at 24, e.g. 90,000 s gives "25:00:00". Minutes come from second / 60 %
        // 60.
        return String.format("%02d:%02d:%02d", second / 3600, second / 60 % 60, second % 60);
    }

    /**
     * "HH:mm" 减去 minute 分钟, 如 ("09:10", 1) -> "09:09"
     */
    public static String timeReduce(String time, int minute) {
        // Only hour and minute are parsed, so the result wraps past midnight, e.g. ("00:05", 10)
        // gives "23:55". A negative minute moves the time forward instead.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        try {
            return df.format(new Date(df.parse(time).getTime() - minute * 60 * 1000L));
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
    }

    public static String dateToString(Date date, String formatType) {
        return new SimpleDateFormat(formatType).format(date);
    }

    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        return new SimpleDateFormat(formatType).parse(strTime);
    }

    public static String longToString(long currentTime, String formatType) throws ParseException {
        return dateToString(new Date(currentTime), formatType);
    }

    /**
     * 多久以前: 刚刚, N分钟前, N小时前, N天前, 超过30天显示日期
     */
    public static String timeAgo(Date date) {
        // Integer seconds since date. A future date gives a negative count and shows as 刚刚.
        // Example: 7,200 s gives 2小时前, and 30 days or more falls through to a yyyy-MM-dd date.
        long second = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (second < 60) {
            return "刚刚";
        } else if (second < 3600) {
            return second / 60 + "分钟前";
        } else if (second < 24 * 3600) {
            return second / 3600 + "小时前";
        } else if (second < 30 * 24 * 3600) {
            return second / (24 * 3600) + "天前";
        }
        return dateToString(date, "yyyy-MM-dd");
    }

    public static String getOneDecimal(double num) {
        // Uses the default locale, so some locales print a comma as the decimal separator.
        return String.format("%.1f", num);
    }

    /**
     * "2.36" -> 2
     */
    public static int stringToInt(String num) {
        // The cast truncates toward zero, so "-2.7" gives -2. Text that is not a number throws
        // NumberFormatException.
        return (int) Double.parseDouble(num);
    }

    /**
     * 字符按字母顺序排列, 如 "CA" -> "AC"
     */
    public static String sortString(String str) {
        char[] chars = str.toCharArray();
        // Sorts by UTF-16 code unit, so uppercase comes before lowercase, e.g. "bA" gives "Ab".
        Arrays.sort(chars);
        return new String(chars);
    }

    public static String listToString(List<String> list) {
        return TextUtils.join(",", list);
    }

    /**
     * 同一个 key 只保留一条, 后面的值覆盖前面的
     */
    public static List<Map<String, String>> listMapRemove(List<Map<String, String>> list) {
        // LinkedHashMap keeps keys in first-seen order while later putAll calls overwrite their
        // values. Example: [{a:1},{a:2,b:3}] gives [{a:2},{b:3}]. Each result map holds exactly
        // one entry, even where an input map held several.
        Map<String, String> all = new LinkedHashMap<>();
        for (Map<String, String> map : list) {
            all.putAll(map);
        }
        List<Map<String, String>> result = new ArrayList<>();
        for (Map.Entry<String, String> entry : all.entrySet()) {
            Map<String, String> map = new HashMap<>();
            map.put(entry.getKey(), entry.getValue());
            result.add(map);
        }
        return result;
    }

    /**
     * 13812345678 -> 138****5678
     */
    public static String settingphone(String phone) {
        // Keeps the first 3 characters and everything from index 7 on, so a 12-character input
        // shows 5 trailing characters.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * abcdef@mail.com -> a****f@mail.com
     */
    public static String settingemail(String email) {
        int at = email.indexOf("@");
        if (at < 2) {
            return email;
        }
        return email.substring(0, 1) + "****" + email.substring(at - 1);
    }

    /**
     * 6-16 位字母或数字
     */
    public static boolean isPassword(String password) {
        // matches requires the whole string to fit the pattern, so any symbol, space or non-ASCII
        // letter fails.
        return password.matches("[A-Za-z0-9]{6,16}");
    }

    public static String sizeFormatNum2String(long size) {
        // Thresholds are binary: 1,048,576 bytes and up show in MB and 1,024 and up in KB, both to
        // two decimals, e.g. 1,536 gives "1.50KB". Smaller sizes print as whole bytes, e.g.
        // "512B".
        if (size >= 1024 * 1024) {
            return String.format("%.2fMB", size / 1024f / 1024f);
        } else if (size >= 1024) {
            return String.format("%.2fKB", size / 1024f);
        }
        return size + "B";
    }

    /**
     * 非 WiFi 时不加载图片: 换成 assets 里的占位图 img_fault.png, 原地址放在 alt 里, 点击再看
     */
    public static String getNewContent(String html) {
        // The non-greedy match ends each tag at its first >, and $1 captures the original src so
        // it lands in alt; every other attribute of the tag is dropped. Tags whose src value is
        // unquoted do not match and stay as they are.
        return html.replaceAll("<img[^>]*?src=[\"']([^\"']*)[\"'][^>]*>",
                "<img src=\"img_fault.png\" alt=\"$1\" style=\"max-width:90%;height:auto\">");
    }

    public static boolean isNetworkAvalible(Context context) {
        NetworkInfo info = activeNetwork(context);
        // No active network counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Looks only at the type of the active network; its connected state is not checked here.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    /**
     * 6.0 以下没有运行时权限, 试着打开相机来判断是否被禁止
     */
    public static boolean cameraIsCanUse() {
        // Opening the camera is the probe. A refusal shows up as an exception, or as a null camera
        // whose use then throws; both give false. finally releases a camera that did open, so the
        // probe never keeps it.
        Camera camera = null;
        try {
            camera = Camera.open();
            camera.setParameters(camera.getParameters());
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }

    /**
     * Each vendor launcher targets one settings screen by action or component and puts the package
     * name in the extra that screen expects. startPermission handles the case where the screen
     * does not exist.
     */
    public static void gotoMiuiPermission(Activity activity) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        startPermission(activity, intent);
    }

    public static void gotoMeizuPermission(Activity activity) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", activity.getPackageName());
        startPermission(activity, intent);
    }

    public static void gotoHuaweiPermission(Activity activity) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
        startPermission(activity, intent);
    }

    /**
     * 厂商权限页打不开时进入系统的应用详情页
     */
    private static void startPermission(Activity activity, Intent intent) {
        // Only ActivityNotFoundException triggers the fallback; any other launch error reaches the
        // caller.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(getAppDetailSettingIntent());
        }
    }

    public static Intent getAppDetailSettingIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Takes the package name from the application context, so no Activity is needed. NEW_TASK
        // lets the intent start from a non-activity context.
        intent.setData(Uri.fromParts("package", LeXunApplication.get().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
