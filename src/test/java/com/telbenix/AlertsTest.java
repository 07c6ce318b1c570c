/*
 * Robolectric tests of the Alerts dialogs that act on one Employee. Before each test a started
 * about activity serves as Context, and a new employee row with dept 2 is inserted, its rowid
 * stored on emp. showEdit opens the edit dialog, click optionally fills its fields and presses a
 * button, and stored reads the row back, so each test checks both the Employee object and the
 * database.
 */
package com.telbenix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
	private Context context;
	private DatabaseHelper db;
	private Employee emp;

	@Before
	public void addEmployee() {
		context = Robolectric.buildActivity(about.class).setup().get();
		db = new DatabaseHelper(context);
		ContentValues row = new ContentValues();
		row.put("name", "Somchai");
		row.put("description", "Manager");
		row.put("dept", 2);
		emp = new Employee("Somchai", "Manager", 2);
		// insert returns the new rowid as a long; keeping it on emp lets UpdateEmp, DeleteEmp and
		// stored find this row.
		emp.SetID((int) db.getWritableDatabase().insert("employees", null, row));
	}

	private AlertDialog showEdit() {
		AlertDialog dialog = Alerts.ShowEditDialog(context, emp);
		dialog.show();
		return dialog;
	}

	private void click(AlertDialog dialog, int button, String name, String desc) {
		// A null name leaves the fields as loaded; otherwise spinner position 2 is chosen, the
		// third department in id order, whose id is 3.
		if (name != null) {
			((TextView) dialog.findViewById(R.id.txtDelName)).setText(name);
			((TextView) dialog.findViewById(R.id.txtDelAge)).setText(desc);
			((Spinner) dialog.findViewById(R.id.spinDiagDept)).setSelection(2);
		}
		dialog.getButton(button).performClick();
		// AlertDialog delivers button clicks through a Handler message, so the listener and any
		// dialog it opens only run once the main looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Columns come back as name, description, dept; the cursor has no rows once the employee is
	 * deleted.
	 */
	private Cursor stored() {
		return db.getReadableDatabase().rawQuery(
				"SELECT name, description, dept FROM employees WHERE id = ?",
				new String[] { String.valueOf(emp.getID()) });
	}

	@Test
	public void empAddedAlertShows() {
		Alerts.ShowEmpAddedAlert(context);
		// The alert is not returned, so it is found as the latest AlertDialog Robolectric saw
		// shown.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Employee Added successfully", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void editDialogShowsTheEmployeeAndSelectsItsDepartment() {
		AlertDialog dialog = showEdit();
		assertEquals("Somchai", ((TextView) dialog.findViewById(R.id.txtDelName)).getText().toString());
		assertEquals("Manager", ((TextView) dialog.findViewById(R.id.txtDelAge)).getText().toString());
		Spinner spin = dialog.findViewById(R.id.spinDiagDept);
		// Three items means the spinner holds all seeded departments; selected id 2 means the
		// dialog chose the item whose _id equals the employee's dept, not its position.
		assertEquals(3, spin.getCount());
		assertEquals(2, spin.getSelectedItemId());
	}

	@Test
	public void modifySavesTheFieldsToEmployeeAndDatabase() {
		// Passing requires Modify to update the Employee object and write the row too; dept 3
		// comes from spinner position 2.
		click(showEdit(), AlertDialog.BUTTON_POSITIVE, "Suda", "Clerk");
		assertEquals("Suda", emp.getName());
		assertEquals(3, emp.getDept());
		Cursor c = stored();
		assertTrue(c.moveToFirst());
		assertEquals("Suda", c.getString(0));
		assertEquals("Clerk", c.getString(1));
		assertEquals(3, c.getInt(2));
	}

	@Test
	public void deleteRemovesTheEmployee() {
		click(showEdit(), AlertDialog.BUTTON_NEUTRAL, null, null);
		assertEquals(0, stored().getCount());
	}

	@Test
	public void cancelChangesNothing() {
		// Cancel after editing the fields must leave object and row at their setUp values, dept 2
		// included.
		click(showEdit(), AlertDialog.BUTTON_NEGATIVE, "Suda", "Clerk");
		assertEquals("Somchai", emp.getName());
		Cursor c = stored();
		assertTrue(c.moveToFirst());
		assertEquals("Somchai", c.getString(0));
		assertEquals(2, c.getInt(2));
	}

	private String errorShown() {
		Dialog error = ShadowDialog.getLatestDialog();
		assertTrue(error.isShowing());
		assertEquals("Error", shadowOf(error).getTitle().toString());
		// The message is read as the first child of the error dialog's content view, so that
		// dialog must show its message as a TextView there.
		return ((TextView) ((ViewGroup) error.findViewById(android.R.id.content)).getChildAt(0))
				.getText().toString();
	}

	@Test
	public void failedUpdateShowsTheErrorDialog() {
		AlertDialog dialog = showEdit();
		// Dropping the table after the dialog is built makes the update fail with SQLite's "no
		// such table" error, whose message must reach the error dialog.
		db.getWritableDatabase().execSQL("DROP TABLE employees");
		click(dialog, AlertDialog.BUTTON_POSITIVE, "Suda", "Clerk");
		assertTrue(errorShown().contains("no such table"));
	}

	@Test
	public void catchErrorShowsTheMessage() {
		Alerts.CatchError(context, "disk full");
		assertEquals("disk full", errorShown());
	}

	@Test
	public void deptNameIsLookedUpById() {
		// Seed order gives Sales 1, IT 2 and HR 3, so this checks that the lookup uses the id, not
		// a 0-based position.
		assertEquals("IT", emp.getDeptName(context, 2));
	}
}
