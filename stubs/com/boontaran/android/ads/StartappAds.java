// Stand-in: serves no ads.
package com.boontaran.android.ads;

import android.app.Activity;

public class StartappAds extends FullAds {

	public StartappAds(Activity activity, String id) {
	}
}
