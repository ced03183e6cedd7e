/*
 * Drives a content update in two asynchronous steps. makeUpdates parses a database plist at the
 * given path. onDbParsed compares its version with the stored db_version; only when they differ
 * does it keep the PlistDb and download the first-view plist from the first_view_url string to a
 * temporary file under the app's external Android/data folder. onDownloadFinished then moves the
 * temporary plists into place, stores their paths, the new version and the update title and
 * message, and sets if_need_alert. The plistDb field carries state from the first callback to the
 * second.
 */
package com.free.skins.operations;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.free.skins.R;
import com.free.skins.interfaces.DbParserListener;
import com.free.skins.interfaces.DownloadListener;
import com.free.skins.models.PlistDb;
import com.free.skins.utils.Preferences;
import com.free.skins.utils.TaskExecutor;

import java.io.File;

public class Update implements DownloadListener, DbParserListener {

    Context mContext;
    Preferences mPreferences;
    PlistDb plistDb;
    /**
     * Becomes <external storage>/Android/data/<package name> once the constructor appends the
     * package name.
     */
    String dataPath = Environment.getExternalStorageDirectory() + File.separator + "Android/data/";

    public Update(Context context) {
        mContext = context;
        mPreferences = Preferences.getInstance(mContext);
        dataPath += mContext.getApplicationContext().getPackageName();
    }

    public void makeUpdates(String db_path) {
        DatabasePlistParser parser = new DatabasePlistParser(mContext, this, false);
        TaskExecutor.execute(parser, new String[]{db_path});
    }

    @Override
    public void onDbParsed(PlistDb plistDb, boolean isResource) {
        Log.i("DevTests", "DOWNLOADED DATA PARSED");
        String version = mPreferences.getString("db_version");
        // A version change is the only trigger; with equal versions the update stops here and
        // nothing is downloaded.
        if (!version.equals(plistDb.getVersion())) {
            this.plistDb = plistDb;
            Log.i("DevTests","DOWNLOADED DATA VERSION NOT EQUALS");
            // The download lands under the temporary name, so the live first-view plist stays in
            // place until the download succeeds.
            DownloadTask task = new DownloadTask(mContext, this, Utils.fvNameTemp, dataPath, -1);
            TaskExecutor.execute(task, new String[]{mContext.getString(R.string.first_view_url)});
        }
    }


    @Override
    public void onDownloadFinished(boolean isSuccess, int id) {
        if (isSuccess) {
            Log.i("DevTests", "VIEW_FILE_DOWNLOADED_SUCCESS");
            String db_plist_path = dataPath + File.separator + Utils.dbName;
            String fv_plist_path = dataPath + File.separator + Utils.fvName;
            // Moves each temporary plist to its final name in the same folder before those paths
            // are saved in preferences.
            Utils.cutFile(dataPath + File.separator + Utils.fvNameTemp, fv_plist_path);
            Utils.cutFile(dataPath + File.separator + Utils.dbNameTemp, db_plist_path);
            mPreferences.saveString("db_plist_path", db_plist_path);
            mPreferences.saveString("db_version", plistDb.getVersion());
            mPreferences.saveString("view_plist_path", fv_plist_path);
            mPreferences.saveString("db_message",plistDb.getUpdate_message());
            mPreferences.saveString("db_title", plistDb.getUpdate_title());
            mPreferences.saveBoolean("if_need_alert",true);
            Log.i("DevTests","DATA_STORED");
        }
    }
}
