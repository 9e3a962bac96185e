/*
 * Tests the Mobile Videos page against two videos inserted into Robolectric's MediaStore. It
 * covers listing and playing them, and the multi-choice mode: its title, the row highlight, the
 * store-link action and the clearing on finish.
 */
package com.xplayer.vidplayerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ActionMode;
import android.widget.AbsListView;
import android.widget.ListView;

import com.talleno.adapter.LocalVideoListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MobileVideosTest {
	private MainActivity activity;
	private ListView list;

	@Before
	public void startWithTwoVideos() throws InterruptedException {
		// The videos are inserted before the activity starts, so the page's first query already
		// sees both; the play test later looks for /party in the path.
		for(String title : new String[] {"Beach", "Party"}){
			ContentValues values=new ContentValues();
			values.put(MediaStore.Video.Media.TITLE, title);
			values.put(MediaStore.Video.Media.DISPLAY_NAME, title.toLowerCase()+".mp4");
			RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		}
		activity=Robolectric.buildActivity(MainActivity.class).setup().get();
		// The page shows a ProgressDialog while it loads, and getLatestDialog catches it right
		// after setup.
		ProgressDialog dialog=(ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Loading...", shadowOf(dialog).getMessage());
		list=MainActivityTest.list(activity, 0);
		// Loading runs on a background thread, so the test waits until the adapter is set and the
		// dialog is dismissed.
		MainActivityTest.await(() -> list.getAdapter()!=null && !dialog.isShowing());
	}

	@Test
	public void listsTheDeviceVideosAndPlaysTheTappedOne() {
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 holds Party, the second video inserted.
		AppVideoPlayer player=MainActivityTest.playSecondRow(activity, list, LocalVideoPlayerActivity.class, "video_fragment");
		assertEquals("Party", player.getTitle().toString());
		String path=MainActivityTest.videoPath(player);
		assertTrue(path, path.contains("/party"));
	}

	@Test
	public void selectionTitlesMarksOpensTheStoreAndClears() {
		// Checking rows 0 and 1 and then unchecking row 0 leaves only row 1 checked: the title
		// counts one row, and only that row is painted.
		list.setItemChecked(0, true);
		list.setItemChecked(1, true);
		list.setItemChecked(0, false);
		// The ActionMode and its callback are private ListView fields, read by reflection so the
		// test can drive the menu directly.
		ActionMode mode=ReflectionHelpers.getField(list, "mChoiceActionMode");
		assertEquals("1 rows selected", mode.getTitle().toString());
		// An unchecked row reads 0, the int value of Color.TRANSPARENT.
		assertEquals(0, background(0));
		assertEquals(LocalVideoListAdapter.SELECTED_COLOR, background(1));

		AbsListView.MultiChoiceModeListener listener=ReflectionHelpers.getField(list, "mMultiChoiceModeCallback");
		listener.onActionItemClicked(mode, mode.getMenu().findItem(R.id.menu_bookmark));
		// The bookmark action first sends the user to the app's page through the market: scheme.
		Intent market=shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.xplayer.vidplayerhd", market.getDataString());

		// Where no app takes market:, the store's web page opens instead.
		Intent web=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.xplayer.vidplayerhd&hl=en"));
		ResolveInfo browser=new ResolveInfo();
		browser.activityInfo=new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName="browser";
		browser.activityInfo.name="Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		// With checkActivities on, starting an intent that no activity resolves throws
		// ActivityNotFoundException. Only the https page has a handler here, so the market intent
		// fails.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		listener.onActionItemClicked(mode, mode.getMenu().findItem(R.id.menu_bookmark));
		assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());

		// Finishing the action mode must clear the checks and paint the rows transparent again.
		mode.finish();
		assertEquals(0, background(1));
		assertFalse(list.isItemChecked(1));
	}

	/**
	 * Reads the background colour of a freshly built row, which getView sets as a ColorDrawable.
	 */
	private int background(int position) {
		return ((ColorDrawable) list.getAdapter().getView(position, null, list).getBackground()).getColor();
	}
}
