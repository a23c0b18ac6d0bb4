/*
 * On each start command it downloads the URL in the apkUrl extra on an OkHttp worker thread. The
 * file goes to update.apk under the app's external files directory. Back on the main thread, it
 * opens the package installer for that file and stops the service. A network failure or a non-2xx
 * reply skips the installer and only stops the service.
 */
package com.zalvetix.common.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本apk（extra "apkUrl"），完成后调起系统安装
 */
public class UpdateService extends Service {
    /**
     * Main-thread handler, so finish starts the installer and calls stopSelf on the UI thread
     * whichever OkHttp thread ends the download.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; work starts only through onStartCommand.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start writes to this same path, overwriting an earlier download.
        final File apk = new File(getExternalFilesDir(null), "update.apk");
        Request request = new Request.Builder().url(intent.getStringExtra("apkUrl")).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    finish(null);
                    return;
                }
                InputStream in = response.body().byteStream();
                FileOutputStream out = new FileOutputStream(apk);
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.close();
                response.close();
                finish(apk);
            }
        });
        // If the process is killed mid-download, the system does not restart the service, so the
        // download is not resumed.
        return START_NOT_STICKY;
    }

    /**
     * A null apk means the download failed, and only stopSelf runs.
     */
    private void finish(final File apk) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (apk != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                    // A Service has no activity task of its own, so NEW_TASK is required to start
                    // an activity from it.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(install);
                }
                stopSelf();
            }
        });
    }
}
