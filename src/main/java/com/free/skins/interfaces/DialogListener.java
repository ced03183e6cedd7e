/*
 * Single callback for a dialog's yes click, carrying an int id.
 */
package com.free.skins.interfaces;

public interface DialogListener {
    public void onDialogYesClick(int id);
}
