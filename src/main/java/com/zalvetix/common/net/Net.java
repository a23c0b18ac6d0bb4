/*
 * Each public entry point builds an OkHttp request and hands it to execute, which enqueues it on
 * one shared client. Only buildLogin leaves out the JSESSIONID cookie taken from the stored
 * sessionId. execute treats a network failure, a non-2xx code or a parse exception as an error. It
 * parses successful bodies on OkHttp's worker thread through the callback, then posts onResponse
 * or onError to the main thread. The id passed to callbacks is always 0.
 */
package com.zalvetix.common.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.utils.SpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求: 在后台线程解析, 在主线程回调
 */
public class Net {

    /**
     * One client for every call, so connections and threads are pooled across requests.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void build(String url, Map<String, String> params, NetCallBack<?> callBack) {
        execute(withSession(post(url, params)), callBack);
    }

    /**
     * 登录, 不带会话
     */
    public static void buildLogin(String url, Map<String, String> params, NetCallBack<?> callBack) {
        execute(post(url, params), callBack);
    }

    /**
     * 第三方登录前查询是否已绑定账号
     */
    public static void checkIsToWebView(String url, Map<String, String> params, NetCallBack<?> callBack) {
        build(url, params, callBack);
    }

    public static void buildNoMap(String url, Context context, NetCallBack<?> callBack) {
        // Sends a POST with an empty form body plus the session cookie, for endpoints that take no
        // parameters.
        execute(withSession(new Request.Builder().url(url).post(new FormBody.Builder().build())), callBack);
    }

    public static void buildGet(String url, Map<String, String> params, NetCallBack<?> callBack) {
        // HttpUrl.parse gives null for a string that is not an http or https URL. newBuilder then
        // throws before anything is queued.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Each key and value is percent-encoded, e.g. {q: "a b"} becomes ?q=a%20b.
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        execute(withSession(new Request.Builder().url(builder.build())), callBack);
    }

    public static void buildGetNoMap(String url, NetCallBack<?> callBack) {
        execute(withSession(new Request.Builder().url(url)), callBack);
    }

    private static Request.Builder post(String url, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        // Map entries become form fields in the map's iteration order; FormBody URL-encodes them.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(url).post(body.build());
    }

    private static Request.Builder withSession(Request.Builder builder) {
        // header() replaces any Cookie header already on the builder. The session id is read at
        // build time, so each request carries whatever is stored when it is sent.
        return builder.header("Cookie", "JSESSIONID=" + SpUtils.getString(LeXunApplication.get(), "sessionId"));
    }

    private static <T> void execute(Request.Builder builder, final NetCallBack<T> callBack) {
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx code becomes an IOException, so it reaches the same catch and
                    // onError path as a parse failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is: " + response.code());
                    }
                    // Parsing runs here, on OkHttp's worker thread; only the finished result is
                    // handed to the main thread.
                    final T result = callBack.parseNetworkResponse(response, 0);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(result, 0);
                        }
                    });
                } catch (Exception e) {
                    sendError(call, e, callBack);
                } finally {
                    // The response is closed on every path. The posted runnable needs only the
                    // already-parsed result, not the body.
                    response.close();
                }
            }
        });
    }

    /**
     * Routes error delivery through the main-thread handler, so onError runs on the UI thread just
     * as onResponse does.
     */
    private static void sendError(final Call call, final Exception e, final NetCallBack<?> callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(call, e, 0);
            }
        });
    }
}
