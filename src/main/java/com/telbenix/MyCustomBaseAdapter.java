/*
 * Renders idiom search results into custom_row_view rows, each showing the name with a grey
 * language tag, the trimmed description in quotes, a one-based number and a share button. getView
 * reuses recycled rows through the ViewHolder tag and rebinds the text and the click listener on
 * every call. The share button opens shareidiom with the row's name and description when Index or
 * Index2 has recorded a "yes" connectivity flag, and otherwise shows a toast.
 */
package com.telbenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class MyCustomBaseAdapter extends BaseAdapter
{
	/**
	 * Held by reference, not copied; getCount and getView read it directly, so it must be
	 * non-null.
	 */
	private List<idiom> searchArrayList;
	private LayoutInflater mInflater;

	public MyCustomBaseAdapter(Context context, List<idiom> results)
	{
		this.searchArrayList = results;
		mInflater = LayoutInflater.from(context);
	 	}

	@Override
	public int getCount() 
	{
		return searchArrayList.size();
	}

	@Override
	public Object getItem(int position) 
	{
		// Returns the position itself rather than the idiom, as getItemId does.
		return position;
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) 
	{
		ViewHolder holder;
		// A null convertView means there is no row to recycle, so one is inflated and its child
		// views are cached in a ViewHolder stored as the tag; recycled rows get the holder back
		// from the tag.
		if (convertView == null) 
		{
			convertView = mInflater.inflate(R.layout.custom_row_view, null);
			holder = new ViewHolder();
			holder.txtName = convertView.findViewById(R.id.name);
			holder.txtDesc = convertView.findViewById(R.id.phone);
			holder.txtNo = convertView.findViewById(R.id.no);
			holder.btnShare = convertView.findViewById(R.id.add_btn);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (ViewHolder) convertView.getTag();
		}
		final String name=searchArrayList.get(position).getname();
		// Trimmed here, and this trimmed text is what the share button sends.
		final String desc=searchArrayList.get(position).getdescription().trim();
		String language=searchArrayList.get(position).getlanguage();
		String lang=null;
		// language must be non-null. Codes 1 to 4 choose the language tag, and code 1 shows no tag.
		if(language.equalsIgnoreCase("1")){lang="";}
		else if(language.equalsIgnoreCase("2")){lang="(จีน)";}
		else if(language.equalsIgnoreCase("3")){lang="(ญี่ปุ่น)";}
		else if(language.equalsIgnoreCase("4")){lang="(อังกฤษ)";}
		// The tag is appended as grey, smaller subscript HTML, so code 2 shows the name followed
		// by (จีน).
		holder.txtName.setText(Html.fromHtml(name+
					" <sub><small><font color='grey' >"+lang+"</font></small></sub>"));
		
		// Concatenation turns the parsed HTML into plain text, so entities are decoded before the
		// quotes are added.
		holder.txtDesc.setText("\""+ Html.fromHtml(desc)+"\"");
		// Numbering is one-based: position 0 shows "1. ".
		String s = Integer.toString(position+1)+". ";
		holder.txtNo.setText(s);
		// The listener is replaced on every bind, so a recycled button shares the item now shown,
		// not the one it was first built for.
		holder.btnShare.setOnClickListener(new View.OnClickListener() 
		{
		
			@Override
			public void onClick(View v) 
			{
				if(Index.chkonline=="yes" || Index2.chkonline=="yes" )
				{
			    	  // The name and description travel in a Bundle stored under the
			    	  // Intent.EXTRA_INTENT key.
			    	  Intent i =new Intent(parent.getContext(),shareidiom.class);
				      Bundle bd = new Bundle();
				      bd.putString("name", name); 
				      bd.putString("desc", desc); 
				      i.putExtra(Intent.EXTRA_INTENT, bd);
				      parent.getContext().startActivity(i);}
				else{
					Toast.makeText(parent.getContext(), "Can't Share to facebook!",
							Toast.LENGTH_LONG).show();
				}
					
			}
		});
		return convertView;
	}

	/**
	 * Row views found once at inflation and reused through the view tag.
	 */
	static class ViewHolder
	{
		TextView txtName;
		TextView txtLang;
		TextView txtDesc;
		TextView txtNo;
		ImageButton btnShare;
	}

}
