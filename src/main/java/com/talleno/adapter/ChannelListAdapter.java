/*
 * Builds on AppVideoAdapter's title row and puts each video's image resource at the row's left
 * edge.
 */
package com.talleno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talleno.javafiles.Video;

import java.util.List;

/** A row per channel: its image beside its title. */
public class ChannelListAdapter extends AppVideoAdapter {

	public ChannelListAdapter(Context context, List<Video> videoList) {
		super(context, videoList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view=(TextView) super.getView(position, convertView, parent);
		// Only the left drawable is set. A resource id of 0 means no image on that side, so a
		// Video that never got an image shows its title alone.
		view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getVideoResourceId(), 0, 0, 0);
		return view;
	}
}
