/*
 * Constructing an UpdateManager starts the whole update: the constructor shows the dialog and then
 * launches the worker thread, and there is no separate start or cancel call. The worker streams
 * the body to a temporary file beside the final APK and renames it only after the whole body has
 * arrived, so a partial download never sits at the final name. Each change to the dialog is posted
 * to the UI thread through ThreadUtils. The progressDialog field is shared by those posts, and the
 * null checks in postProgress and dismissProgress keep them harmless when no dialog was created or
 * it was already dismissed. Any failure in download ends in one catch that logs, deletes the temp
 * file and shows a toast.
 */
package org.cocos2dx.javascript.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Starts at once: downloads the package from url into files/update/<version>.apk on a worker
 * thread with a progress dialog, then hands it to the installer as a content URI of the app's
 * FileProvider.
 */
public class UpdateManager {

    /**
     * MIME type that the install intent pairs with the content URI so the system offers the
     * package installer.
     */
    public static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Context context;
    private final Activity activity;
    private final String url;
    private final String version;
    /**
     * Stays null when showProgress returns early, and is reset to null by dismissProgress.
     */
    private ProgressDialog progressDialog;

    public UpdateManager(Context context, Activity activity, String url, String version) {
        this.context = context;
        this.activity = activity;
        this.url = url;
        this.version = version;
        // The dialog is created before the thread starts, so it already exists when the first
        // progress post runs. Because a dialog is created here, the constructor belongs on the
        // main thread.
        showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "app-update").start();
    }

    /**
     * Public and static so that other code can find the same file from only a version string. For
     * example, version "1.2.0" resolves to <filesDir>/update/1.2.0.apk.
     */
    public static File getApkFile(Context context, String version) {
        return new File(new File(context.getFilesDir(), "update"), version + ".apk");
    }

    private void showProgress() {
        // Without a live activity no dialog is shown, but the download still runs, and the later
        // progress and dismiss posts see null and do nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本");
        progressDialog.setMax(100);
        // Not cancelable, because nothing stops the worker thread, so a dismissed dialog would
        // only hide a download that keeps going.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void download() {
        File apk = getApkFile(context, version);
        // The temp file sits in the same directory, so the rename below stays within one
        // filesystem.
        File tmp = new File(apk.getPath() + ".tmp");
        try {
            // The result of mkdirs is ignored. If the directory cannot be made, opening the
            // FileOutputStream throws and the catch handles it.
            apk.getParentFile().mkdirs();
            Request request = new Request.Builder().url(url).build();
            // try-with-resources closes the response and its body on every path, including the
            // throw for a non-2xx status.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download failed: HTTP " + response.code());
                }
                // contentLength is -1 when the server sends no length, and then the percentage
                // below stays 0 for the whole download.
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // done is a long, so done * 100 cannot overflow for real sizes. For
                        // example, with total 2,000,000 and done 8,192 the result is 819,200 /
                        // 2,000,000 = 0, and it reaches 1 only at done 20,000.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // A post is made only when the whole percentage changes, which limits the
                        // download to about 101 UI posts instead of one per 8 KB buffer.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            postProgress(percent);
                        }
                    }
                }
            }
            // An older file for the same version is removed first, because renameTo may fail when
            // the target already exists.
            if (apk.exists()) {
                apk.delete();
            }
            if (!tmp.renameTo(apk)) {
                throw new IOException("cannot write " + apk);
            }
            // Dismissal and install run together on the UI thread, in that order, so the installer
            // opens after the dialog has gone.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgress();
                    install(apk);
                }
            });
        } catch (Exception e) {
            LogUtils.eTag("UpdateManager", e);
            // The partial temp file is removed so that the next attempt starts clean. The final
            // APK is untouched unless the failure came after its delete.
            tmp.delete();
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgress();
                    ToastUtil.toastShortMessage("下载失败，请稍后重试");
                }
            });
        }
    }

    private void postProgress(final int percent) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.setProgress(percent);
                }
            }
        });
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Setting the field to null makes any progress post still queued after dismissal a no-op.
        progressDialog = null;
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider". It must match a provider
        // declared by the app whose paths cover files/update, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        intent.setDataAndType(uri, APK_TYPE);
        // NEW_TASK is needed because context may not be an Activity. The read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.eTag("UpdateManager", e);
            ToastUtil.toastShortMessage("无法打开安装包");
        }
    }
}
