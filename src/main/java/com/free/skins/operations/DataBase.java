/*
 * SQLite store for favorite items, kept in one table of five columns with an integer id primary
 * key. addToFavorites writes an Item's title, image URL, text and save-image value, and SQLite
 * assigns the id. getFavorites reads every row back into Items, isItemFavorite matches rows by
 * exact title, and removeFromFavorites deletes by id. The schema version is fixed at 1, and
 * onUpgrade drops and recreates the table, so any version bump loses all stored favorites.
 */
package com.free.skins.operations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.free.skins.models.Item;

import java.util.ArrayList;

public class DataBase extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "minecraft.db";
    public static final String FAVORITES_TABLE_NAME = "favorites";
    public static final String FAVORITES_COLUMN_ID = "id";
    public static final String FAVORITES_COLUMN_TITLE = "title";
    public static final String FAVORITES_COLUMN_IMAGE = "image";
    public static final String FAVORITES_COLUMN_DESCRIPTION = "description";
    public static final String FAVORITES_COLUMN_DOWNLOAD = "download";


    public DataBase(Context context) {
        // null selects the default cursor factory; 1 is the schema version compared against the
        // one on disk.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An integer primary key column aliases the SQLite rowid, so inserts that leave id out get
        // the next rowid automatically.
        String query = "create table " + FAVORITES_TABLE_NAME + " (" + FAVORITES_COLUMN_ID +
                " integer primary key," +
                FAVORITES_COLUMN_TITLE + " text," +
                FAVORITES_COLUMN_IMAGE + " text," +
                FAVORITES_COLUMN_DESCRIPTION + " text," +
                FAVORITES_COLUMN_DOWNLOAD + " text)";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + FAVORITES_TABLE_NAME);
        onCreate(db);
    }

    public long addToFavorites(Item item) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(FAVORITES_COLUMN_TITLE, item.getTitle());
        contentValues.put(FAVORITES_COLUMN_IMAGE, item.getImageUrl());
        contentValues.put(FAVORITES_COLUMN_DESCRIPTION, item.getText());
        contentValues.put(FAVORITES_COLUMN_DOWNLOAD, item.getSaveImage());
        // Returns the new row id, or -1 when SQLite reports that the insert failed.
        return db.insert(FAVORITES_TABLE_NAME, null, contentValues);
    }


    public ArrayList<Item> getFavorites() {
        ArrayList<Item> items = new ArrayList<>();
        SQLiteDatabase db =this.getReadableDatabase();
        Cursor res =  db.rawQuery("select * from " + FAVORITES_TABLE_NAME, null);
        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        res.moveToFirst();

        while(!res.isAfterLast()){
            Item item = new Item();
            item.setId(res.getInt(res.getColumnIndex(FAVORITES_COLUMN_ID)));
            item.setTitle(res.getString(res.getColumnIndex(FAVORITES_COLUMN_TITLE)));
            item.setText(res.getString(res.getColumnIndex(FAVORITES_COLUMN_DESCRIPTION)));
            item.setImageUrl(res.getString(res.getColumnIndex(FAVORITES_COLUMN_IMAGE)));
            item.setSaveImage(res.getString(res.getColumnIndex(FAVORITES_COLUMN_DOWNLOAD)));
            res.moveToNext();
            items.add(item);
        }
        res.close();
        return items;
    }

    /**
     * Title has no unique constraint, so several rows may match; any count above zero gives true.
     */
    public boolean isItemFavorite(String title) {
        SQLiteDatabase db =this.getReadableDatabase();
        String q = "select * from " + FAVORITES_TABLE_NAME + " where " + FAVORITES_COLUMN_TITLE + " = ?";
        Cursor res =  db.rawQuery(q, new String[]{title.replaceAll("\'", "\'")});
        try {
            if (res.getCount()!=0) return true;
            else return false;
        } finally {
            res.close();
        }
    }

    public int removeFromFavorites(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows deleted, which is 0 when no row has that id.
        return db.delete(FAVORITES_TABLE_NAME, "id = ? ", new String[]{Integer.toString(id)});
    }
}
