/*
 * Shows one list of idiom records for a tab title, which is passed in as the "title" argument. The
 * constructor or newInstance stores the title in the fragment's arguments. onCreate reads it back,
 * opens Index.records and loads values with searchindex. onCreateView then puts a ListView, bound
 * to a MyCustomBaseAdapter over those values, inside a full-size LinearLayout. onCreate must run
 * before onCreateView, because values is only set there.
 */
package com.telbenix;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Fragmentindex extends Fragment {
	private static final String KEY_CONTENT = "TestFragment:Content";
	private LayoutInflater layoutInflater;
	
	ArrayList<HashMap<String, Object>> mylist = new ArrayList<HashMap<String,Object>>();
	private final List<String> searchResults = new ArrayList<String>();
	String tab;
	List<idiom> values;
	public Fragmentindex() {
	}
	public Fragmentindex(String i) {
		tab=i;
		Bundle args = new Bundle();
		args.putString("title", tab);
		setArguments(args);
	}
	private String mContent = "???";

	/**
	 * Also overwrites this instance's tab field.
	 */
	public Fragmentindex newInstance(String i)	 {
		
		tab=i;
		
		// The new fragment's constructor already sets a "title" Bundle, and the equal Bundle below
		// replaces it.
		Fragmentindex fragment = new Fragmentindex(tab);

		Bundle args = new Bundle();
		args.putString("title", tab);
		fragment.setArguments(args);

		return fragment;
	}

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// values is loaded once here and reused by onCreateView. tab comes back from the "title"
		// argument when the framework recreates this fragment.
		tab=getArguments().getString("title");
		// The shared Index.records is opened before searchindex is called on it.
		Index.records.open();
		values=Index.records.searchindex(tab);

		if ((savedInstanceState != null)
				&& savedInstanceState.containsKey(KEY_CONTENT)) {
			mContent = savedInstanceState.getString(KEY_CONTENT);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		setUserVisibleHint(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		LinearLayout wrapper = new LinearLayout(getActivity());

		
		ListView lstDetails = new ListView(getActivity());

		lstDetails.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		
		
		
		
		
		// The adapter gets the list loaded in onCreate, so a view rebuilt without a new onCreate
		// shows the same records without searching again.
		lstDetails.setAdapter(new MyCustomBaseAdapter(getActivity(), values));
		lstDetails.setCacheColorHint(Color.parseColor("#ffffff"));
		
		
		
		lstDetails.setTextFilterEnabled(true);

		

		wrapper.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		wrapper.addView(lstDetails);

		return wrapper;
	}

}
