/*
 * Drives the custom-routine screen under Robolectric and checks what it shows and saves. It opens
 * the screen for a routine number through the "workoutRoutineExtra" extra, clicks exercise
 * buttons, then checks the order labels, which buttons are selected and the "button<Word>IntKey"
 * preferences it writes. The open and pick helpers are package-visible so that
 * ExerciseActivityTest can save a routine before it starts a workout.
 */
package com.pelbetor.dailybuttworkoutpaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CustomActivityTest {

	/**
	 * The first ten buttons fill all ten order slots, so button11 and button30 come as the
	 * eleventh and twelfth picks.
	 */
	private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
			R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10,
			R.id.button11, R.id.button30};

	/**
	 * This is the same default preference file the screen writes, so reads here see what Save or
	 * Back committed.
	 */
	private final SharedPreferences preferences =
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	/**
	 * setup() takes the screen through create, start and resume, so its views are ready for
	 * clicks. Routines 0, 1 and 2 save under key suffixes "", "2" and "3".
	 */
	static ActivityController<Custom_Activity> open(int routine) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Custom_Activity.class);
		intent.putExtra("workoutRoutineExtra", routine);
		return Robolectric.buildActivity(Custom_Activity.class, intent).setup();
	}

	/**
	 * Clicks happen in argument order, and that order decides the numbers: button3 then button1
	 * gives 1 and 2.
	 */
	static void pick(Custom_Activity activity, int... buttons) {
		for (int button : buttons)
			activity.findViewById(button).performClick();
	}

	/**
	 * Reads an order label as shown, such as "1:", or "" for an exercise that has not been picked.
	 */
	private static String order(Custom_Activity activity, int label) {
		return ((TextView) activity.findViewById(label)).getText().toString();
	}

	@Test
	public void picksAreSavedAndShownAgainOnReopen() {
		Custom_Activity activity = open(0).get();
		pick(activity, R.id.button3, R.id.button1);
		assertEquals("1:", order(activity, R.id.exerciseThreeOrderLabel));
		assertEquals("2:", order(activity, R.id.exerciseOneOrderLabel));
		pick(activity, R.id.saveButton);
		assertTrue(activity.isFinishing());
		assertEquals(1, preferences.getInt("buttonThreeIntKey", 0));
		assertEquals(2, preferences.getInt("buttonOneIntKey", 0));

		// A fresh screen for the same routine reads the saved numbers back into the selection and
		// the labels.
		Custom_Activity reopened = open(0).get();
		assertTrue(reopened.findViewById(R.id.button3).isSelected());
		assertEquals("1:", order(reopened, R.id.exerciseThreeOrderLabel));
		assertFalse(reopened.findViewById(R.id.button2).isSelected());
	}

	@Test
	public void eleventhPickIsRefusedAndUnpickFreesItsSlot() {
		Custom_Activity activity = open(0).get();
		pick(activity, BUTTONS);
		// With all ten slots taken, the eleventh click changes nothing.
		assertFalse(activity.findViewById(R.id.button11).isSelected());
		assertEquals("", order(activity, R.id.exerciseElevenOrderLabel));

		// Clicking a picked button unpicks it, and the number it freed (4) goes to the next pick.
		pick(activity, R.id.button4, R.id.button11);
		assertFalse(activity.findViewById(R.id.button4).isSelected());
		assertEquals("4:", order(activity, R.id.exerciseElevenOrderLabel));
	}

	@Test
	public void clearThenSaveEmptiesTheRoutine() {
		Custom_Activity activity = open(0).get();
		pick(activity, R.id.button2, R.id.saveButton);
		activity = open(0).get();
		pick(activity, R.id.clearButton);
		// Back after Clear stores the cleared state. The default of -1 in the next check proves
		// the key was written as 0, not just left missing.
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(0, preferences.getInt("buttonTwoIntKey", -1));
		assertFalse(preferences.getBoolean("exerciseOneIsSetKey", true));
		assertFalse(open(0).get().findViewById(R.id.button2).isSelected());
	}

	@Test
	public void eachRoutineKeepsItsOwnPicks() {
		// Each routine writes only keys with its own suffix, so routine 0's button4 stays
		// unpicked.
		pick(open(1).get(), R.id.button4, R.id.saveButton);
		pick(open(2).get(), R.id.button5, R.id.saveButton);
		assertEquals(1, preferences.getInt("buttonFourIntKey2", 0));
		assertEquals(0, preferences.getInt("buttonFourIntKey3", 0));
		assertEquals(1, preferences.getInt("buttonFiveIntKey3", 0));
		assertFalse(open(0).get().findViewById(R.id.button4).isSelected());
		assertTrue(open(1).get().findViewById(R.id.button4).isSelected());
	}
}
