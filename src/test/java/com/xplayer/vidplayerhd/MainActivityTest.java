/*
 * Tests the launcher's pager and holds the helpers that the other page tests share: they swipe to
 * a page, find its list, tap a row, follow the started intent into a player and read what it
 * plays. Everything runs on Robolectric's paused main looper, so a helper idles that looper before
 * it reads UI state.
 */
package com.xplayer.vidplayerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.VideoView;

import com.talleno.fragment.AppVedioFragment;
import com.talleno.fragment.MobileVideoFragment;
import com.talleno.fragment.StreamingFragment;
import com.talleno.fragment.YoutubePlaylistFragment;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheFourPagesInOrderUnderTheirTitles() {
		MainActivity activity=Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager=(ViewPager) activity.findViewById(R.id.pager);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(4, pager.getAdapter().getCount());
		String[] titles={"Mobile Videos", "App Videos", "Streaming", "Cartoons"};
		Class<?>[] pages={MobileVideoFragment.class, AppVedioFragment.class, StreamingFragment.class, YoutubePlaylistFragment.class};
		for(int i=0;i<4;i++){
			assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
			// page() swipes first, because the pager only instantiates the pages near the current
			// one.
			assertTrue(pages[i].isInstance(page(activity, i)));
		}
	}

	@Test
	public void leavingWhileThePagesLoadDropsTheirResults() {
		// Background work waits in a paused executor, and the feed points at a local port where
		// nothing answers, so the page loads are still pending when the activity is destroyed.
		PausedExecutorService background=new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		System.setProperty("rss.feed.url", "http://127.0.0.1:1/feed");
		ActivityController<MainActivity> controller=Robolectric.buildActivity(MainActivity.class).setup();
		page(controller.get(), 2);
		controller.pause().stop().destroy();
		// Only now do the loads run and post their results to the main looper, after the activity
		// is gone.
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		// Cleared before the assertions, so that a failing assertion cannot leak the URL into
		// later tests.
		System.clearProperty("rss.feed.url");
		// Two progress dialogs were shown, one for Mobile Videos at start and one for Streaming
		// after the swipe; neither may still be showing.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		for(Dialog dialog : ShadowDialog.getShownDialogs()){
			assertFalse(dialog.isShowing());
		}
	}

	/** Swipes to page i and gives its fragment. */
	static Fragment page(MainActivity activity, int i) {
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(i);
		// Idling lets the pager commit its fragment transaction, so the fragment exists and has a
		// view.
		shadowOf(Looper.getMainLooper()).idle();
		// FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>.
		return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:"+R.id.pager+":"+i);
	}

	static ListView list(MainActivity activity, int i) {
		return (ListView) page(activity, i).getView().findViewById(R.id.list_view);
	}

	/** Taps the second row, checks the intent that it sends, and starts that player. */
	static AppVideoPlayer playSecondRow(MainActivity activity, ListView list, Class<? extends AppVideoPlayer> player, String action) {
		list.performItemClick(null, 1, 1);
		Intent intent=shadowOf(activity).getNextStartedActivity();
		assertEquals(player.getName(), intent.getComponent().getClassName());
		assertEquals(action, intent.getAction());
		assertEquals(1, intent.getIntExtra("position", -1));
		// Robolectric records started activities instead of launching them, so the player is built
		// from the captured intent.
		return Robolectric.buildActivity(player, intent).setup().get();
	}

	static String videoPath(AppVideoPlayer player) {
		return shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoPath();
	}

	/** Runs the main looper until the page's background load is done. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about five seconds, so that real background threads can
		// finish and their posts can run on the main looper.
		for(int i=0;i<500 && !done.getAsBoolean();i++){
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
