/*
 * Tests the Streaming page in three cases: a local HTTP server that serves a three-item feed, a
 * port where nothing listens, and no network at all. Each test sets the rss.feed.url property that
 * RssFeedParser reads, and the After hook clears it.
 */
package com.xplayer.vidplayerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StreamingTest {
	/**
	 * The middle item has no enclosure, so the parser skips it and only two rows show.
	 */
	private static final String FEED = "<rss><channel>"
			+ "<item><title>Clip one</title><enclosure url=\"http://127.0.0.1/one.mp4\" type=\"video/mp4\"/></item>"
			+ "<item><title>Text only</title></item>"
			+ "<item><title>Clip two</title><enclosure url=\"http://127.0.0.1/two.mp4\" type=\"video/mp4\"/></item>"
			+ "</channel></rss>";
	/**
	 * A field initializer, so each test method gets its own started activity.
	 */
	private final MainActivity activity=Robolectric.buildActivity(MainActivity.class).setup().get();

	@After
	public void clearFeed() {
		System.clearProperty("rss.feed.url");
	}

	@Test
	public void listsTheFeedVideosAndStreamsTheTappedOne() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the feed URL.
		HttpServer server=HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/feed", exchange -> {
			byte[] body=FEED.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			System.setProperty("rss.feed.url", "http://127.0.0.1:"+server.getAddress().getPort()+"/feed");
			ListView list=loadedList();
			assertEquals(2, list.getAdapter().getCount());
			AppVideoPlayer player=MainActivityTest.playSecondRow(activity, list, StreamingVideoPlayerActivity.class, "streaming_Video_fragment");
			assertEquals("Clip two", player.getTitle().toString());
			assertEquals("http://127.0.0.1/two.mp4", MainActivityTest.videoPath(player));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void aFeedThatAnswersNothingListsNoRow() throws Exception {
		// Binding port 0 and then closing the socket leaves a port that refuses connections, so
		// the fetch fails and the parser returns null.
		ServerSocket closed=new ServerSocket(0);
		closed.close();
		System.setProperty("rss.feed.url", "http://127.0.0.1:"+closed.getLocalPort()+"/feed");
		assertEquals(0, loadedList().getAdapter().getCount());
	}

	@Test
	public void withNoNetworkATellsTheUserAndListsNoRow() {
		ConnectivityManager manager=(ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, checkNetworkConnection is false, so the page shows a toast
		// and loads nothing.
		shadowOf(manager).setActiveNetworkInfo(null);
		ListView list=MainActivityTest.list(activity, 2);
		assertEquals("Check Your Network Connection", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getAdapter().getCount());
	}

	private ListView loadedList() {
		PausedExecutorService background=new PausedExecutorService();
		// Holding back the background tasks lets the test run the load at a moment it chooses.
		ShadowPausedAsyncTask.overrideExecutor(background);
		ListView list=MainActivityTest.list(activity, 2);
		// Runs the fetch and the parse on the test thread; the result is only posted to the main
		// looper.
		background.runAll();
		// Until the result reaches the main thread, the list's adapter holds the rows it showed.
		assertEquals(list.getCount(), list.getAdapter().getCount());
		// Delivers the result: the adapter is updated and the progress dialog dismissed.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return list;
	}
}
