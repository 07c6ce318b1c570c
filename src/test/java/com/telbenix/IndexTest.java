/*
 * Robolectric tests of the main screen Index and the screens it leads to: the 61 tabs and their
 * idiom lists, the one-time load into Records, the daily idiom, sharing, about, the menu, and the
 * back button with its drawer and double-press exit. start builds Index and idles the main looper.
 * tab switches the pager and finds the tab's fragment by tag, and row builds a row view straight
 * from the adapter. Index starts Index3 on launch, so most tests take that intent off before
 * checking what a click starts.
 */
package com.telbenix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.viewpagerindicator.TabPageIndicator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

	private Index start() {
		Index index = Robolectric.buildActivity(Index.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return index;
	}

	/** The list that the tab at position p shows. */
	private ListView tab(Index index, int p) {
		ViewPager pager = index.findViewById(R.id.pager);
		// false skips the scroll animation, and idling lets the pager create the fragment at p
		// before it is looked up.
		pager.setCurrentItem(p, false);
		shadowOf(Looper.getMainLooper()).idle();
		// FragmentPagerAdapter tags its fragments android:switcher:, the pager id, a colon and the
		// item id, which by default is the position; the list is the first child of the fragment's
		// root view.
		return (ListView) ((ViewGroup) index.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + p).getView()).getChildAt(0);
	}

	private View row(ListView list, int position) {
		// A null convertView makes the adapter build a fresh row, so rows the list never laid out
		// can be checked too.
		return list.getAdapter().getView(position, null, list);
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void startLoadsIdiomsShowsTabsAndOpensDailyIdiom() {
		Index index = start();
		// The indicator's first child holds one label view per tab.
		ViewGroup tabs = (ViewGroup) ((TabPageIndicator) index.findViewById(R.id.indicator)).getChildAt(0);
		assertEquals(61, tabs.getChildCount());
		assertEquals("ก", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("อื่นๆ", ((TextView) tabs.getChildAt(34)).getText().toString());
		assertEquals("Z", ((TextView) tabs.getChildAt(60)).getText().toString());
		assertTrue(index.findViewById(R.id.adView) instanceof AdView);
		// The data file holds 17 idioms, so the first launch stores 17 rows in the static
		// Index.records.
		assertEquals(17, Index.records.searchword("").size());
		assertEquals(Index3.class.getName(),
				shadowOf(index).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void insertAgainAddsNothing() {
		start();
		// A new Records on the same idioms.db: insert finds rows already there and returns before
		// reading the file, so the count stays 17, not 34.
		Records records = new Records(RuntimeEnvironment.getApplication());
		records.insert();
		records.open();
		assertEquals(17, records.searchword("").size());
	}

	@Test
	public void tabListsItsIdiomsNumberedWithLanguageAndQuotedMeaning() {
		Index index = start();
		ListView thai = tab(index, 0);
		// Rows are numbered from 1 with a dot and a space, the meaning is wrapped in double
		// quotes, and a Thai idiom's name ends in a space where others end in a bracketed language
		// label.
		assertEquals(3, thai.getAdapter().getCount());
		View first = row(thai, 0);
		assertEquals("1. ", text(first, R.id.no));
		assertEquals("กบในกะลา ", text(first, R.id.name));
		assertEquals("\"ผู้มีความรู้หรือประสบการณ์น้อย แต่คิดว่าตนรู้มาก\"", text(first, R.id.phone));
		assertEquals("3. ", text(row(thai, 2), R.id.no));

		ListView japanese = tab(index, 27);
		assertEquals(2, japanese.getAdapter().getCount());
		assertEquals("ลิงยังตกต้นไม้ (ญี่ปุ่น)", text(row(japanese, 0), R.id.name));
		assertEquals("ตีหญ้าให้งูตื่น (จีน)", text(row(tab(index, 12), 0), R.id.name));
		assertEquals("Every cloud has a silver lining (อังกฤษ)", text(row(tab(index, 39), 0), R.id.name));
		// The last tab has no idioms in the data, so its list is empty.
		assertEquals(0, tab(index, 60).getAdapter().getCount());
	}

	@Test
	public void tabsComeBackAfterTheProcessIsKilled() {
		Bundle saved = new Bundle();
		Robolectric.buildActivity(Index.class).setup().saveInstanceState(saved);
		// Nulling the static store copies what a new process sees: statics are gone but the saved
		// Bundle remains, so the restored Index must rebuild Records before its restored fragments
		// ask for rows.
		Index.records = null;
		Index restored = Robolectric.buildActivity(Index.class).setup(saved).get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView thai = tab(restored, 0);
		assertEquals(3, thai.getAdapter().getCount());
		assertEquals("กบในกะลา ", text(row(thai, 0), R.id.name));
	}

	private String daily(Intent intent) {
		// Index3 has no layout file, so its content view's only child is the single-row ListView
		// it builds.
		ViewGroup content = Robolectric.buildActivity(Index3.class, intent).setup().get()
				.findViewById(android.R.id.content);
		ListView list = (ListView) content.getChildAt(0);
		assertEquals(1, list.getAdapter().getCount());
		return text(row(list, 0), R.id.name);
	}

	@Test
	public void dailyIdiomShowsTheSameIdiomOfTheStoreAllDay() {
		Index index = start();
		Intent intent = shadowOf(index).getNextStartedActivity();
		String today = daily(intent);
		boolean found = false;
		for (idiom i : Index.records.searchword(""))
			found |= today.startsWith(i.getname() + " ");
		assertTrue(today, found);
		// A second Index3 built on the same day must pick the same idiom.
		assertEquals(today, daily(intent));
	}

	@Test
	public void shareOnlineOpensTheShareSheetWithTheIdiom() {
		Index index = start();
		shadowOf(index).getNextStartedActivity();
		// add_btn on the second Thai row must start an activity with a bundle under EXTRA_INTENT;
		// running that intent as shareidiom then checks the chooser it opens.
		row(tab(index, 0), 1).findViewById(R.id.add_btn).performClick();
		Intent share = shadowOf(index).getNextStartedActivity();
		Bundle bd = share.getBundleExtra(Intent.EXTRA_INTENT);
		assertEquals("กินน้ำใต้ศอก", bd.getString("name"));

		shareidiom activity = Robolectric.buildActivity(shareidiom.class, share).setup().get();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// Idiom and quoted meaning on separate lines, as shareidiom joins them.
		assertEquals("กินน้ำใต้ศอก\n\"จำยอมเป็นรองผู้อื่น\"", send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareOfflineOnlyToasts() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		// With no active network and Index2.chkonline reset, a share click must start nothing and
		// only show the can't-share toast.
		Index2.chkonline = null;
		Index index = start();
		shadowOf(index).getNextStartedActivity();
		row(tab(index, 0), 0).findViewById(R.id.add_btn).performClick();
		assertNull(shadowOf(index).getNextStartedActivity());
		assertEquals("Can't Share to facebook!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mainMenuOpensDailyIdiomAboutAndSearch() {
		Index index = start();
		shadowOf(index).getNextStartedActivity();
		Menu menu = new PopupMenu(index, index.findViewById(R.id.pager)).getMenu();
		assertTrue(index.onCreateOptionsMenu(menu));
		// Items and the screens they start are paired by index: stoday opens Index3, newsabout
		// opens about and pickcat opens Index2.
		int[] items = { R.id.stoday, R.id.newsabout, R.id.pickcat };
		Class<?>[] screens = { Index3.class, about.class, Index2.class };
		for (int i = 0; i < items.length; i++) {
			assertTrue(index.onOptionsItemSelected(menu.findItem(items[i])));
			assertEquals(screens[i].getName(),
					shadowOf(index).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void aboutTellsWhatTheAppIs() {
		ViewGroup content = Robolectric.buildActivity(about.class).setup().get()
				.findViewById(android.R.id.content);
		String text = ((TextView) content.getChildAt(0)).getText().toString();
		// Only the start is checked: app_name, a blank line, then the beginning of about_text.
		assertTrue(text, text.startsWith("สำนวนไทย\n\nพจนานุกรมสำนวนไทย"));
	}

	@Test
	public void backWithOpenDrawerOnlyClosesIt() {
		Index index = start();
		// false opens the drawer with no animation. The back press starts an animated close, so
		// the loop draws a frame and moves the clock 16 ms, 40 times or 640 ms in all, for the
		// close to finish.
		index.drawerLayout.openDrawer(Gravity.START, false);
		index.onBackPressed();
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 40; i++) {
			index.getWindow().getDecorView().draw(canvas);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		assertFalse(index.drawerLayout.isDrawerOpen(Gravity.START));
		assertFalse(index.isFinishing());
		// No toast means the press only closed the drawer and did not count as the first press of
		// a double back.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void doubleBackWithinTwoSecondsExits() {
		Index index = start();
		index.onBackPressed();
		assertEquals("กดกลับอีกครั้งเพื่อออก", ShadowToast.getTextOfLatestToast());
		assertFalse(index.isFinishing());
		// 1500 ms is inside the two-second window, so the second press exits; the next test waits
		// 2500 ms, past the window, and gets the hint again instead.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		index.onBackPressed();
		assertTrue(index.isFinishing());
	}

	@Test
	public void secondBackAfterTwoSecondsShowsTheHintAgain() {
		Index index = start();
		index.onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		// Clearing the first hint means the assertion below can only see a toast shown by the
		// second press.
		ShadowToast.reset();
		index.onBackPressed();
		assertFalse(index.isFinishing());
		assertEquals("กดกลับอีกครั้งเพื่อออก", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backWithDoubleBackOffExitsAtOnce() {
		// commit writes at once, so the key is set before Index reads it on start. Without the
		// key, the tests above show a double press is needed, so the setting is on by default.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("doubleback", false).commit();
		Index index = start();
		index.onBackPressed();
		assertTrue(index.isFinishing());
	}
}
