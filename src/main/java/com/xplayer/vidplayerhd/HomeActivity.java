/*
 * Opens a YouTube playlist page in a full-screen WebView, taking the window title and the playlist
 * ID from the intent's extras.
 */
package com.xplayer.vidplayerhd;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.talleno.fragment.YoutubePlaylistFragment;

/** Shows the YouTube playlist whose ID the intent carries, under the given title. */
public class HomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra(YoutubePlaylistFragment.ID_TITLE));
		WebView webView=new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
		// With no ID extra the URL ends in list=null, because string concatenation writes null as
		// text.
		webView.loadUrl("https://www.youtube.com/playlist?list="+getIntent().getStringExtra(YoutubePlaylistFragment.ID_EXTRA));
	}
}
