/*
 * Lists the device's videos, loaded by a background task from the media query, alongside a banner
 * ad and an interstitial ad. onCreateView loads the banner, sets up and requests the interstitial,
 * creates the static dbHandler and starts LoadVideoAsyc. The task's result becomes the static
 * videoList and is bound by updateUI, which also enables multi-select with a contextual action
 * bar. A tap starts the local player with only the row position and ACTION.
 */
package com.talleno.fragment;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talleno.adapter.LocalVideoListAdapter;
import com.talleno.database.LocalDatabaseHandler;
import com.talleno.database.SystemMediaQuery;
import com.talleno.javafiles.Video;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.xplayer.vidplayerhd.LocalVideoPlayerActivity;
import com.xplayer.vidplayerhd.R;

import java.util.List;

public class MobileVideoFragment extends Fragment implements AdapterView.OnItemClickListener{
	
	/**
	 * Action tag set on every player intent this list starts.
	 */
	public static final String ACTION = "video_fragment";
	public static LocalDatabaseHandler dbHandler;
	/**
	 * Public and static; set by updateUI to the last completed query result, and row positions
	 * index into it.
	 */
	public static List<Video> videoList;
	
	private ListView listView;
	private LocalVideoListAdapter adapter;
	private InterstitialAd interstitial;
	
	AdView adView;
	AdRequest adRequest;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		View view=inflater.inflate(R.layout.video_list_activity_layout, container,false);
		listView=(ListView) view.findViewById(R.id.list_view);
		
		// This local request hides the adRequest field; the listeners below refer to the adView
		// and interstitial fields.
		AdRequest adRequest=new AdRequest.Builder().build();
		adView=(AdView) view.findViewById(R.id.adView);
		adView.loadAd(adRequest);
		
		// The banner becomes visible only once an ad arrives, and on failure is set to GONE so it
		// takes no space in the layout.
		adView.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				adView.setVisibility(View.GONE);
			}
	            
		});
		
		// Reassigns the local request, not the field, for the interstitial.
		adRequest=new AdRequest.Builder().build();
		interstitial=new InterstitialAd(getActivity());
		interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad));
		interstitial.loadAd(adRequest);
		
		// The interstitial is shown as soon as any load completes; a failed load shows nothing.
		interstitial.setAdListener(new AdListener(){
			@Override
            public void onAdLoaded() {
                interstitial.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            	
            }
		});
		
		showInterstitial();
		
		dbHandler=new LocalDatabaseHandler(getActivity());
		// The list stays empty until the task's onPostExecute calls updateUI.
		new LoadVideoAsyc().execute();
		
		return view;
	}

	/**
	 * Requests a load, then shows the interstitial at once if one is already loaded, otherwise
	 * requests another load; the listener set in onCreateView shows whichever load finishes.
	 */
	private void showInterstitial(){
		adRequest=new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		
		if(interstitial!=null && interstitial.isLoaded()){
        	interstitial.show();
        }
        else{
        	interstitial.loadAd(adRequest);
        }
		
	}
	
	/**
	 * Shows a progress dialog, runs the media query on a worker thread and hands the list to
	 * updateUI on the main thread.
	 */
	class LoadVideoAsyc extends AsyncTask<Void, Void, List<Video>>{
		ProgressDialog dialog;
		// Taken on the main thread, as the fragment may leave its activity while the query runs.
		Context context;
		@Override
		protected void onPreExecute() {
			context=getActivity().getApplicationContext();
			// The dialog is built on the activity rather than the application context, since a
			// dialog needs an activity window.
			dialog=new ProgressDialog(getActivity());
			dialog.setMessage("Loading...");
			dialog.show();
			super.onPreExecute();
		}

		@Override
		protected List<Video> doInBackground(Void... params) {
			// Runs off the main thread, using the application context captured in onPreExecute.
			return SystemMediaQuery.getTrackList(context);
		}

		@Override
		protected void onPostExecute(List<Video> result) {
			// The dialog is dismissed before the isAdded check, so it closes even when the list is
			// not updated.
			if(dialog.isShowing()){
				dialog.dismiss();
			}
			
			// A fragment that has left its activity has no list to update.
			if(isAdded()){
				updateUI(result);
			}
			super.onPostExecute(result);
		}
		
	}
	
	private void updateUI(List<Video> result){
		
         // videoList and the adapter share the same result list, so an adapter position is also an
         // index into videoList.
         videoList=result;
         adapter=new LocalVideoListAdapter(getActivity(), result);
         listView.setAdapter(adapter);
         listView.setOnItemClickListener(this);
         // Multiple-modal mode starts the action mode below when a row is long-pressed, and routes
         // check changes to the listener.
         listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
         listView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
  			
         	// Count of checked rows: checking rows 0 and 3 and then unchecking 3 leaves 1, titled
         	// "1 rows selected".
         	private int nr = 0;
  	  @Override
  	  public void onItemCheckedStateChanged(ActionMode mode, int position,long id, boolean checked) {
          // Track the selection and update the title in the CAB
  		if (checked) {
  			nr++;
  			adapter.setNewSelection(position, checked);
  		} else {
  			nr--;
  			adapter.removeSelection(position);
  		}
  		mode.setTitle(nr + " rows selected");
  	  }
  	 
  	  @Override
  	  public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
          // Respond to clicks on the actions in the CAB
  		if(item.getItemId()==R.id.menu_bookmark){
  			// Points the store at this app's own package name.
  			Uri uri = Uri.parse("market://details?id="+getActivity().getPackageName());
  			  Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
  			  try {
  			    getActivity().startActivity(goToMarket);
  			  } catch (ActivityNotFoundException e) {
  			    // No store app installed, open the store page in a browser
  			    Intent intent = new Intent(Intent.ACTION_VIEW); 
  				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+getActivity().getPackageName()+"&hl=en"));
  				startActivity(intent);  			  }
  		}
  		      // False is returned for every item, the handled one included.
  		      return false;
  	  }
  	 
  	  @Override
  	  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
          // Inflate the menu for the CAB
          MenuInflater inflater = mode.getMenuInflater();
          inflater.inflate(R.menu.off_bm_menu, menu);
          // True lets the action mode start with this menu.
          return true;
  	  }
  	 
  	  @Override
  	  public void onDestroyActionMode(ActionMode mode) {
  		  // The CAB is removed, so clear the selection
  		  nr=0;
  		  adapter.clearSelection();
  	  }
  	 
  	  @Override
  	  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
  		  // False reports that the menu was not changed when the mode is refreshed.
  		  return false;
  	  }
       });
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Intent intent=new Intent(getActivity(),LocalVideoPlayerActivity.class);
		intent.setAction(ACTION);
		// The position indexes the list updateUI stored in videoList.
		intent.putExtra("position", position);
		startActivity(intent);
	}

}
