/*
 * Holds the file names of the two plists and of their temporary download copies, plus helpers to
 * resolve image references and move files.
 */
package com.free.skins.operations;

import java.io.File;

public class Utils {
    public static final String dbName = "database.plist";
    public static final String fvName = "first_view.plist";
    public static final String fvNameTemp = "first_view_temp.plist";
    public static final String dbNameTemp = "database_temp.plist";


    public static String formatePath(String link) {
        if (!link.startsWith("http")) return "file:///android_asset/images/" + link;
        else return link;
    }

    public static void cutFile(String src, String dst) {
        File from = new File(src);
        File to = new File(dst);
        // Moving is a rename, so the source and destination are expected to be on the same
        // filesystem.
        from.renameTo(to);
    }
}
