/*
 * Fetches video items from an RSS feed on a background task and lists them, opening the streaming
 * player for a tapped row. onCreate empties the static videoDetails and starts the load right
 * away, or shows a toast when the network check fails. onCreateView binds the list as it stands,
 * and the task's onPostExecute appends the parsed items and binds again. A tap passes only the row
 * position and ACTION.
 */
package com.talleno.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.talleno.adapter.RssfeedAdapter;
import com.talleno.javafiles.InternetConnection;
import com.talleno.javafiles.RssFeedParser;
import com.talleno.javafiles.Video;
import com.xplayer.vidplayerhd.R;
import com.xplayer.vidplayerhd.StreamingVideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NodeList;

public class StreamingFragment extends Fragment implements AdapterView.OnItemClickListener {
	/**
	 * Action tag set on every streaming player intent.
	 */
	public static final String ACTION = "streaming_Video_fragment";
	/**
	 * Public and static; emptied in each onCreate, so items from an earlier instance do not carry
	 * over before the new ones are appended.
	 */
	public static List<Video> videoDetails;
    private ListView streamingVideoList;
    private RssfeedAdapter adapter;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		videoDetails=new ArrayList<Video>();
		// In onCreate the fragment is already attached, so startLoading can use getActivity().
		startLoading();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.video_list_activity_layout, container,false);
		streamingVideoList=(ListView) view.findViewById(R.id.list_view);
		updateUi();
		return view;
	}

	public void startLoading() {
		// With no connection no task starts and the list stays empty.
		if (InternetConnection.checkNetworkConnection(getActivity().getBaseContext())) {
			new LoadStreamAsyc().execute();
		}
		else{
			Toast.makeText(getActivity().getBaseContext(), "Check Your Network Connection", Toast.LENGTH_LONG).show();
		}

	}
	
	/**
	 * Shows a progress dialog while the feed is fetched and parsed off the main thread, then
	 * publishes the items on the main thread.
	 */
	class LoadStreamAsyc extends AsyncTask<Void, Void, Void>{
		ProgressDialog dialog;
		// Items are parsed into this list off the main thread, apart from the list the view shows.
		List<Video> loaded=new ArrayList<Video>();
		@Override
		protected void onPreExecute() {
			dialog=new ProgressDialog(getActivity());
			dialog.setMessage("Loading...");
			dialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			RssFeedParser parser=new RssFeedParser();
			NodeList nodelist=parser.getRSSFeedItems();
			
			if(nodelist!=null){
				// j holds the node count, read once; nodes for which getResult returns null are
				// skipped, so 5 nodes with one null give 4 rows.
				for(int i=0,j=nodelist.getLength();i<j;i++){
					Video videoDetail=parser.getResult(nodelist, i);
					if(videoDetail!=null){
						loaded.add(videoDetail);
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// On the main thread the items join videoDetails and the list is refreshed, before the
			// dialog is dismissed. A fragment that has left its activity has no list to refresh.
			if(isAdded()){
				videoDetails.addAll(loaded);
				updateUi();
			}
			
			if(dialog.isShowing()){
				dialog.dismiss();
			}
			super.onPostExecute(result);
		}
		
	}
	
	/**
	 * Builds a new adapter over the same videoDetails list on each call, so a row position is an
	 * index into videoDetails.
	 */
	private void updateUi(){
		adapter=new RssfeedAdapter(getActivity(), videoDetails);
		streamingVideoList.setAdapter(adapter);
		streamingVideoList.setOnItemClickListener(this);
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		
		Intent intent=new Intent(getActivity(),StreamingVideoPlayerActivity.class);
		intent.setAction(ACTION);
		// The index into videoDetails of the tapped row.
		intent.putExtra("position", position);
		startActivity(intent);
	}
	
}
