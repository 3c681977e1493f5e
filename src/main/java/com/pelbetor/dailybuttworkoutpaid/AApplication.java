/*
 * Sets up analytics with Flurry and Firebase when the process starts, and keeps a static reference
 * to itself so other code can reach its public flags. When backupEnabled is true it creates a
 * BackupManager, and after registering for activity lifecycle callbacks it asks for a backup each
 * time any activity stops.
 */
package com.pelbetor.dailybuttworkoutpaid;

import android.app.Activity;
import android.app.Application;
import android.app.backup.BackupManager;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AApplication  extends Application  implements Application.ActivityLifecycleCallbacks {

	private static AApplication instance;

	public static FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Read both in onCreate and on every activity stop, so setting it false later stops further
	 * backup requests.
	 */
	public boolean backupEnabled = true;
	public boolean flagOne = false, flagTwo = false, flagThree = false;
	public boolean forceFullscreen = false, allowFullscreen = false;
	private BackupManager backupManager;

	public static AApplication getInstance() {
		return instance;
	}

	public String flurryApiKey = "YOUR_FLURRY_API_KEY";

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so getInstance, used on the next lines, is already non-null.
		instance = this;
		FlurryAgent.init(this, flurryApiKey);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		if (AApplication.getInstance().backupEnabled)
		{
			try {
				// Any exception is swallowed, leaving backupManager null; later dataChanged calls
				// then fail inside their own try.
				backupManager = new BackupManager(this);
			}catch (Exception e)
			{

			}
		}
		// After this, each activity in the process triggers the callbacks below.
		registerActivityLifecycleCallbacks(this);

	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// Ask the backup service to back up data whenever an activity goes to the background
		if (AApplication.getInstance().backupEnabled)
		{
			try {
				backupManager.dataChanged();
			}catch (Exception e)
			{

			}
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
