/*
 * The launcher: it hosts a ViewPager with four fragment pages. FragmentPagerAdapter keeps each
 * fragment it creates in the fragment manager under a position tag, so getItem runs only when a
 * page is first needed.
 */
package com.xplayer.vidplayerhd;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.talleno.fragment.AppVedioFragment;
import com.talleno.fragment.MobileVideoFragment;
import com.talleno.fragment.StreamingFragment;
import com.talleno.fragment.YoutubePlaylistFragment;

/** The launcher: the four video pages, swiped under their titles. */
public class MainActivity extends FragmentActivity {
	/**
	 * This order must match the cases in getItem: index i names page i, and the array's length
	 * sets the page count.
	 */
	private static final String[] TITLES = {"Mobile Videos", "App Videos", "Streaming", "Cartoons"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewPager pager=(ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				switch(position){
				case 0: return new MobileVideoFragment();
				case 1: return new AppVedioFragment();
				case 2: return new StreamingFragment();
				// Position 3, and any position beyond it, falls to the default, which is the
				// playlist page.
				default: return new YoutubePlaylistFragment();
				}
			}

			@Override
			public int getCount() {
				return TITLES.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return TITLES[position];
			}
		});
	}
}
