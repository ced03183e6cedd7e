/*
 * Starts parsing of the content plist and of the database plist, using a saved file under the
 * app's external data folder when the path stored in Preferences exists, and the parser's default
 * source otherwise. Database parsing calls back onDbParsed on this object, which downloads a fresh
 * database into a temp file when a network is up; onDownloadFinished then hands that file to
 * Update. The parse, download and update steps all share dataPath.
 */
package com.free.skins.presenters;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import com.free.skins.App;
import com.free.skins.R;
import com.free.skins.interfaces.DbParserListener;
import com.free.skins.interfaces.DownloadListener;
import com.free.skins.interfaces.ParserListener;
import com.free.skins.models.Content;
import com.free.skins.models.PlistDb;
import com.free.skins.operations.DatabasePlistParser;
import com.free.skins.operations.DownloadTask;
import com.free.skins.operations.PlistParser;
import com.free.skins.operations.Update;
import com.free.skins.operations.Utils;
import com.free.skins.utils.Preferences;
import com.free.skins.utils.TaskExecutor;

import java.io.File;

public class MainPresenter extends BasePresenter implements DbParserListener, DownloadListener {

	String dataPath = Environment.getExternalStorageDirectory()
			+ File.separator + "Android/data/";
	Preferences mPreferences;

	public MainPresenter(Context context) {
		super(context);
		mPreferences = Preferences.getInstance(context);
		// Field initialisers run before this body, so dataPath becomes external storage +
		// "/Android/data/" + package name, e.g. ending in "Android/data/a.b" for package a.b.
		dataPath = dataPath+context.getApplicationContext().getPackageName();
	}

	public void loadContentData(ParserListener listener) {
		String path = mPreferences.getString("view_plist_path");
		File f = new File(path);
		// An empty saved path or a missing file falls back to the parser built with true and given
		// no path; otherwise the parser built with false reads the saved file in dataPath.
		if (path.equals("") || !f.exists()) {
			PlistParser mPlistParser = new PlistParser(mContext, listener, true);
			TaskExecutor.execute(mPlistParser);
		} else {
			PlistParser mPlistParser = new PlistParser(mContext, listener, false);
			TaskExecutor.execute(mPlistParser, 
					dataPath+File.separator+Utils.fvName);
		}
	}
	
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // getActiveNetworkInfo returns null when no network is active, so both checks are needed.
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public void checkUpdates() {
		String path = mPreferences.getString("db_plist_path");
		File f = new File(path);
		System.out.println(f.exists());
		if (path.equals("") || !f.exists()) {
			DatabasePlistParser mDbPlistParser = new DatabasePlistParser(
					mContext, this, true);
			TaskExecutor.execute(mDbPlistParser);
			Log.i("DebugTests", "START PARSER RESOURCE");
		} else {
			DatabasePlistParser mDbPlistParser = new DatabasePlistParser(
					mContext, this, false);
			TaskExecutor.execute(mDbPlistParser, 
					dataPath+File.separator+Utils.dbName);
			Log.i("DebugTests", "START PARSER FILE");
		}
	}
	
	public boolean isPlistTable() {
		Content c = ((App) mContext.getApplicationContext()).getContent();
		return c.getType().equals(PlistParser.TYPE_TABLE);
	}

	@Override
	public void onDbParsed(PlistDb plistDb, boolean isResource) {
		// The version is saved only after the parse started with true, that is when no saved
		// database file was used.
		if (isResource) {
			mPreferences.saveString("db_version", plistDb.getVersion());
		}
		Log.i("DebugTests", "DATABASE PARSED");
		if (isNetworkAvailable()) {
			// The request id is -1 because onDownloadFinished here does not look at it.
			DownloadTask downloadTask = new DownloadTask(mContext, this,
					Utils.dbNameTemp, dataPath,
					-1);
			TaskExecutor.execute(downloadTask, mContext.getString(R.string.database_url));
		}
	}

	@Override
	public void onDownloadFinished(boolean success, int requestId) {
		// A failed download leaves everything as it was.
		if (success) {
			Log.i("DebugTests", "DOWNLOAD DATABASE SUCCESS");
			Update mUpdate = new Update(mContext);
			mUpdate.makeUpdates(dataPath
					+ File.separator + Utils.dbNameTemp);
		}
	}
}
