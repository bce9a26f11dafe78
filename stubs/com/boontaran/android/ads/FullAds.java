// Stand-in for the ad wrapper: serves no ads; showing one logs a line.
package com.boontaran.android.ads;

import android.util.Log;

public abstract class FullAds {

	public interface Listener {
		void onFailed();
		void onCached();
		void onClosed();
	}

	private Listener listener;

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setAutoLoad(boolean autoLoad) {
		if (autoLoad)
			load();
	}

	public void load() {
		if (listener != null)
			listener.onCached();
	}

	public void show() {
		Log.i(getClass().getSimpleName(), "shown");
		if (listener != null)
			listener.onClosed();
	}
}
