/*
 * Shows the app name, a blank line and the about text from string resources in one padded
 * TextView, with no layout file.
 */
package com.telbenix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Tells what the app is. */
public class about extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setPadding(24, 24, 24, 24);
		text.setText(getString(R.string.app_name) + "\n\n" + getString(R.string.about_text));
		setContentView(text);
	}
}
