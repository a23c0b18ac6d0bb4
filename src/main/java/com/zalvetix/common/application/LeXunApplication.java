/*
 * Keeps the running application in a static field for global access and, at startup, loads the
 * saved session values from SpUtils into DataProvider.
 */
package com.zalvetix.common.application;

import android.app.Application;
import android.text.TextUtils;

import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.utils.SpUtils;

public class LeXunApplication extends Application {

    private static LeXunApplication instance;

    public static LeXunApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so code run from here on can call get(); before onCreate runs,
        // get() returns null.
        instance = this;
        // 恢复上次登录的用户
        String userId = SpUtils.getString(this, "userId");
        if (!TextUtils.isEmpty(userId)) {
            DataProvider.setUser_id(userId);
        }
        DataProvider.setSchoolId(SpUtils.getString(this, "schoolId"));
        DataProvider.setSessionId(SpUtils.getString(this, "sessionId"));
        DataProvider.setPhone(SpUtils.getString(this, "phone"));
        DataProvider.setName(SpUtils.getString(this, "name"));
        DataProvider.setPsd(SpUtils.getString(this, "psd"));
    }
}
