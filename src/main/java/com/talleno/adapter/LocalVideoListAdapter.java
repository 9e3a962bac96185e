/*
 * Title rows that also keep track of which positions are checked, and paint those rows light blue.
 * Every change to the selection redraws the list.
 */
package com.talleno.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import com.talleno.javafiles.Video;

import java.util.List;

/** A row per video, showing its title; a checked row shows on a light blue background. */
public class LocalVideoListAdapter extends AppVideoAdapter {
	public static final int SELECTED_COLOR = 0xFF90CAF9;
	/**
	 * Keyed by list position, not by video. A position that is absent reads as false, so unmarked
	 * rows stay transparent.
	 */
	private final SparseBooleanArray selection=new SparseBooleanArray();

	public LocalVideoListAdapter(Context context, List<Video> videoList) {
		super(context, videoList);
	}

	public void setNewSelection(int position, boolean value) {
		selection.put(position, value);
		notifyDataSetChanged();
	}

	public void removeSelection(int position) {
		selection.delete(position);
		notifyDataSetChanged();
	}

	public void clearSelection() {
		selection.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=super.getView(position, convertView, parent);
		// Transparent is set explicitly because a recycled convertView may still carry the blue of
		// a row that was checked earlier.
		view.setBackgroundColor(selection.get(position) ? SELECTED_COLOR : Color.TRANSPARENT);
		return view;
	}
}
