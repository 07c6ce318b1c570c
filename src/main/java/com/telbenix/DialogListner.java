/*
 * Dialog click listener with an empty onClick; pressing its button runs no code.
 */
package com.telbenix;

import android.content.DialogInterface;

public class DialogListner implements DialogInterface.OnClickListener {

	
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
