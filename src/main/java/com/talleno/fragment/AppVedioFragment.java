/*
 * Shows a fixed, in-code list of three titled videos and opens the player activity for the tapped
 * row. onCreateView inflates the layout, rebuilds the shared static videoList, binds it through
 * the adapter and registers the fragment as the click listener. The intent carries only the row
 * position and the ACTION tag, with no video data.
 */
package com.talleno.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talleno.adapter.AppVideoAdapter;
import com.talleno.javafiles.Video;
import com.xplayer.vidplayerhd.AppVideoPlayer;
import com.xplayer.vidplayerhd.R;

import java.util.ArrayList;
import java.util.List;

public class AppVedioFragment extends Fragment implements AdapterView.OnItemClickListener{
    public static final String ACTION = "app_Video_fragment";
	/**
	 * Public and static, and replaced by videoInitializer on every onCreateView, so it always
	 * holds the list of the most recently created view.
	 */
	public static List<Video> videoList;
    private ListView appVideoListView;
    private AppVideoAdapter adapter;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		View view=inflater.inflate(R.layout.video_list_activity_layout, container,false);
		appVideoListView=(ListView) view.findViewById(R.id.list_view);
		
		// Must run before the adapter is built, because the adapter is handed videoList.
		videoInitializer();
		
        adapter=new AppVideoAdapter(getActivity(), videoList);
        
        appVideoListView.setAdapter(adapter);
        appVideoListView.setOnItemClickListener(this);
		return view;
	}

	private void videoInitializer(){
		// A fresh list on each call, so recreating the view does not append the same entries
		// again.
		videoList=new ArrayList<Video>();
		
		Video mDetails1=new Video();
		mDetails1.setId("1");	
		mDetails1.setTitle("Funny Video");
		
		videoList.add(mDetails1);
		
		Video mDetails2=new Video();
		mDetails2.setId("1");	
		mDetails2.setTitle("Funny Baby");
		
		videoList.add(mDetails2);
		
		Video mDetails3=new Video();
		mDetails3.setId("1");	
		mDetails3.setTitle("Fuuny Student");
		
		videoList.add(mDetails3);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Intent intent=new Intent(getActivity(),AppVideoPlayer.class);
		intent.setAction(ACTION);
		// The row index in videoList: tapping the second row sends 1, the "Funny Baby" entry.
		intent.putExtra("position", position);
		startActivity(intent);
	}
	
}
