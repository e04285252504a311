/*
 * Runs an AsyncTask that keeps the CPU awake while it runs and reports its progress and outcome to
 * a LoaderListener and as a Toast. onPreExecute takes a partial wake lock and onPostExecute
 * releases it. A null result counts as success; any other string is shown as the error text. The
 * static helpers give the fixed location of the update APK.
 */
package com.zenvinia.mytaxidriver.old.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.widget.Toast;

import com.zenvinia.mytaxidriver.old.api.LoaderListener;

import java.io.File;

public class DownloadTask extends AsyncTask<String, Integer, String> {

    /**
     * Can be null or replaced later through setLoaderListener; each callback checks it for null
     * first.
     */
    private LoaderListener loaderListener;

    private final Context context;
    private PowerManager.WakeLock mWakeLock;

    public DownloadTask(Context context, LoaderListener listener) {
        this.context = context;
        this.loaderListener = listener;

    }

    public static String getApkFullPath() {
        // No separator is added here, so the download folder value must already end with one.
        return C.Companion.getDOWNLOAD_FOLDER() + "update.apk";
    }

    public static File getApkFile() {
        return new File(getApkFullPath());
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // keep the CPU awake while the task runs
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps only the CPU running while the screen may turn off. It must be
        // released in onPostExecute.
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                getClass().getName());
        mWakeLock.acquire();
    }

    @Override
    protected String doInBackground(String... urls) {
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // Only the first progress value is passed on to the listener, through onComplete.
        if (loaderListener != null)
            loaderListener.onComplete(progress[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        // Balances the acquire in onPreExecute. This relies on onPreExecute having run first.
        mWakeLock.release();
        // A non-null result is treated as an error message. It is shown to the user, and the
        // listener gets a generic exception.
        if (result != null) {
            Toast.makeText(context, "Download error: " + result, Toast.LENGTH_LONG).show();
            if (loaderListener != null)
                loaderListener.onError(new Exception("Download error"));
        } else {
            Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show();
            if (loaderListener != null)
                loaderListener.onRetry();
        }
    }

    public void setLoaderListener(LoaderListener loaderListener) {
        this.loaderListener = loaderListener;
    }
}
