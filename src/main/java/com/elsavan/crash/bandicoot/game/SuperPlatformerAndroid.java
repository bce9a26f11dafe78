/*
 * Hosts a libGDX game view inside an inflated RelativeLayout and drives three ad flows from the
 * game's requests. The game calls trackScreen or trackEvent with an id. That id is posted to a
 * Handler, whose handleMessage turns a few ids into actions: 106 shows the level interstitial, 107
 * starts caching a rewarded video behind a progress dialog, and 105 exits. The ChartboostDelegate
 * completes the rewarded flow. Once the video is cached it dismisses the dialog and shows the
 * video, and on completion it calls game.onVideoCompleted. Each lifecycle callback forwards to
 * Chartboost before calling the superclass.
 */
package com.elsavan.crash.bandicoot.game;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.android.ads.AdmobAds;
import com.boontaran.android.ads.FullAds;
import com.boontaran.android.ads.StartappAds;
import com.boontaran.games.superplatformer.SuperPlatformer;
import com.boontaran.games.superplatformer.tracker.GameTracker;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker {

	private static final String TAG = "SuperPlatformerAndroid";

	private static final String STARTAPP_ID = "000000000";

	private static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";

	private static final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	private static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";

	private FullAds enterAds;
	private FullAds levelAds;

	private RelativeLayout mainLayout;

	private Handler handler;

	private ProgressDialog progress;

	private SuperPlatformer game;

	public SuperPlatformerAndroid() {
		// A Handler built without a Looper binds to the constructing thread's looper. For an
		// Activity that is the main thread, so ids sent from the game's thread are handled where
		// UI and ad calls can run.
		handler = new HandlerExtension();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		mainLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.main, null);
		setContentView(mainLayout);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;

		// The game receives this activity as its GameTracker, which is its channel back to the
		// Android side.
		game = new SuperPlatformer(this);

		View gameView = initializeForView(game, config);
		mainLayout.addView(gameView);

		enterAds = new StartappAds(this, STARTAPP_ID);
		enterAds.setListener(new FullAds.Listener() {
			@Override
			public void onFailed() {
			}

			@Override
			public void onCached() {
				// The entry ad is shown as soon as it is cached, so it appears once per onCreate.
				// Failures and closes are ignored.
				enterAds.show();
			}

			@Override
			public void onClosed() {
			}
		});
		enterAds.load();

		levelAds = new AdmobAds(this, ADMOB_INTERSTITIAL_ID);
		levelAds.setAutoLoad(true);

		// configure chartboost

		Chartboost.startWithAppId(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
		Chartboost.onCreate(this);
		// With auto caching off, a rewarded video is fetched only when loadRewardedVideo asks for
		// one.
		Chartboost.setAutoCacheAds(false);

		Chartboost.setDelegate(cbDelegate);

		// One dialog is reused. loadRewardedVideo shows it, and both the cached and the failed
		// callbacks dismiss it.
		progress = new ProgressDialog(this);
		progress.setTitle("Loading");
		progress.setMessage("please wait .... ");

	}

	private ChartboostDelegate cbDelegate = new ChartboostDelegate() {
		@Override
		public void didCacheRewardedVideo(String location) {
			super.didCacheRewardedVideo(location);
			Gdx.app.log(TAG, "Video Cached");
			// The dialog is dismissed before the video is shown so it does not stay up over the
			// video.
			progress.dismiss();

			showRewardedVideo();
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
			super.didCompleteRewardedVideo(location, reward);
			Gdx.app.log(TAG, "Video Completed");

			Toast.makeText(getApplicationContext(), "Level unlocked", Toast.LENGTH_LONG).show();

			// The reward value is ignored; completion only notifies the game.
			videoCompleted();
		}

		@Override
		public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
			super.didFailToLoadRewardedVideo(location, error);
			Gdx.app.log(TAG, "Video failed : " + error);
			progress.dismiss();
			Toast.makeText(getApplicationContext(), "Video not available", Toast.LENGTH_LONG).show();
		}
	};

	private void loadRewardedVideo() {
		// This location must match the one in showRewardedVideo, because the cached video is shown
		// from the same location.
		Chartboost.cacheRewardedVideo("Game Over");
		progress.show();
	}

	private void showRewardedVideo() {
		Chartboost.showRewardedVideo("Game Over");
	}

	private void videoCompleted() {
		game.onVideoCompleted();
	}

	public void exitApp() {
		Gdx.app.log(TAG, "exit ");
		Gdx.app.exit();
	}

	@Override
	public void trackScreen(int id) {
		Gdx.app.log(TAG, "trackScreen, id=" + id);

		// Screen and event ids go to the same handler, so they share one number space. For
		// example, trackEvent(106) shows the level ad exactly as trackScreen(106) would.
		handler.sendEmptyMessage(id);
	}

	@Override
	public void trackEvent(int id) {
		Gdx.app.log(TAG, "trackEvent, id=" + id);

		handler.sendEmptyMessage(id);
	}

	private final class HandlerExtension extends Handler {

		@Override
		public void handleMessage(Message msg) {

			// screen and event ids are only tracked; the rest trigger actions
			if (msg.what != 1 && msg.what != 2 && msg.what != 3 && msg.what != 102
					&& msg.what != 101 && msg.what != 103 && msg.what != 104) {
				// Only 105, 106 and 107 lead to an action. Any other id, listed or not, does
				// nothing.
				if (msg.what == 106) {
					if (levelAds != null) {
						levelAds.show();
					}

				} else if (msg.what == 107) {
					loadRewardedVideo();
				} else if (msg.what == 105) {
					exitApp();
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The activity handles Back only when Chartboost did not consume it, for example to close
		// an open ad.
		if (!Chartboost.onBackPressed())
			super.onBackPressed();
	}

	@Override
	protected void onStart() {
		// Chartboost is notified of each lifecycle step before the superclass runs it.
		Chartboost.onStart(this);
		super.onStart();
	}

	@Override
	protected void onResume() {
		Chartboost.onResume(this);
		super.onResume();

	}

	@Override
	protected void onPause() {
		Chartboost.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		Chartboost.onStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Chartboost.onDestroy(this);
		super.onDestroy();
	}

}
