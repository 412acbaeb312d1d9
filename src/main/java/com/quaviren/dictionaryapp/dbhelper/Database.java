/*
 * Keeps the English to Hindi word list in dictionary.db. The table is created and filled from the
 * raw word file only when the database file is first made, so later edits of the word file don't
 * reach a database that already exists. Prefix search, lookup by id and word-by-word translation
 * all go through one private query that sorts by word.
 */
package com.quaviren.dictionaryapp.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.quaviren.dictionaryapp.R;
import com.quaviren.dictionaryapp.utildata.GetSetClass;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The offline English to Hindi dictionary. On first open the word list in res/raw/dictionary.txt
 * (one "word TAB meaning" per line) is put into SQLite.
 */
public class Database extends SQLiteOpenHelper {
    /**
     * A word is a run of ASCII letters and apostrophes, so "don't" is one word, while digits,
     * hyphens and accented letters separate words.
     */
    private static final Pattern WORD = Pattern.compile("[A-Za-z']+");
    private final Context context;

    public Database(Context context) {
        super(context, "dictionary.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Ids come from the row id, handed out from 1 in insert order, so an entry's id is its
        // position among the accepted lines.
        db.execSQL("CREATE TABLE words (id INTEGER PRIMARY KEY, word TEXT NOT NULL, meaning TEXT NOT NULL)");
        SQLiteStatement insert = db.compileStatement("INSERT INTO words (word, meaning) VALUES (?, ?)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.dictionary), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.split("\t");
                // Lines that don't split into exactly two tab-separated fields are skipped; split
                // drops trailing empty fields, so "word<TAB>" gives one part and is skipped too.
                if (parts.length == 2) {
                    insert.bindString(1, parts[0]);
                    insert.bindString(2, parts[1]);
                    insert.executeInsert();
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException; the unchecked error aborts the helper's creation
            // transaction, so the next open tries again.
            throw new android.database.SQLException("cannot read the word list", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDataBase() throws SQLException {
        try {
            getWritableDatabase();
        } catch (android.database.SQLException e) {
            throw new SQLException(e);
        }
    }

    /**
     * The words that begin with text, in any letter case, in alphabetical order.
     */
    public ArrayList<GetSetClass> SearchEnglishWord(String text) {
        // The backslash is escaped first so the escapes added for % and _ are not doubled; "_a"
        // becomes "\_a" and matches only words that begin with the two characters _a.
        String literal = text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
        return query("word LIKE ? || '%' ESCAPE '\\'", literal);
    }

    public GetSetClass getWord(int id) {
        ArrayList<GetSetClass> found = query("id = ?", String.valueOf(id));
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Word by word: each word the dictionary holds becomes its meaning, every other word and all
     * that lies between words stay as written.
     */
    public String translate(String text) {
        Matcher matcher = WORD.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            // One query per word; NOCASE lets "Water" find "water", and when a word appears more
            // than once the first in sort order wins.
            ArrayList<GetSetClass> found = query("word = ? COLLATE NOCASE", matcher.group());
            String replacement = found.isEmpty() ? matcher.group() : found.get(0).getMeaning();
            // quoteReplacement stops a $ or \ in a meaning from being read as a group reference.
            matcher.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        return matcher.appendTail(out).toString();
    }

    private ArrayList<GetSetClass> query(String where, String value) {
        ArrayList<GetSetClass> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("words", new String[]{"id", "word", "meaning"},
                where, new String[]{value}, null, null, "word")) {
            while (c.moveToNext()) {
                list.add(new GetSetClass(c.getInt(0), c.getString(1), c.getString(2)));
            }
        }
        return list;
    }

    public void closeDB() {
        close();
    }
}
