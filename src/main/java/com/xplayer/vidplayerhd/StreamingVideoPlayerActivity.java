package com.xplayer.vidplayerhd;

/** Streams a video of the feed, from StreamingFragment.videoDetails. */
public class StreamingVideoPlayerActivity extends AppVideoPlayer {
}
