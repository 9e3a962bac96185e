// Stand-in for Google's ad library, which no registry here serves: told how an ad load ends.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
