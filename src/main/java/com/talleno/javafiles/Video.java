/*
 * Plain holder for one list entry. Until a setter runs, the id, title and path are null and the
 * image resource is 0.
 */
package com.talleno.javafiles;

/**
 * One video row: an id, a title, a path (a file, a stream URL or a playlist ID) and an image
 * resource.
 */
public class Video {
	private String id;
	private String title;
	/**
	 * Filled as a file path from MediaStore or a stream URL from the feed; AppVideoPlayer treats
	 * null as a bundled raw resource.
	 */
	private String path;
	private int videoResourceId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getVideoResourceId() {
		return videoResourceId;
	}

	public void setVideoResourceId(int videoResourceId) {
		this.videoResourceId = videoResourceId;
	}
}
