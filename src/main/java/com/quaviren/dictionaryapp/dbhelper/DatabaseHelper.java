/*
 * Keeps the search history in its own history.db, one row per recorded lookup. openDataBase must
 * run before adding or reading, because both use the db field it sets.
 */
package com.quaviren.dictionaryapp.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quaviren.dictionaryapp.utildata.HistoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history: each meaning that was opened, kept in SQLite across launches.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids growing even after deletes, so sorting by id DESC puts the
        // newest row first.
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT NOT NULL, meaning TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDataBase() {
        db = getWritableDatabase();
    }

    public void addSearchHistory(String word, String meaning) {
        ContentValues values = new ContentValues();
        values.put("word", word);
        values.put("meaning", meaning);
        // There is no uniqueness check, so the same word recorded twice gives two rows.
        db.insert("history", null, values);
    }

    /**
     * Newest first.
     */
    public List<HistoryItem> getSearchHistory() {
        List<HistoryItem> list = new ArrayList<>();
        // The cursor is closed by try-with-resources; the database itself stays open until the
        // caller closes it.
        try (Cursor c = db.query("history", new String[]{"word", "meaning"}, null, null, null, null, "id DESC")) {
            while (c.moveToNext()) {
                list.add(new HistoryItem(c.getString(0), c.getString(1)));
            }
        }
        return list;
    }
}
