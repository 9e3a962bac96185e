/*
 * Checks the App Videos page, index 1: it shows three sample rows with fixed titles, and tapping
 * the second row opens AppVideoPlayer on that sample's bundled raw video.
 */
package com.xplayer.vidplayerhd;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppVideosTest {

	@Test
	public void listsTheSamplesAndPlaysTheTappedOne() {
		MainActivity activity=Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list=MainActivityTest.list(activity, 1);
		String[] titles={"Funny Video", "Funny Baby", "Fuuny Student"};
		assertEquals(3, list.getAdapter().getCount());
		for(int i=0;i<3;i++){
			assertEquals(titles[i], ((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}

		AppVideoPlayer player=MainActivityTest.playSecondRow(activity, list, AppVideoPlayer.class, "app_Video_fragment");
		assertEquals("Funny Baby", player.getTitle().toString());
		// The samples have no path, so the player builds a resource URI; the second sample has id
		// 1, which gives video1.
		assertEquals("android.resource://com.xplayer.vidplayerhd/raw/video1", MainActivityTest.videoPath(player));
	}
}
