/*
 * Reads every video that the MediaStore holds on external storage into Video objects, with no
 * filter or sort order, and closes the cursor once it has read them all.
 */
package com.talleno.database;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.talleno.javafiles.Video;

import java.util.ArrayList;
import java.util.List;

public class SystemMediaQuery {

	/** The device's videos, each with its id, title and file path; empty where there is no cursor. */
	public static List<Video> getTrackList(Context context) {
		List<Video> videoList=new ArrayList<Video>();
		String[] projection={MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA};
		Cursor cursor=context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
		// The resolver's query can return null; the list then stays empty.
		if(cursor!=null){
			while(cursor.moveToNext()){
				Video video=new Video();
				// Indices follow the projection's order: 0 is the id, 1 the title, 2 the DATA
				// column, which is the file path.
				video.setId(cursor.getString(0));
				video.setTitle(cursor.getString(1));
				video.setPath(cursor.getString(2));
				videoList.add(video);
			}
			cursor.close();
		}
		return videoList;
	}
}
