// Stand-in for the GPU under Robolectric: GL passes; pause and destroy wait for nothing.
package com.badlogic.gdx.backends.android;

import org.robolectric.annotation.*;

@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics")
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected void pause() {}

	@Implementation
	protected void destroy() {}
}
