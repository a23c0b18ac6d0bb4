/*
 * Turns an OkHttp response into the subclass's declared type T: the body text when T is String,
 * Gson-parsed JSON otherwise; errors go to myError.
 */
package com.zalvetix.common.net;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网络请求回调
 */
public abstract class NetCallBack<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // Default when the subclass gives no type argument: the raw Response is returned as T.
        T t = (T) response;

        // Only a subclass declared as, for example, NetCallBack<User> yields a ParameterizedType
        // whose first argument is User.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            ParameterizedType parameType = (ParameterizedType) type;

            Type typeArgument = parameType.getActualTypeArguments()[0];

            if (typeArgument == String.class) {
                t = (T) response.body().string();
            } else {
                String body = response.body().string();
                t = new Gson().fromJson(body, typeArgument);
            }
        }

        return t;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Routes every error to the abstract hook that subclasses implement.
        myError(call, e, id);
    }

    public abstract void myError(Call call, Exception e, int id);


}
