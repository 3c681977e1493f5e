/*
 * Checks what the home screen does at startup and with its buttons. At each open it counts the
 * opens, sets a default sound setting and clears a stale running flag in the shared preferences.
 * It also checks that stopped screens request a backup, that the routine choice shows or hides the
 * start-from-exercise path, and that the More apps links are right.
 */
package com.pelbetor.dailybuttworkoutpaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.backup.BackupManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private final Application application = RuntimeEnvironment.getApplication();
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);

	@Test
	public void appStartShowsHomeAndStoresTheFirstOpen() {
		// The application object is reachable through getInstance and holds an analytics instance
		// once the app has started.
		assertSame(application, AApplication.getInstance());
		assertNotNull(AApplication.mFirebaseAnalytics);
		// A running flag left over from before lets the test see home clear it.
		preferences.edit().putBoolean("isrunningkey", true).commit();

		Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
		assertEquals(View.VISIBLE, home.findViewById(R.id.startCompleteWorkoutButton).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.getFullButton).getVisibility());
		assertEquals(1, preferences.getInt("numberofopenskey", 0));
		assertTrue(preferences.getBoolean("soundsettingkey", false));
		assertFalse(preferences.getBoolean("isrunningkey", true));
	}

	@Test
	public void laterOpensCountOnAndKeepTheSoundSetting() {
		// The false written between the two opens survives the second one, while the open count
		// goes on to 2.
		Robolectric.buildActivity(Home_Activity.class).setup();
		preferences.edit().putBoolean("soundsettingkey", false).commit();
		Robolectric.buildActivity(Home_Activity.class).setup();
		assertEquals(2, preferences.getInt("numberofopenskey", 0));
		assertFalse(preferences.getBoolean("soundsettingkey", true));
	}

	@Test
	public void everyStoppedScreenRequestsABackup() {
		// Counts the dataChanged calls; one stop of home and one of settings each add one.
		int before = shadowOf(new BackupManager(application)).getDataChangedCount();
		Robolectric.buildActivity(Home_Activity.class).setup().pause().stop();
		Robolectric.buildActivity(Settings_Activity.class).setup().pause().stop();
		assertEquals(before + 2, shadowOf(new BackupManager(application)).getDataChangedCount());
	}

	@Test
	public void routineTwoHidesStartFromExerciseAndRoutineZeroShowsItAgain() {
		// Routine 2 hides the "or" label and the button as INVISIBLE, keeping their space.
		// Routines 1 and 0 show them again.
		Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
		RadioGroup routines = home.findViewById(R.id.radioWorkoutRoutine);
		routines.check(R.id.radioRoutine2);
		assertEquals(View.INVISIBLE, home.findViewById(R.id.orLabel).getVisibility());
		assertEquals(View.INVISIBLE, home.findViewById(R.id.startFromExerciseButton).getVisibility());
		routines.check(R.id.radioRoutine1);
		assertEquals(View.VISIBLE, home.findViewById(R.id.startFromExerciseButton).getVisibility());
		routines.check(R.id.radioRoutine2);
		routines.check(R.id.radioRoutine0);
		assertEquals(View.VISIBLE, home.findViewById(R.id.orLabel).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.startFromExerciseButton).getVisibility());
	}

	@Test
	public void moreAppsButtonsOpenStorePagesAndBackSlidesDown() {
		Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
		home.findViewById(R.id.moreAppsButton).performClick();
		Intent opened = shadowOf(home).getNextStartedActivity();
		Moreapps_Activity moreApps = Robolectric.buildActivity(Moreapps_Activity.class, opened).setup().get();

		String own = application.getPackageName();
		moreApps.findViewById(R.id.legFreeButton).performClick();
		Intent store = shadowOf(moreApps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The free leg app swaps "butt" for "leg" and drops the "paid" ending; the full ab app
		// only swaps the body part.
		assertEquals("market://details?id=" + own.replace("buttworkoutpaid", "legworkout"), store.getDataString());
		moreApps.findViewById(R.id.abFullButton).performClick();
		assertEquals("market://details?id=" + own.replace("butt", "ab"), shadowOf(moreApps).getNextStartedActivity().getDataString());

		ScreensTest.pressBack(moreApps);
	}
}
