/*
 * Robolectric tests drive the Android activity through its tracker methods and check what follows:
 * ad log lines per tag, toasts, dialogs, the stored unlock count and whether the activity
 * finishes.
 */
package com.elsavan.crash.bandicoot.game;

import static org.junit.Assert.*;

import android.net.ConnectivityManager;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {

	SuperPlatformerAndroid activity = Robolectric.buildActivity(SuperPlatformerAndroid.class).setup().get();

	void event(int id) {
		activity.trackEvent(id);
		// Running queued main-looper tasks lets callbacks posted by the Chartboost stub arrive
		// before the assertions.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Event 107 asks for a video; the test then expects the given toast, no dialog left showing,
	 * and the stored unlock count.
	 */
	void video(String toast, int unlocked) {
		event(107);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(unlocked, activity.getSharedPreferences("SuperPlatformer", 0).getInt("unlocked", 1));
	}

	@Test
	public void launch() {
		ViewGroup main = (ViewGroup) activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
		assertTrue(main.getChildAt(0) instanceof GLSurfaceView);
		assertEquals(1, ShadowLog.getLogsForTag("StartappAds").size());
		activity.trackScreen(1);
		event(101);
		// Starting a run from the menu must neither log an AdMob ad nor open a dialog.
		assertEquals(0, ShadowLog.getLogsForTag("AdmobAds").size() + ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void levelAd() {
		event(106);
		assertEquals(1, ShadowLog.getLogsForTag("AdmobAds").size());
	}

	@Test
	public void video() {
		video("Level unlocked", 2);
	}

	@Test
	public void noNetwork() {
		// With no active network the stub reports a load failure, so nothing is unlocked.
		Shadows.shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		video("Video not available", 1);
	}

	@Test
	public void exit() {
		event(105);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void back() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
