/*
 * An AsyncTask that fetches one URL on a background thread and writes the response body to a file.
 * Back on the main thread, it calls the listener once with whether this worked and the request id
 * it was built with, so one listener can tell several downloads apart.
 */
package com.free.skins.operations;

import android.content.Context;
import android.os.AsyncTask;

import com.free.skins.interfaces.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the URL it is executed with into folder/fileName, making the folder, and reports
 * success or failure with the request id to the listener.
 */
public class DownloadTask extends AsyncTask<String, Void, Boolean> {

    Context mContext;
    DownloadListener mListener;
    String fileName;
    String folder;
    int requestId;

    public DownloadTask(Context context, DownloadListener listener, String fileName, String folder, int requestId) {
        mContext = context;
        mListener = listener;
        this.fileName = fileName;
        this.folder = folder;
        this.requestId = requestId;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        HttpURLConnection connection = null;
        try {
            // Only the first parameter is read as the URL.
            connection = (HttpURLConnection) new URL(params[0]).openConnection();
            // Any final status other than 200 counts as failure before the folder or file is
            // touched, so nothing is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return false;
            File dir = new File(folder);
            // The result of mkdirs is ignored; if the folder cannot be made, opening the file
            // throws and the task reports false.
            dir.mkdirs();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                byte[] buffer = new byte[8192];
                int count;
                // Copies in 8 KB chunks until read returns -1. Try-with-resources closes both
                // streams even when a write throws.
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // This runs on every path, including the early return for a bad status.
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        super.onPostExecute(isSuccess);
        // AsyncTask calls this on the main thread, so the listener may touch views directly.
        mListener.onDownloadFinished(isSuccess, requestId);
    }
}
