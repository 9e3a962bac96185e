/*
 * Picks a video from a list that a fragment holds, sets its title as the window title and plays it
 * in a VideoView with media controls. The lists are read from static fields, so the fragment must
 * have filled its list before this activity starts.
 */
package com.xplayer.vidplayerhd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.talleno.fragment.AppVedioFragment;
import com.talleno.fragment.MobileVideoFragment;
import com.talleno.fragment.StreamingFragment;
import com.talleno.javafiles.Video;

import java.util.List;

/**
 * Plays one video under its title. The intent's action names the fragment that started it, and
 * the position extra indexes that fragment's list. A sample of the app plays its raw resource
 * video + id.
 */
public class AppVideoPlayer extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_player);

		String action=getIntent().getAction();
		// App videos are the default: any action other than the two below, including no action at
		// all, reads AppVedioFragment.videoList.
		List<Video> videoList=AppVedioFragment.videoList;
		if(MobileVideoFragment.ACTION.equals(action)){
			videoList=MobileVideoFragment.videoList;
		}
		else if(StreamingFragment.ACTION.equals(action)){
			videoList=StreamingFragment.videoDetails;
		}
		// Without a position extra, row 0 plays.
		Video video=videoList.get(getIntent().getIntExtra("position", 0));
		setTitle(video.getTitle());

		String path=video.getPath();
		if(path==null){
			path="android.resource://"+getPackageName()+"/raw/video"+video.getId();
		}
		VideoView videoView=(VideoView) findViewById(R.id.video_view);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoPath(path);
		videoView.start();
	}
}
