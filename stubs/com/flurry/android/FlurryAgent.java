// Stand-in for the Flurry analytics SDK's FlurryAgent: only the member the app calls. It sends
// nothing anywhere.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

	private FlurryAgent() {
	}

	/**
	 * Ignores both arguments, unlike Flurry.
	 */
	public static void init(Context context, String apiKey) {
	}
}
