package com.telbenix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

public class Alerts {

	public static void ShowEmpAddedAlert(Context context) {


		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Set the dialog title.
		builder.setTitle("Add new Employee")
		// Set the dialog icon.
		.setIcon(android.R.drawable.ic_dialog_info);

		// Create the dialog listener object.
		DialogListner listner = new DialogListner();

		// Set the dialog message text.
		builder.setMessage("Employee Added successfully");

		// Set the first button text.
		builder.setPositiveButton("ok", listner);
		builder.create().show();

	}

	/**
	 * Returns the dialog without showing it, so the caller must call show(). Its buttons write to
	 * emp and to the database.
	 */
	public static AlertDialog ShowEditDialog(final Context con, final Employee emp) 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(con);
		builder.setTitle("Employee Details");
		// Get the layout inflater.
		LayoutInflater inflater = LayoutInflater.from(con);

		// Inflate the layout for the dialog.
		View dialogView = inflater.inflate(R.layout.editdialog, null);
		builder.setIcon(android.R.drawable.ic_input_get);

		// Set the inflated layout view object to the AlertDialog
		// builder.
		builder.setView(dialogView);

		// Get the UI components from the inflated layout.
		final TextView txtName = dialogView.findViewById(R.id.txtDelName);
		final TextView txtDesc = dialogView.findViewById(R.id.txtDelAge);
		final Spinner spin = dialogView.findViewById(R.id.spinDiagDept);
	
	
		
		// The spinner must be filled before the loop below, or getCount() is 0 and nothing is
		// selected.
		Utilities.ManageDeptSpinner(con, spin);
		
		// set selection based on employees department
		for(int i=0;i<spin.getCount();i++)
		{
			// Matches on item id, not position. If no id equals the employee's dept, the spinner
			// keeps its default selection.
			if(spin.getItemIdAtPosition(i)==emp.getDept())
			{
				spin.setSelection(i, true);
				break;
			}
		}
		

		txtName.setText(emp.getName());
		// This field shows and edits the description text.
		txtDesc.setText(String.valueOf(emp.getDesc()));

		// Add action buttons
		builder
				// Set the modify button text.
				.setPositiveButton("Modify",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								// emp is changed in memory before the database update, so it stays
								// changed if the update throws.
								emp.setName(txtName.getText().toString());
								emp.setDesc(txtDesc.getText().toString());
								
								// Stores the selected row's item id, not its position, as the
								// department.
								emp.setDept((int)spin.getItemIdAtPosition(spin.getSelectedItemPosition()));
								// update database
								
								try {
									DatabaseHelper hp = new DatabaseHelper(con);

									hp.UpdateEmp(emp);

								} catch (Exception ex) {

									// The exception text is shown in its own dialog, and the edit
									// dialog still closes.
									CatchError(con, ex.toString());
								}

							}

						})
				// Set the delete button text.
				.setNeutralButton("Delete", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						DatabaseHelper hp = new DatabaseHelper(con);

						hp.DeleteEmp(emp);
						
					}
				})
				// Set the cancel button text.
		.setNegativeButton("Cancel", null);
		
		return builder.create();
	}
	/**
	 * The TextView is the dialog's whole content, so this dialog has no buttons.
	 */
	public static void CatchError(Context context, String msg) {
		Dialog d = new Dialog(context);
		d.setTitle("Error");
		TextView txt = new TextView(context);
		txt.setText(msg);
		d.setContentView(txt);
		d.show();
	}
}
