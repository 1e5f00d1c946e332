// Plain stand-in for the Flurry analytics SDK, a service that is not rebuilt: it only logs.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	public static class Builder {
		public Builder withLogEnabled(boolean logEnabled) {
			return this;
		}

		public Builder withCaptureUncaughtExceptions(boolean captureUncaughtExceptions) {
			return this;
		}

		/**
		 * Only logs the key, unlike Flurry, whose build starts the agent.
		 */
		public void build(Context context, String apiKey) {
			Log.i("Flurry", "initialize " + apiKey);
		}
	}
}
