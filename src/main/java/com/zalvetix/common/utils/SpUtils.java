/*
 * Every read and write goes through one private preferences file named config. Getters return an
 * empty string, false or 0 for an absent key. Setters use apply, so writes reach memory at once
 * and disk in the background. Lists of string maps are stored as Gson JSON strings. The static
 * fields hold process-wide values that are lost when the process ends. The list getters return the
 * live list, so callers share and change the same instance.
 */
package com.zalvetix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvetix.common.domain.ClassWorkListBean;
import com.zalvetix.common.domain.ListBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * SharedPreferences 存取, 以及页面之间共享的内存数据
 */
public class SpUtils {

    private static final String NAME = "config";

    /**
     * 在线时长配置, 毫秒
     */
    private static long configTime;
    /**
     * 视频时长配置
     */
    private static int configVideoTime;
    /**
     * 当前视频的随堂测试
     */
    private static List<ClassWorkListBean> dataList = new ArrayList<>();
    /**
     * 当前课程的目录, 用于视频连续播放
     */
    private static List<ListBean> mUrlList = new ArrayList<>();

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * 列表以 JSON 保存, 没有时返回空列表
     */
    public static List<Map<String, String>> getMapInfo(Context context, String key) {
        // Gson returns null for the empty string that an absent key reads as, so the fallback
        // below hands back a new empty list. Malformed JSON throws JsonSyntaxException.
        List<Map<String, String>> list = new Gson().fromJson(getString(context, key),
                new TypeToken<List<Map<String, String>>>() {
                }.getType());
        return list == null ? new ArrayList<Map<String, String>>() : list;
    }

    public static void saveMapInfo(Context context, String key, List<Map<String, String>> datas) {
        setString(context, key, new Gson().toJson(datas));
    }

    /**
     * 去掉草稿 mapKey (用户Id+试卷Id) 后重新保存到 "answer"
     */
    public static void removeMapInfo(Context context, String mapKey, List<Map<String, String>> datas) {
        // Edits the caller's list and maps in place. mapKey is removed from each map, and maps
        // left empty are dropped through the iterator, since removing from the list directly while
        // looping would throw ConcurrentModificationException. Example: [{k1:a,k2:b},{k1:c}] with
        // k1 becomes [{k2:b}], saved under "answer".
        Iterator<Map<String, String>> iterator = datas.iterator();
        while (iterator.hasNext()) {
            Map<String, String> map = iterator.next();
            map.remove(mapKey);
            if (map.isEmpty()) {
                iterator.remove();
            }
        }
        saveMapInfo(context, "answer", datas);
    }

    public static void setConfigTime(long time) {
        configTime = time;
    }

    public static void setConfigVideoTime(int time) {
        configVideoTime = time;
    }

    public static List<ClassWorkListBean> getDataList() {
        return dataList;
    }

    public static void setDataList(List<ClassWorkListBean> list) {
        // Stores the caller's reference without copying, so later changes to that list show
        // through getDataList.
        dataList = list;
    }

    public static List<ListBean> getmUrlList() {
        return mUrlList;
    }

    public static void setmUrlList(List<ListBean> list) {
        // Like setDataList, keeps the given reference, so getmUrlList returns the very list passed
        // in.
        mUrlList = list;
    }
}
