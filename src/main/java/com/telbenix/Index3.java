/*
 * Opens the idiom store, loads every idiom and shows one of them as a single-row list, picked by
 * the local day number modulo the idiom count, so the pick holds all day and moves on at local
 * midnight.
 */
package com.telbenix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** Shows today's idiom: one idiom of the store, chosen by the local date. */
public class Index3 extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Records records = new Records(this);
		records.open();
		List<idiom> all = records.searchword("");
		Calendar c = Calendar.getInstance();
		// Zone and DST offsets turn UTC millis into local millis before dividing by the millis in
		// a day; e.g. with 17 idioms, day 19000 picks index 19000 % 17 = 11. The store must
		// already hold idioms, since a count of 0 makes the modulo throw.
		long day = (c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET))
				/ 86400000L;
		ListView list = new ListView(this);
		list.setAdapter(new MyCustomBaseAdapter(this,
				Collections.singletonList(all.get((int) (day % all.size())))));
		setContentView(list);
	}
}
