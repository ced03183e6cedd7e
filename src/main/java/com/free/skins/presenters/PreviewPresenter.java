/*
 * Handles an item preview: downloads its image either to a folder on external storage or as the
 * game's custom skin file, manages favorites through DataBase, and drives two yes/no dialogs
 * through Dialogs with itself as listener. When the game package is missing, downloadFileToGame
 * shows the check-game dialog, whose yes opens the store page; the yes of showDownloadSuccesDialog
 * launches the game. Download results go to the DownloadListener the caller passes in, not to this
 * class.
 */
package com.free.skins.presenters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.free.skins.R;
import com.free.skins.interfaces.DialogListener;
import com.free.skins.interfaces.DownloadListener;
import com.free.skins.models.Item;
import com.free.skins.operations.DataBase;
import com.free.skins.operations.DownloadTask;
import com.free.skins.utils.Dialogs;

import java.io.File;
import java.util.List;

public class PreviewPresenter extends BasePresenter implements DialogListener {

	public final int DOWNLOAD_ID = 10;
	public final int DOWNLOAD_TO_GAME_ID = 11;
	
	private final static String CUSTOM_SKIN_PATH = "games/com.mojang/minecraftpe";

	/**
	 * Ids handed to Dialogs and passed back to onDialogYesClick to tell the two dialogs apart.
	 */
	private final static int DIALOG_CHECK_GAME = 0;
	private final static int DIALOG_OPEN_GAME = 1;

	DataBase db;
	Dialogs dialogs;
	
	public PreviewPresenter(Context context) {
		super(context);
		db = new DataBase(context);
		dialogs = new Dialogs(context, this);
	}
	
	public Dialogs getDialogs() {
		return dialogs;
	}
	
	public void downloadFile(String url, String filename, DownloadListener listener, int requestId) {
		// The file lands at external storage/<map_title string>/<filename>.png, e.g. filename
		// "steve" gives steve.png in that folder.
		String destinationDir = Environment.getExternalStorageDirectory() + File.separator + mContext.getString(R.string.map_title);
		String destinationFile = filename + ".png";
		DownloadTask mDownloadTask = new DownloadTask(mContext, listener, destinationFile, destinationDir, requestId);
		mDownloadTask.execute(url);
	}
	
	public void downloadFileToGame(String url, DownloadListener listener, int requestId) {
		if (isPackageExists(mContext.getString(R.string.minecraft_package_id))) {
			// Saved as custom.png under games/com.mojang/minecraftpe, a path used only when the
			// game package is installed.
			String destinationDir = Environment.getExternalStorageDirectory() + File.separator + CUSTOM_SKIN_PATH;
			String destinationFile = "custom.png";
			DownloadTask mDownloadTask = new DownloadTask(mContext, listener, destinationFile, destinationDir, requestId);
			mDownloadTask.execute(url);
		} else {
			dialogs.showSelectDialog(DIALOG_CHECK_GAME, mContext.getString(R.string.dialog_check_game_yes), mContext.getString(R.string.dialog_check_game_no),
					mContext.getString(R.string.dialog_check_game_title), mContext.getString(R.string.dialog_check_game_message));
		}
	}
	
	public void showDownloadSuccesDialog() {
		dialogs.showSelectDialog(DIALOG_OPEN_GAME, mContext.getString(R.string.dialog_download_complete_yes), mContext.getString(R.string.dialog_download_complete_no), 
				mContext.getString(R.string.dialog_download_complete_title), mContext.getString(R.string.dialog_download_complete_message));
	}
	
	private boolean isPackageExists(String targetPackage) {
		boolean isInstall=false;
		PackageManager pm=mContext.getPackageManager();
		// Scans every installed application, with flag 0, and stops at the first package name
		// equal to the target.
		List<ApplicationInfo> packages = pm.getInstalledApplications(0);
		for (ApplicationInfo packageInfo : packages) {
		    if(packageInfo.packageName.equals(targetPackage)) {
		    	isInstall = true;
		    	break;
		    }
		}
		return isInstall;
	}
	
	public boolean openApp(Context context, String packageName) {
	    PackageManager manager = context.getPackageManager();
	    Intent i = manager.getLaunchIntentForPackage(packageName);
	    // A null launch intent means the package is not installed or has no launcher activity, so
	    // nothing is started.
	    if (i == null) {
	        return false;
	    }
	    i.addCategory(Intent.CATEGORY_LAUNCHER);
	    context.startActivity(i);
	    return true;
	}
	
	
	public long addToFavorites(Item item) {
		return db.addToFavorites(item);
	}
	
	public boolean isItemFavorite(Item item) {
		// Favorite status is looked up by title, while addToFavorites passes the whole item.
		return db.isItemFavorite(item.getTitle());
	}

	@Override
	public void onDialogYesClick(int dialogId) {
		if (dialogId == DIALOG_CHECK_GAME) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("market://details?id="+mContext.getString(R.string.minecraft_package_id)));
			// ActivityNotFoundException is thrown when no app handles market: links; a toast
			// reports it instead of crashing.
			try {
				mContext.startActivity(i);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(mContext, mContext.getString(R.string.market_failed_message), Toast.LENGTH_LONG).show();
			}
		} else if (dialogId == DIALOG_OPEN_GAME) {
			openApp(mContext, mContext.getString(R.string.minecraft_package_id));
		}
	}

	
}
