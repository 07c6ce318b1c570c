/*
 * Search screen: on creation it adds a banner ad to the layout, opens its own Records, and keeps
 * connectivity in its own static chkonline, which MyCustomBaseAdapter checks alongside Index's.
 * Tapping the search button hides the keyboard, puts a random entry from R.array.myArray in place
 * of an empty query, runs records.searchword on the text and shows the results through a new
 * MyCustomBaseAdapter along with a count toast. The menu returns to a fresh Index, finishing this
 * screen, or opens about.
 */
package com.telbenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Activity for searching idioms */
public class Index2 extends Activity
{
	/**
	 * Static, so it is shared across instances; it picks the random query for an empty search.
	 */
	private static final Random rgenerator = new Random();
	ListView listView ;
	private final List<String> searchResults = new ArrayList<String>();
	/**
	 * Set in onCreate; a "yes" here lets rows share even when Index's flag is "no".
	 */
	public static String chkonline;
	private String[] myString;
	List <idiom> values;
	// Banner properties
	private AdView adView;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private LayoutInflater layoutInflater;//declare LayoutInflater
	String randomQuery; 
	private Records records;
	public boolean isonlinechk() {
		ConnectivityManager cm = (ConnectivityManager)  getSystemService(Context.CONNECTIVITY_SERVICE);
	 NetworkInfo netInfo = cm.getActiveNetworkInfo();
	 if (netInfo != null && netInfo.isConnectedOrConnecting()) 
	 {
         return true;
	 }
	 return false;
}
/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maindb);
        // Keeps the keyboard hidden when the screen opens, so it appears only once the field is
        // tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The banner is built in code with AD_UNIT_ID and the BANNER size and appended to the
        // linearLayout container, whereas Index finds its AdView in the layout.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        LinearLayout mAdViewLayout=findViewById(R.id.linearLayout);
        mAdViewLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice(Index.TEST_DEVICE_ID)
        .build();
        adView.loadAd(adRequest); 
        records=new Records(this);
        listView = findViewById(R.id.list1);
        listView.setScrollingCacheEnabled(false);
        if(isonlinechk() == false)
		{chkonline = "no";}else{
			chkonline = "yes";
        }
        final EditText text=findViewById(R.id.txt);
        Button btn=findViewById(R.id.search);
        btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Index2.hideKeyboard(Index2.this);
				String mytext;
				mytext=text.getText().toString();
		         // Only an empty field triggers the random query; whitespace-only text is searched
		         // as typed. An empty myArray would make nextInt throw IllegalArgumentException.
		         if(mytext.length()==0)
		         {

		        	 	Resources res = getResources();
		        	 	myString = res.getStringArray(R.array.myArray);
		        	 	randomQuery = myString[rgenerator.nextInt(myString.length)];
		        	 	mytext=randomQuery;
		         }
				// open() runs before searchword on every click.
				records.open();
				values=records.searchword(mytext);
				// Writing the query back shows the user which random entry was searched.
				text.setText(mytext);
				// A new adapter per search replaces the previous list; values is passed as is, and
				// the adapter's getCount needs it non-null.
				MyCustomBaseAdapter adapter = new MyCustomBaseAdapter(Index2.this,values);
				Toast.makeText(getApplicationContext(), "จำนวนทั้งหมด "+values.size()+" ประโยค",
						Toast.LENGTH_SHORT).show();
				listView.setAdapter(adapter); 
				adapter.notifyDataSetChanged();
			}
    });
}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
	        MenuInflater inflater = getMenuInflater();
	       inflater.inflate(R.menu.menurseach, menu);
	       return true;
	}

	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	        switch (item.getItemId()) {
	        case R.id.allitem:
	        	list_note();
	            return true;
	        case R.id.newsabout:
	        	about_note();
	            return true;

	        default:
	            return super.onOptionsItemSelected(item);
	        }
	    }
	 
	    /**
	     * Starts a fresh Index and finishes this screen, so Index's onCreate runs again, including
	     * its records.insert and the launch of Index3.
	     */
	    void list_note() 
	    {
	    	Intent list_note = new Intent(this, Index.class);
	        startActivity(list_note);
		    finish();
	    }
	    
	    void about_note() 
	    {
		    Intent about_note = new Intent(this, about.class);
		    startActivity(about_note);
	    }
	  
	    
	    /**
	     * Hides the keyboard through the focused view's window token when that view is an EditText
	     * attached to a window; otherwise it sets the window's soft input mode to always hidden.
	     */
	    public static void hideKeyboard(Activity activity) {
	        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
	                Activity.INPUT_METHOD_SERVICE);
	        View f = activity.getCurrentFocus();
	        if (null != f && null != f.getWindowToken() && EditText.class.isAssignableFrom(f.getClass()))
	             imm.hideSoftInputFromWindow(f.getWindowToken(), 0);
	         else
	            activity.getWindow().setSoftInputMode(
	                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	         }
	    
	}
