/*
 * Checks the Cartoons page, index 3. It shows eleven playlist rows that each carry a left image,
 * and tapping row 5 starts HomeActivity with that playlist's title and ID. HomeActivity then loads
 * the playlist URL in its WebView.
 */
package com.xplayer.vidplayerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartoonsTest {

	@Test
	public void listsTheElevenPlaylistsAndOpensTheTappedOne() {
		MainActivity activity=Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list=MainActivityTest.list(activity, 3);
		assertEquals(11, list.getAdapter().getCount());
		for(int i=0;i<11;i++){
			// Index 0 of getCompoundDrawables is the left drawable, which ChannelListAdapter sets.
			assertNotNull(((TextView) list.getAdapter().getView(i, null, list)).getCompoundDrawables()[0]);
		}
		TextView row=(TextView) list.getAdapter().getView(5, null, list);
		assertEquals("Bugs Bunny", row.getText().toString());

		list.performItemClick(row, 5, 5);
		Intent intent=shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Bugs Bunny", intent.getStringExtra("title"));
		assertEquals("PLCDA04E916BC6C7CE", intent.getStringExtra("ID"));

		// The intent captured from the click builds HomeActivity, so its extras reach it just as
		// they would in the app.
		HomeActivity home=Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		assertEquals("Bugs Bunny", home.getTitle().toString());
		// HomeActivity sets the WebView as its content, so it is the only child of
		// android.R.id.content.
		WebView web=(WebView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://www.youtube.com/playlist?list=PLCDA04E916BC6C7CE", shadowOf(web).getLastLoadedUrl());
	}
}
