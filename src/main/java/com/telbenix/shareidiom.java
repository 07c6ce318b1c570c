/*
 * Shows no screen of its own: onCreate builds a plain-text ACTION_SEND with the idiom on one line
 * and its meaning in quotes on the next, opens the chooser and finishes at once.
 */
package com.telbenix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hands the idiom and its meaning, put by MyCustomBaseAdapter under Intent.EXTRA_INTENT, on to
 * Android's share chooser.
 */
public class shareidiom extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A launch must carry this bundle with the keys name and desc; e.g. name X and desc Y give
		// X, a line break, then "Y".
		Bundle bd = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, bd.getString("name") + "\n\"" + bd.getString("desc") + "\"");
		startActivity(Intent.createChooser(send, getString(R.string.share)));
		finish();
	}
}
