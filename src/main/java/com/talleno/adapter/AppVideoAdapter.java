/*
 * Shows a list of Video objects as one-line rows whose text is each video's title. The other list
 * adapters build on this row.
 */
package com.talleno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talleno.javafiles.Video;

import java.util.List;

/** A row per video, showing its title. */
public class AppVideoAdapter extends ArrayAdapter<Video> {

	public AppVideoAdapter(Context context, List<Video> videoList) {
		super(context, android.R.layout.simple_list_item_1, videoList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view=(TextView) super.getView(position, convertView, parent);
		// ArrayAdapter would write the item's toString() into the row; the title replaces it.
		view.setText(getItem(position).getTitle());
		return view;
	}
}
