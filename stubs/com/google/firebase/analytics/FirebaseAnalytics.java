// Stand-in for Firebase Analytics' FirebaseAnalytics: only the member the app calls. It sends
// nothing anywhere.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

	public static FirebaseAnalytics getInstance(Context context) {
		// A new object each call, unlike Firebase's single instance.
		return new FirebaseAnalytics();
	}
}
