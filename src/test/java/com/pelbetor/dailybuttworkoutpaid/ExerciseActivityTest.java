/*
 * Runs the workout under Robolectric and advances the main looper's clock so its once-a-second
 * ticks fire. It then checks the exercise name, the seconds left and the count of exercises still
 * to come. Intents are either built here or taken from what Home_Activity starts after its radio
 * buttons and start button are clicked. Routines are saved first through CustomActivityTest's
 * helpers. Each exercise gets the length's total (300, 480 or 600 seconds) divided by the
 * routine's exercise count.
 */
package com.pelbetor.dailybuttworkoutpaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The workout, started from home directly or through the exercise list.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseActivityTest {

	private final Application application = RuntimeEnvironment.getApplication();
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);

	/**
	 * idleFor moves the clock forward and runs every message due within it, so each tick posted
	 * with postAtTime runs once per simulated second.
	 */
	private static void passSeconds(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static String text(Exercise_Activity workout, int id) {
		return ((TextView) workout.findViewById(id)).getText().toString();
	}

	/**
	 * Remaining is the number of exercises after the current one, so the last exercise shows 0.
	 */
	private void assertShows(Exercise_Activity workout, int name, int seconds, int remaining) {
		assertEquals(application.getString(name), text(workout, R.id.exerciseNameLabel));
		assertEquals(String.valueOf(seconds), text(workout, R.id.exerciseTimeDisplay));
		assertEquals(String.valueOf(remaining), text(workout, R.id.remainingExercisesDisplay));
	}

	/**
	 * The home screen starts the next screen with the length and routine extras. The intent it
	 * started is returned so the test can build that screen from it.
	 */
	private Intent startFromHome(int button, int length, int routine) {
		Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
		home.findViewById(length).performClick();
		home.findViewById(routine).performClick();
		home.findViewById(button).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	private Exercise_Activity workout(int length, int routine) {
		Intent intent = new Intent(application, Exercise_Activity.class);
		intent.putExtra("workoutLengthExtra", length);
		intent.putExtra("workoutRoutineExtra", routine);
		return Robolectric.buildActivity(Exercise_Activity.class, intent).setup().get();
	}

	/**
	 * Routine 1 is saved as button3 then button1, so it has two exercises. Length 1 is 480
	 * seconds, giving 240 each. After 240 ticks the first reaches 0 and the second starts at 240.
	 * Another 240 seconds ends the workout.
	 */
	@Test
	public void completeWorkoutRunsTheSavedRoutineAndEndsBackHome() {
		CustomActivityTest.pick(CustomActivityTest.open(1).get(), R.id.button3, R.id.button1, R.id.saveButton);
		Intent intent = startFromHome(R.id.startCompleteWorkoutButton, R.id.radioLength1, R.id.radioRoutine1);
		assertEquals(Exercise_Activity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("workoutLengthExtra", -1));
		// The home screen records that the complete workout was chosen.
		assertTrue(preferences.getBoolean("completeworkoutkey", false));

		Exercise_Activity workout = Robolectric.buildActivity(Exercise_Activity.class, intent).setup().get();
		// The running flag is set as soon as the workout starts.
		assertShows(workout, R.string.animation_butt_3, 240, 1);
		assertTrue(preferences.getBoolean("isrunningkey", false));
		passSeconds(40);
		assertShows(workout, R.string.animation_butt_3, 200, 1);
		passSeconds(200);
		assertShows(workout, R.string.animation_butt_1, 240, 0);
		passSeconds(240);
		assertTrue(workout.isFinishing());
		assertEquals(R.anim.slide_out_down, shadowOf(workout).getPendingTransitionExitAnimationResourceId());
		assertFalse(preferences.getBoolean("isrunningkey", true));
	}

	/**
	 * Routine 2 has nothing saved, so it runs all thirty: 300/30=10, 480/30=16 and 600/30=20
	 * seconds, with 29 left.
	 */
	@Test
	public void eachLengthIsSharedAmongAllThirtyWhenNothingIsSaved() {
		assertShows(workout(0, 2), R.string.animation_butt_1, 10, 29);
		assertShows(workout(1, 2), R.string.animation_butt_1, 16, 29);
		assertShows(workout(2, 2), R.string.animation_butt_1, 20, 29);
	}

	/**
	 * Length 0 over thirty exercises gives 10 seconds each, so 3 seconds in it shows 7. Pause
	 * removes the pending tick, so 30 seconds later it still shows 7. Play sets the next tick a
	 * full second later, so 2 seconds on it shows 5.
	 */
	@Test
	public void pauseHoldsTheTimeAndPlayResumesIt() {
		Exercise_Activity workout = workout(0, 0);
		passSeconds(3);
		workout.findViewById(R.id.pauseButton).performClick();
		passSeconds(30);
		assertShows(workout, R.string.animation_butt_1, 7, 29);
		workout.findViewById(R.id.playButton).performClick();
		passSeconds(2);
		assertShows(workout, R.string.animation_butt_1, 5, 29);
	}

	/**
	 * With no extras, length 0 and routine 0 apply, giving 10 seconds each. After 13 seconds the
	 * first exercise is done and the second has run 3 seconds, leaving 7 with 28 to come. The
	 * check expects exactly that after the change, not a restart at 10.
	 */
	@Test
	public void turningTheScreenKeepsTheWorkoutWhereItIs() {
		Intent intent = new Intent(application, Exercise_Activity.class);
		ActivityController<Exercise_Activity> controller = Robolectric.buildActivity(Exercise_Activity.class, intent).setup();
		passSeconds(13);
		Configuration landscape = new Configuration(application.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		assertShows(controller.get(), R.string.animation_butt_2, 7, 28);
	}

	/**
	 * Giving every media source a 100 ms duration lets create return a player in the shadow. The
	 * listener collects each player created. 300 seconds is a whole length-0 workout.
	 */
	@Test
	public void theEndSoundPlaysOnlyWhenTheSettingIsOn() {
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		workout(0, 0);
		passSeconds(300);
		assertEquals(1, players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

		// With the sound setting off the workout still ends, but no second player is created.
		preferences.edit().putBoolean("soundsettingkey", false).commit();
		Exercise_Activity silent = workout(0, 0);
		passSeconds(300);
		assertTrue(silent.isFinishing());
		assertEquals(1, players.size());
	}

	/**
	 * Back finishes the screen. The running flag is cleared only once destroy runs, so both steps
	 * come before the check.
	 */
	@Test
	public void backEndsTheRunningWorkout() {
		Intent intent = new Intent(application, Exercise_Activity.class);
		ActivityController<Exercise_Activity> controller = Robolectric.buildActivity(Exercise_Activity.class, intent).setup();
		assertTrue(preferences.getBoolean("isrunningkey", false));
		ScreensTest.pressBack(controller.get());
		controller.pause().stop().destroy();
		assertFalse(preferences.getBoolean("isrunningkey", true));
	}

	/**
	 * Routine 0 is saved as buttons 7, 2, 5, so the list shows three items in that order. Tapping
	 * position 2 starts at the fifth exercise. Length 0 gives 300/3=100 seconds, with none left
	 * after it. The home screen's partialworkoutkey is what makes the workout honour the tapped
	 * position.
	 */
	@Test
	public void startFromExerciseListsTheRoutineAndRunsFromTheTappedOne() {
		CustomActivityTest.pick(CustomActivityTest.open(0).get(), R.id.button7, R.id.button2, R.id.button5, R.id.saveButton);
		Intent intent = startFromHome(R.id.startFromExerciseButton, R.id.radioLength0, R.id.radioRoutine0);
		assertTrue(preferences.getBoolean("partialworkoutkey", false));
		ExerciseList_Activity list = Robolectric.buildActivity(ExerciseList_Activity.class, intent).setup().get();
		ListView exercises = list.findViewById(android.R.id.list);
		assertEquals(3, exercises.getCount());
		assertEquals(application.getString(R.string.animation_butt_2), exercises.getItemAtPosition(1));

		shadowOf(exercises).performItemClick(2);
		Intent run = shadowOf(list).getNextStartedActivity();
		Exercise_Activity workout = Robolectric.buildActivity(Exercise_Activity.class, run).setup().get();
		assertShows(workout, R.string.animation_butt_5, 100, 0);
		passSeconds(100);
		assertTrue(workout.isFinishing());
	}

	/**
	 * Only routine 0 is saved, so routine 2 falls back to all thirty in button order.
	 */
	@Test
	public void listShowsAllThirtyForARoutineWithNothingSaved() {
		CustomActivityTest.pick(CustomActivityTest.open(0).get(), R.id.button7, R.id.saveButton);
		Intent intent = new Intent(application, ExerciseList_Activity.class);
		intent.putExtra("workoutRoutineExtra", 2);
		ListView exercises = Robolectric.buildActivity(ExerciseList_Activity.class, intent).setup().get()
				.findViewById(android.R.id.list);
		assertEquals(30, exercises.getCount());
		assertEquals(application.getString(R.string.animation_butt_30), exercises.getItemAtPosition(29));
	}
}
