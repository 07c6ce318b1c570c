/*
 * Main tab screen: on creation it builds a shared Records store, loads a banner ad, and fills a
 * ViewPager with 61 tabs titled by Thai letters, a catch-all Thai entry and the Latin letters A to
 * Z. Each tab is a Fragmentindex built from its one-based position as a string. Connectivity is
 * checked once and kept in the static chkonline, which MyCustomBaseAdapter reads before sharing,
 * and then Index3 is opened on top. The options menu launches Index3, about or the Index2 search
 * screen. Back presses close the drawer first, then either exit at once or need a second press
 * within two seconds, depending on the doubleback preference.
 */
package com.telbenix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.viewpagerindicator.TabPageIndicator;

public class Index extends FragmentActivity
{
	/**
	 * Replaced on every onCreate, so it holds the store of the most recently created Index.
	 */
	public static Records records;
	private Handler mHandler = new Handler();
	/**
	 * Tab titles; the array's length (35 Thai entries then 26 Latin letters, 61 in all) sets the
	 * tab count, and entry i titles the tab whose fragment gets the number i+1, so "ก" is tab 1
	 * and "A" is tab 36.
	 */
	final static private String CONTENT[] = { "ก", "ข", "ค", "ฆ", "ง", "จ", "ฉ", "ช", "ซ", "ญ",
	   							"ฒ", "ด", "ต", "ถ", "ท", "ธ", "น", "บ", "ป","ผ", "ฝ", "พ", 
	   							"ฟ", "ม", "ย", "ร","ฤ","ล","ว","ศ","ส","ห","อ","ฮ","อื่นๆ",
	   							"A", "B","C","D","E","F","G","H","I","J","K","L","M","N","O",
	   							"P","Q","R","S","T","U","V","W","X","Y","Z"  };  
	/**
	 * Holds "yes" or "no" from the connectivity check in onCreate; the share button in
	 * MyCustomBaseAdapter reads it, so it reflects the network when this activity was created, not
	 * at the tap.
	 */
	public static String chkonline;
	/**
	 * Assigned in onCreate and read in onBackPressed for the doubleback setting.
	 */
	public SharedPreferences prefs;
	private AdView adView;
	static final String TEST_DEVICE_ID = "8C111BCC3D253725AAA44A2A74EF0AC5"   ;
	public DrawerLayout drawerLayout;
	/**
	 * Back presses counted within the two-second window; reset to 0 by the delayed task in
	 * onBackPressed or when the drawer is closed.
	 */
	public Integer backPressCount = 0;
	
	/**
	 * Returns true when an active network exists and is connected or still connecting; no active
	 * network gives false.
	 */
	public boolean isonlinechk() {
	    ConnectivityManager cm = (ConnectivityManager)  getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) 
	    {
	        return true;
	    }
	    return false;
	}
	@Override
	public void onBackPressed() {

		// An open drawer takes the back press by itself, and the count is cleared so a later press
		// starts a fresh pair.
		if (drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.closeDrawer(Gravity.START);
			this.backPressCount = 0;
		} else if (prefs.getBoolean("doubleback", true)) 
		{
			// With doubleback on (the default when the key is unset), the first press shows the
			// R.string.back toast and the second finishes.
			this.backPressCount++;
			if (this.backPressCount==2)
			{	finish();	}
			else if (this.backPressCount==1)
			{Toast.makeText(getBaseContext(),getResources().getString(R.string.back),
					Toast.LENGTH_LONG).show();
			}
				// Each press schedules its own reset 2000 ms later, so the pair must fall within
				// two seconds of the first press: a second press at 1.5 s finds the count at 1 and
				// finishes, while one at 2.5 s finds it reset to 0 and only shows the toast again.
				mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Index.this.backPressCount =0; }
			}, 2000);
			
		} else {finish();}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		 // Records lives in a static field, and insert() runs every time this activity is created.
		 // It is set before super.onCreate, which recreates the saved tabs that read it.
		 records =new Records(this);
	     records.insert();
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.simple_tabs);
	      // Loaded here so it is ready before any back press reaches onBackPressed.
	      prefs = PreferenceManager.getDefaultSharedPreferences(this);
		  drawerLayout = findViewById(R.id.drawer_layout);
		  adView = findViewById(R.id.adView);
		  // Requests are marked as test traffic for the emulator and for TEST_DEVICE_ID, a
		  // constant that Index2 reuses.
		  AdRequest adRequest = new AdRequest.Builder()
		  .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		  .addTestDevice(TEST_DEVICE_ID)
		  .build();
		 adView.loadAd(adRequest);
	      
	      TabAdapter adapter = new TabAdapter(getSupportFragmentManager());  
	      ViewPager pager = findViewById(R.id.pager);
	      pager.setAdapter(adapter);
	      TabPageIndicator indicator = findViewById(R.id.indicator);
	      // The indicator draws its tabs from the pager's adapter titles, so the adapter must be
	      // set on the pager before setViewPager.
	      indicator.setViewPager(pager);
	      // Connectivity is checked once here and cached in chkonline; it is not refreshed when
	      // the network changes later.
	      if(isonlinechk() == false)
			{chkonline = "no";
				}else
				{chkonline = "yes";
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().
	        			permitAll().build();
	        			StrictMode.setThreadPolicy(policy);}
	      // Index3 is started at the end of every onCreate, so it opens on top of this screen each
	      // time the activity is created, including when Index2 returns here.
	      daily_idiom();
	      }

	/**
	 * Creates tabs as the pager asks for them; getCount and getPageTitle come from CONTENT, and
	 * getItem covers the same 61 positions.
	 */
	class TabAdapter extends FragmentPagerAdapter {
		
	         public TabAdapter(FragmentManager fm) {
	            super(fm);
	         }
	        @Override
	         public Fragment getItem(int position)
	         {
	            // Position p yields a Fragmentindex given the string of p+1, e.g. position 0 gives
	            // "1" and position 60 gives "61"; any position outside 0 to 60 falls through to
	            // null.
	            switch (position) {

	            case 0:
	            	return new Fragmentindex("1");
	            case 1:
	            	return new Fragmentindex("2");
	            case 2:
	            	return new Fragmentindex("3");
	            case 3:
	            	return new Fragmentindex("4");
	            case 4:
	            	return new Fragmentindex("5");
	            case 5:
	            	return new Fragmentindex("6");
	            case 6:
	            	return new Fragmentindex("7");
	            case 7:
	            	return new Fragmentindex("8");
	            case 8:
	            	return new Fragmentindex("9");
	            case 9:
	            	return new Fragmentindex("10");
	            case 10:
	            	return new Fragmentindex("11");
	            case 11:
	            	return new Fragmentindex("12");
	            case 12:
	            	return new Fragmentindex("13");
	            case 13:
	            	return new Fragmentindex("14");
	            case 14:
	            	return new Fragmentindex("15");
	            case 15:
	            	return new Fragmentindex("16");
	            case 16:
	            	return new Fragmentindex("17");
	            case 17:
	            	return new Fragmentindex("18");
	            case 18:
	            	return new Fragmentindex("19");
	            case 19:
	            	return new Fragmentindex("20");
	            case 20:
	            	return new Fragmentindex("21");
	            case 21:
	            	return new Fragmentindex("22");
	            case 22:
	            	return new Fragmentindex("23");
	            case 23:
	            	return new Fragmentindex("24");
	            case 24:
	            	return new Fragmentindex("25");
	            case 25:
	            	return new Fragmentindex("26");
	            case 26:
	            	return new Fragmentindex("27");
	            case 27:
	            	return new Fragmentindex("28");
	            case 28:
	            	return new Fragmentindex("29");
	            case 29:
	            	return new Fragmentindex("30");
	            case 30:
	            	return new Fragmentindex("31");
	            case 31:
	            	return new Fragmentindex("32");
	            case 32:
	            	return new Fragmentindex("33");
	            case 33:
	            	return new Fragmentindex("34");
	            case 34:
	            	return new Fragmentindex("35");
	            case 35:
	            	return new Fragmentindex("36");
	            case 36:
	            	return new Fragmentindex("37");
	            case 37:
	            	return new Fragmentindex("38");
	            case 38:
	            	return new Fragmentindex("39");
	            case 39:
	            	return new Fragmentindex("40");
	            case 40:
	            	return new Fragmentindex("41");
	            case 41:
	            	return new Fragmentindex("42");
	            case 42:
	            	return new Fragmentindex("43");
	            case 43:
	            	return new Fragmentindex("44");
	            case 44:
	            	return new Fragmentindex("45");
	            case 45:
	            	return new Fragmentindex("46");
	            case 46:
	            	return new Fragmentindex("47");
	            case 47:
	            	return new Fragmentindex("48");
	            case 48:
	            	return new Fragmentindex("49");
	            case 49:
	            	return new Fragmentindex("50");
	            case 50:
	            	return new Fragmentindex("51");
	            case 51:
	            	return new Fragmentindex("52");
	            case 52:
	            	return new Fragmentindex("53");
	            case 53:
	            	return new Fragmentindex("54");
	            case 54:
	            	return new Fragmentindex("55");
	            case 55:
	            	return new Fragmentindex("56");
	            case 56:
	            	return new Fragmentindex("57");
	            case 57:
	            	return new Fragmentindex("58");
	            case 58:
	            	return new Fragmentindex("59");
	            case 59:
	            	return new Fragmentindex("60");
	            case 60:
	            	return new Fragmentindex("61");
	            
	           }
	          return null;
	        }
	                     
	        @Override
	         public CharSequence getPageTitle(int position) {
	             // getCount equals CONTENT.length, so every position the pager passes is already
	             // in range and the modulo leaves it unchanged; position 35 gives "A".
	             return CONTENT[position % CONTENT.length];
	         }
		 
	        @Override
	        public int getCount() {
	            return CONTENT.length;
	        }
	      } 

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
	        MenuInflater inflater = getMenuInflater();
	       inflater.inflate(R.menu.menurss, menu);
	       return true;
	}

	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	        // Items come from R.menu.menurss; any id not handled here goes to the superclass.
	        switch (item.getItemId()) {
	        case R.id.stoday:
	        	daily_idiom();
	            return true;
	        case R.id.newsabout:
	        	about_note();
	            return true;
	        case R.id.pickcat:
	        	search_note();
	            return true; 
	        default:
	            return super.onOptionsItemSelected(item);
	        }
	    }
	 
	 /**
	  * Opens Index2 on top of this screen; Index2's list action later finishes itself and starts a
	  * new Index.
	  */
	 void search_note() 
	    {
		 Intent search_note = new Intent(this, Index2.class); 
		    startActivity(search_note);
	    }
	  void about_note() 
	    {
		 Intent about_note = new Intent(this, about.class); 
		    startActivity(about_note);
	    }
	   /**
	    * Also called at the end of onCreate, so this menu item and each creation of the activity
	    * lead to the same screen.
	    */
	   void daily_idiom() 
	    {
		 Intent daily_idiom = new Intent(this, Index3.class); 
		    startActivity(daily_idiom);
	    }
	  }
