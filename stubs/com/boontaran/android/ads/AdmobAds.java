// Stand-in: serves no ads.
package com.boontaran.android.ads;

import android.app.Activity;

public class AdmobAds extends FullAds {

	public AdmobAds(Activity activity, String id) {
	}
}
