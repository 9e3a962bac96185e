/*
 * Reports through ConnectivityManager whether the device has an active network that is connected.
 */
package com.talleno.javafiles;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnection {

	/** True where the active network is connected. */
	public static boolean checkNetworkConnection(Context context) {
		ConnectivityManager manager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info=manager.getActiveNetworkInfo();
		// With no active network the info is null, which counts as offline.
		return info!=null && info.isConnected();
	}
}
