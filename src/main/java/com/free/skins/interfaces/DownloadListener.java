/*
 * Reports the end of a download with a success flag and an int id.
 */
package com.free.skins.interfaces;

public interface DownloadListener {
    public void onDownloadFinished(boolean isSuccess, int id);
}
