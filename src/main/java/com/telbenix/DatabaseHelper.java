/*
 * Keeps employees and departments in employees.db. onCreate makes both tables and seeds three
 * departments. Because id is an INTEGER PRIMARY KEY on an empty table, Sales, IT and HR get ids 1,
 * 2 and 3 in that order, and an employee's dept holds one of these ids. Update and delete find a
 * row by the Employee's id, and GetDept finds a name by department id.
 */
package com.telbenix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Employees and their departments. */
public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context) {
		super(context, "employees.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE employees (id INTEGER PRIMARY KEY, name TEXT, description TEXT, dept INTEGER)");
		db.execSQL("CREATE TABLE departments (id INTEGER PRIMARY KEY, name TEXT)");
		for (String dept : new String[] { "Sales", "IT", "HR" })
			db.execSQL("INSERT INTO departments (name) VALUES (?)", new Object[] { dept });
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Overwrites name, description and dept on the row whose id equals emp.getID(); an id with no
	 * row changes nothing and raises no error.
	 */
	public void UpdateEmp(Employee emp) {
		ContentValues cv = new ContentValues();
		cv.put("name", emp.getName());
		cv.put("description", emp.getDesc());
		cv.put("dept", emp.getDept());
		getWritableDatabase().update("employees", cv, "id = ?",
				new String[] { String.valueOf(emp.getID()) });
	}

	public void DeleteEmp(Employee emp) {
		getWritableDatabase().delete("employees", "id = ?",
				new String[] { String.valueOf(emp.getID()) });
	}

	/**
	 * Gives null when no department has the id, e.g. 4 against the three seeded rows.
	 */
	public String GetDept(int id) {
		Cursor c = getReadableDatabase().rawQuery("SELECT name FROM departments WHERE id = ?",
				new String[] { String.valueOf(id) });
		String name = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		return name;
	}

	/** The departments as _id and name, for a CursorAdapter. */
	public Cursor getAllDepts() {
		// CursorAdapter needs a column named _id, hence the alias; the cursor stays open because
		// the adapter reads it later.
		return getReadableDatabase().rawQuery("SELECT id AS _id, name FROM departments ORDER BY id", null);
	}
}
