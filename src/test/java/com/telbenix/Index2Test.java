/*
 * Robolectric tests of the search screen Index2, reached as a user would: Index starts, its
 * pickcat menu item is clicked, and the intent that starts is used to build Index2. search types a
 * word, clicks the search button and returns the result list, and the tests check the count toast,
 * the rows, the fallback to a word from myArray when the box is empty, and the screen's menu.
 */
package com.telbenix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Index2Test {

	/** Starts the app from Index and opens search from its menu, as a user does. */
	private Index2 openSearch() {
		Index index = Robolectric.buildActivity(Index.class).setup().get();
		// Index starts another activity while it sets up, so that intent is taken off first;
		// otherwise the next call would return it instead of the search intent.
		shadowOf(index).getNextStartedActivity();
		shadowOf(index).clickMenuItem(R.id.pickcat);
		return Robolectric.buildActivity(Index2.class, shadowOf(index).getNextStartedActivity())
				.setup().get();
	}

	private ListView search(Index2 screen, String word) {
		((EditText) screen.findViewById(R.id.txt)).setText(word);
		screen.findViewById(R.id.search).performClick();
		// Idling lets any work the click posted finish before the list and the toast are read.
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) screen.findViewById(R.id.list1);
	}

	@Test
	public void searchListsIdiomsWhoseIdiomOrMeaningHoldsTheWord() {
		// Exactly two stored idioms contain this word; the first row is numbered from 1 and its
		// name ends in a bracketed language label.
		ListView list = search(openSearch(), "เรื่องร้าย");
		assertEquals("จำนวนทั้งหมด 2 ประโยค", ShadowToast.getTextOfLatestToast());
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("เสียม้าใช่ว่าจะเป็นเรื่องร้าย (จีน)",
				((TextView) first.findViewById(R.id.name)).getText().toString());
		assertEquals("1. ", ((TextView) first.findViewById(R.id.no)).getText().toString());
	}

	@Test
	public void emptySearchUsesAWordOfMyArrayAndShowsIt() {
		Index2 screen = openSearch();
		ListView list = search(screen, "");
		String word = ((EditText) screen.findViewById(R.id.txt)).getText().toString();
		// An empty search must replace the word with one from myArray and write it back to the
		// box; the word doubles as the failure message.
		assertTrue(word, Arrays.asList(screen.getResources().getStringArray(R.array.myArray)).contains(word));
		assertTrue(list.getAdapter().getCount() > 0);
		assertEquals("จำนวนทั้งหมด " + list.getAdapter().getCount() + " ประโยค",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchMenuOpensAllIdiomsAndClosesOrOpensAbout() {
		Index2 screen = openSearch();
		// The PopupMenu only supplies a Menu object to inflate into.
		Menu menu = new PopupMenu(screen, screen.findViewById(R.id.list1)).getMenu();
		assertTrue(screen.onCreateOptionsMenu(menu));
		assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.newsabout)));
		assertEquals(about.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// About opens over search and leaves it running, while allitem goes back to Index and
		// finishes search.
		assertFalse(screen.isFinishing());
		assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.allitem)));
		assertEquals(Index.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}
}
