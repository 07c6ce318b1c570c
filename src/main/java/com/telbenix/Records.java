/*
 * Holds the idioms in one keyless table of idioms.db, filled from the raw resource idioms. insert
 * loads the file in one transaction and only into an empty table, so calling it again adds
 * nothing. open or insert must run before a search, because search reads the db field they set.
 * Both searches go through search, which builds idiom objects in rowid order.
 */
package com.telbenix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The idiom store. Each row keeps its tab number ("1" to "61"), language code, idiom and meaning,
 * in the order of the data file res/raw/idioms.
 */
public class Records extends SQLiteOpenHelper {
	private final Context context;
	/**
	 * Null until open or insert runs.
	 */
	private SQLiteDatabase db;

	public Records(Context context) {
		super(context, "idioms.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE idiom (tab TEXT, language TEXT, name TEXT, description TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		db = getWritableDatabase();
	}

	/**
	 * Fills the store from the data file, one tab-separated idiom a line, only while it is empty.
	 */
	public void insert() {
		open();
		if (DatabaseUtils.queryNumEntries(db, "idiom") > 0)
			return;
		db.beginTransaction();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					context.getResources().openRawResource(R.raw.idioms), "UTF-8"));
			for (String line; (line = in.readLine()) != null;) {
				// A line needs four tab-separated fields, and split drops trailing empty ones, so
				// an empty meaning also leaves too few; the index error skips
				// setTransactionSuccessful, and endTransaction then rolls back every row of this
				// load.
				String[] f = line.split("\t");
				ContentValues row = new ContentValues();
				row.put("tab", f[0]);
				row.put("language", f[1]);
				row.put("name", f[2]);
				row.put("description", f[3]);
				db.insert("idiom", null, row);
			}
			in.close();
			db.setTransactionSuccessful();
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			db.endTransaction();
		}
	}

	public List<idiom> searchindex(String tab) {
		return search("tab = ?", tab);
	}

	/** An empty word matches every idiom. */
	public List<idiom> searchword(String word) {
		// instr gives the 1-based position of the word or 0, so > 0 means the idiom or its meaning
		// contains it.
		return search("instr(name, ?) > 0 OR instr(description, ?) > 0", word, word);
	}

	private List<idiom> search(String where, String... args) {
		List<idiom> list = new ArrayList<idiom>();
		// Rows are only added by insert, in one pass over the file, so rowid order is the file's
		// line order; the column order matches the idiom constructor's arguments.
		Cursor c = db.query("idiom", new String[] { "name", "description", "language" }, where, args,
				null, null, "rowid");
		while (c.moveToNext())
			list.add(new idiom(c.getString(0), c.getString(1), c.getString(2)));
		c.close();
		return list;
	}
}
