// Stand-in for the Chartboost SDK: serves no ads.
package com.chartboost.sdk;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

public class Chartboost {

	private static ConnectivityManager connectivity;
	private static ChartboostDelegate delegate;
	private static String cached;

	public static void startWithAppId(Activity activity, String appId, String signature) {
		connectivity = activity.getSystemService(ConnectivityManager.class);
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	/**
	 * This stub reports cached or failed on a later main-looper pass, judged only by whether an
	 * active network is set, whereas the SDK downloads the video.
	 */
	public static void cacheRewardedVideo(String location) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (connectivity.getActiveNetworkInfo() == null)
				delegate.didFailToLoadRewardedVideo(location, CBImpressionError.INTERNET_UNAVAILABLE);
			else
				delegate.didCacheRewardedVideo(cached = location);
		});
	}

	public static void showRewardedVideo(String location) {
		if (location.equals(cached)) {
			cached = null;
			new Handler(Looper.getMainLooper()).post(() -> delegate.didCompleteRewardedVideo(location, 1));
		}
	}

	public static boolean onBackPressed() { return false; }
	public static void setAutoCacheAds(boolean autoCache) {}
	public static void onCreate(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onResume(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onStop(Activity activity) {}
	public static void onDestroy(Activity activity) {}
}
