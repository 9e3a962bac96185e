/*
 * Shows feed items as title rows, exactly as AppVideoAdapter does, and adds nothing of its own.
 */
package com.talleno.adapter;

import android.content.Context;

import com.talleno.javafiles.Video;

import java.util.List;

/** A row per feed item, showing its title. */
public class RssfeedAdapter extends AppVideoAdapter {

	public RssfeedAdapter(Context context, List<Video> videoList) {
		super(context, videoList);
	}
}
