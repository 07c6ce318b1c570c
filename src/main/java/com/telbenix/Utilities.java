/*
 * Binds the departments from DatabaseHelper to a Spinner.
 */
package com.telbenix;

import android.content.Context;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;

public class Utilities {

	/** Fills the spinner with the departments' names; each item's id is its department's id. */
	public static void ManageDeptSpinner(Context context, Spinner spin) {
		// Flag 0 registers no content observer, so the spinner keeps the departments as they were
		// when it was filled.
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(context,
				android.R.layout.simple_spinner_item, new DatabaseHelper(context).getAllDepts(),
				new String[] { "name" }, new int[] { android.R.id.text1 }, 0);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin.setAdapter(adapter);
	}
}
