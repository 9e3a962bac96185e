/*
 * Downloads the feed over HttpURLConnection and parses it with the DOM parser into its item nodes;
 * getResult then turns one node at a time into a Video. Both methods can return null, so callers
 * must check each result.
 */
package com.talleno.javafiles;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Fetches the video RSS feed and makes a Video of each item that carries one.
 */
public class RssFeedParser {
	/** The feed's address. The system property rss.feed.url replaces it. */
	public static final String FEED_URL = "https://www.example.com/videos/rss";

	/** The feed's item nodes, or null where it can't be fetched or parsed. */
	public NodeList getRSSFeedItems() {
		try {
			// The property is read on every call, so the tests can point the feed at a local
			// server.
			HttpURLConnection connection=(HttpURLConnection) new URL(System.getProperty("rss.feed.url", FEED_URL)).openConnection();
			try {
				return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(connection.getInputStream()).getElementsByTagName("item");
			} finally {
				// Runs after parse has read the stream, and also when parsing throws.
				connection.disconnect();
			}
		} catch (Exception e) {
			// Any failure, whether a bad URL, no server or malformed XML, gives null rather than
			// an exception.
			return null;
		}
	}

	/** Item i as a Video: its title, and its enclosure's url as the path; null with no enclosure. */
	public Video getResult(NodeList nodelist, int i) {
		Element item=(Element) nodelist.item(i);
		NodeList enclosures=item.getElementsByTagName("enclosure");
		// An item with no enclosure, such as a text-only post, gives null so that callers can skip
		// it.
		if(enclosures.getLength()==0){
			return null;
		}
		Video video=new Video();
		video.setTitle(item.getElementsByTagName("title").item(0).getTextContent());
		// Only the first enclosure's url is read.
		video.setPath(((Element) enclosures.item(0)).getAttribute("url"));
		return video;
	}
}
