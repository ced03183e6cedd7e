/*
 * Builds and shows platform alert dialogs on the context it was made with. showAlert has one OK
 * button that only closes the dialog. showSelectDialog has yes and no buttons, and only yes
 * reaches the listener, carrying the id the caller passed, so one listener can serve several
 * questions.
 */
package com.free.skins.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.free.skins.interfaces.DialogListener;

/**
 * Alerts and yes/no dialogs; the yes button of a select dialog reports its id to the listener.
 */
public class Dialogs {
    Context mContext;
    DialogListener mListener;

    public Dialogs(Context context) {
        // Callers of showSelectDialog need the two-argument constructor, since its yes button
        // calls the listener.
        this(context, null);
    }

    public Dialogs(Context context, DialogListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void showAlert(String message, String title) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showSelectDialog(final int id, String yes, String no, String title, String message) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onDialogYesClick(id);
                    }
                })
                .setNegativeButton(no, null)
                .show();
    }
}
