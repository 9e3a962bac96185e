package com.xplayer.vidplayerhd;

/** Plays a video of the device, from MobileVideoFragment.videoList. */
public class LocalVideoPlayerActivity extends AppVideoPlayer {
}
