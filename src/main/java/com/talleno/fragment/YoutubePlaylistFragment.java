/*
 * Shows a fixed, in-code list of eleven cartoon entries, each with a drawable, a title and a path
 * string, and starts HomeActivity for the chosen entry. onCreateView rebuilds the static
 * cartoonList through getCartoonList and binds it to the adapter. onItemClick reads that same list
 * by row position, so the list order is also the on-screen row order. The entry's title and path
 * travel as string extras under ID_TITLE and ID_EXTRA.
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

import com.talleno.adapter.ChannelListAdapter;
import com.talleno.javafiles.Video;
import com.xplayer.vidplayerhd.HomeActivity;
import com.xplayer.vidplayerhd.R;

import java.util.ArrayList;
import java.util.List;

public class YoutubePlaylistFragment extends Fragment implements AdapterView.OnItemClickListener{
	private ListView listView;
	private ChannelListAdapter adapter;
    /**
     * Extra keys: ID_EXTRA carries an entry's path and ID_TITLE its title.
     */
    public static final String ID_EXTRA = "ID";
    public static final String ID_TITLE = "title";
	/**
	 * Static; assigned only by getCartoonList, so onItemClick relies on onCreateView having built
	 * it.
	 */
	private static List<Video> cartoonList;         // list of videos
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.listview, container, false);
		listView =(ListView) v.findViewById(R.id.list_view);
		// getCartoonList both sets cartoonList and returns it, so the adapter and the click
		// handler see one list.
		adapter=new ChannelListAdapter(getActivity(), getCartoonList());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return v;
	}

	private List<Video> getCartoonList() {
		
		// A new list on each call, so recreating the view does not duplicate entries.
		cartoonList =new ArrayList<Video>();
		
		Video video = new Video();
		video.setVideoResourceId(R.drawable.atomic_betty);
		video.setTitle("Atomic Betty");
		// The path string is passed on unchanged as the ID_EXTRA value when this row is tapped.
		video.setPath("PL4E272D49F6209D23");
		cartoonList.add(video);
		
		Video video1 = new Video();
		video1.setVideoResourceId(R.drawable.bart_simpson);
		video1.setTitle("Bart Simpson");
		video1.setPath("PLCF4E9612CFF6AD62");
		cartoonList.add(video1);
		
		Video video2 = new Video();
		video2.setVideoResourceId(R.drawable.donald_duck);
		video2.setTitle("Donald Duck");
		video2.setPath("PLC6sg7RTYSslyIGLHXf4WqYV8ThGCGFY8");
		cartoonList.add(video2);
		
		Video video3 = new Video();
		video3.setVideoResourceId(R.drawable.ben_10);
		video3.setTitle("Ben 10");
		video3.setPath("PL23D4838A1F65FAFC");
		
		cartoonList.add(video3);
		
		Video video4 = new Video();
		video4.setVideoResourceId(R.drawable.bobby_hill);
		video4.setTitle("Bobby Hill");
		video4.setPath("RD1u4oXXL1a5A");
		cartoonList.add(video4);
		
		Video video5 = new Video();
		video5.setVideoResourceId(R.drawable.bugs_bunny);
		video5.setTitle("Bugs Bunny");
		video5.setPath("PLCDA04E916BC6C7CE");
		cartoonList.add(video5);
		
		Video video6 = new Video();
		video6.setVideoResourceId(R.drawable.chota_bheem);
		video6.setTitle("Chota Bheem");
		video6.setPath("CLey2DCDYeMhw");
		cartoonList.add(video6);
		
		Video video7 = new Video();
		video7.setVideoResourceId(R.drawable.daffy_duck);
		video7.setTitle("Doffy Duck");
		video7.setPath("PLgJdXLHY6kgJisZblV82wUdnVzVW36sWd");
		cartoonList.add(video7);
		
		Video video8 = new Video();
		video8.setVideoResourceId(R.drawable.porky_pig);
		video8.setTitle("Porky Pig");
		video8.setPath("PLCgRoGh7GXVab_-5K6V-_KaSxcxjioQDq");
		cartoonList.add(video8);
		
		Video video9 = new Video();
		video9.setVideoResourceId(R.drawable.scooby_doo);
		video9.setTitle("Scooby Doo");
		video9.setPath("PLiz2R-QaHSOv4oNvlg0bXSXfvKFiyN9Ox");
		
		// Entries are added in display order; inserting one in the middle shifts the positions of
		// all rows after it.
		cartoonList.add(video9);
		
		Video video10 = new Video();
		video10.setVideoResourceId(R.drawable.powerpuff_girls);
		video10.setTitle("Powerpuff Girls");
		video10.setPath("PLiz2R-QaHSOszAyzso57QFgGO-gNQo_61");
		
		cartoonList.add(video10);
		
		// Eleven entries in all, indexed 0 to 10.
		return cartoonList;
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Intent intent=new Intent(getActivity(),HomeActivity.class);
		// Concatenating with "" turns the value into a String, so a null title is sent as the text
		// "null" rather than as a null extra.
		intent.putExtra(ID_TITLE,""+cartoonList.get(position).getTitle() );
	   	// Tapping row 2, for example, sends the title "Donald Duck" and that entry's path string.
	   	intent.putExtra(ID_EXTRA,""+ cartoonList.get(position).getPath());    
	   	startActivity(intent);
		
	}

}
