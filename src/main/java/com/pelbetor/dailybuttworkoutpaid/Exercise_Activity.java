package com.pelbetor.dailybuttworkoutpaid;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Workout screen: runs the chosen routine for the chosen length, one exercise after another, with
 * the time shared equally among them.
 */
public class Exercise_Activity extends Activity implements View.OnClickListener {
	
	/**
	 * The thirty exercises in the custom screen's button order.
	 */
	static final int[] EXERCISE_NAMES = {
		R.string.animation_butt_1, R.string.animation_butt_2, R.string.animation_butt_3,
		R.string.animation_butt_4, R.string.animation_butt_5, R.string.animation_butt_6,
		R.string.animation_butt_7, R.string.animation_butt_8, R.string.animation_butt_9,
		R.string.animation_butt_10, R.string.animation_butt_11, R.string.animation_butt_12,
		R.string.animation_butt_13, R.string.animation_butt_14, R.string.animation_butt_15,
		R.string.animation_butt_16, R.string.animation_butt_17, R.string.animation_butt_18,
		R.string.animation_butt_19, R.string.animation_butt_20, R.string.animation_butt_21,
		R.string.animation_butt_22, R.string.animation_butt_23, R.string.animation_butt_24,
		R.string.animation_butt_25, R.string.animation_butt_26, R.string.animation_butt_27,
		R.string.animation_butt_28, R.string.animation_butt_29, R.string.animation_butt_30
	};
	
	/**
	 * The words in the custom screen's "button<Word>IntKey" preference names, in the same order.
	 */
	private static final String[] BUTTON_WORDS = {
		"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
		"Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen",
		"Nineteen", "Twenty", "TwentyOne", "TwentyTwo", "TwentyThree", "TwentyFour", "TwentyFive",
		"TwentySix", "TwentySeven", "TwentyEight", "TwentyNine", "Thirty"
	};
	
	// Whole workout in seconds for length 0, 1 and 2: 5, 8 and 10 minutes.
	private static final int[] WORKOUT_SECONDS = {300, 480, 600};
	
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	
	private TextView exerciseNameLabel;
	private TextView exerciseTimeDisplay;
	private TextView remainingExercisesDisplay;
	private Button pauseButton;
	private Button playButton;
	
	private Handler handler = new Handler();
	private ArrayList<Integer> exercises;
	private int currentExercise;
	/**
	 * Integer division drops the remainder: 7 exercises at length 0 get 300 / 7 = 42 seconds each,
	 * 294 in all.
	 */
	private int exerciseSeconds;
	private int secondsLeft;
	/**
	 * This is in uptimeMillis, the same clock Handler.postAtTime uses.
	 */
	private long nextTick;
	
	/**
	 * Counts the current exercise down once a second and moves on to the next when its time is up.
	 * Each tick is set a second after the one before, not after the moment it ran, so delays do
	 * not add up over the workout.
	 */
	private Runnable countdown = new Runnable() {
		public void run() {
			secondsLeft = secondsLeft - 1;
			// A start from a later exercise still gives each exercise the full share; only the
			// exercises from there on are run.
			if (secondsLeft <= 0) {
				// The last exercise ends the workout and nothing is posted again, so the countdown
				// stops here.
				if (currentExercise == exercises.size() - 1) {
					endWorkout();
					return;
				}
				currentExercise = currentExercise + 1;
				secondsLeft = exerciseSeconds;
			}
			showExercise();
			nextTick = nextTick + 1000;
			// Keeps the chain going; pause and onDestroy break it by removing the posted runnable.
			handler.postAtTime(this, nextTick);
		}
	};
	
	
	/**
	 * The exercises of routine 0, 1 or 2 as the custom screen saved them (order numbers 1 to 10,
	 * keys with suffix "", "2" or "3"), in order-number order; all thirty when nothing is saved.
	 */
	static ArrayList<Integer> routineExercises(Context context, int workoutRoutine) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		String suffix = "";
		// Any routine other than 1 or 2 reads routine 0's unsuffixed keys.
		if (workoutRoutine == 1) {
			suffix = "2";
		} else if (workoutRoutine == 2) {
			suffix = "3";
		}
		
		ArrayList<Integer> exercises = new ArrayList<Integer>();
		// Unpicked exercises hold 0 and are never added. Two buttons with the same order number
		// both go in, in button order.
		for (int order = 1; order <= 10; order++) {
			for (int i = 0; i < EXERCISE_NAMES.length; i++) {
				// Routine 1 and button three give "buttonThreeIntKey2".
				if (preferences.getInt("button" + BUTTON_WORDS[i] + "IntKey" + suffix, 0) == order) {
					exercises.add(EXERCISE_NAMES[i]);
				}
			}
		}
		
		// The result is never empty, so the division in onCreate cannot be by zero.
		if (exercises.isEmpty()) {
			for (int i = 0; i < EXERCISE_NAMES.length; i++) {
				exercises.add(EXERCISE_NAMES[i]);
			}
		}
		return exercises;
	}
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercise);
		
		exerciseNameLabel = (TextView) findViewById(R.id.exerciseNameLabel);
		exerciseTimeDisplay = (TextView) findViewById(R.id.exerciseTimeDisplay);
		remainingExercisesDisplay = (TextView) findViewById(R.id.remainingExercisesDisplay);
		pauseButton = (Button) findViewById(R.id.pauseButton);
		pauseButton.setOnClickListener(this);
		playButton = (Button) findViewById(R.id.playButton);
		playButton.setOnClickListener(this);
		
		int workoutLength = getIntent().getIntExtra("workoutLengthExtra", 0);
		int workoutRoutine = getIntent().getIntExtra("workoutRoutineExtra", 0);
		exercises = routineExercises(this, workoutRoutine);
		// Only lengths 0 to 2 are allowed; any other value is outside WORKOUT_SECONDS and throws.
		// Length 1 with two exercises gives 480 / 2 = 240 seconds each.
		exerciseSeconds = WORKOUT_SECONDS[workoutLength] / exercises.size();
		
		// A workout started from the list screen begins at the exercise tapped there.
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		currentExercise = 0;
		if (preferences.getBoolean("partialworkoutkey", false)) {
			// The index is into the list built above. It is ignored unless the start came through
			// the list screen's setting.
			currentExercise = getIntent().getIntExtra("workoutExerciseExtra", 0);
		}
		secondsLeft = exerciseSeconds;
		showExercise();
		
		// Stays true until endWorkout or onDestroy sets it back to false.
		setRunning(true);
		startCountdown();
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}
	
	
	protected void onDestroy() {
		super.onDestroy();
		// Without this, ticks would keep posting and updating views after the screen is gone.
		handler.removeCallbacks(countdown);
		setRunning(false);
	}
	
	
	private void startCountdown() {
		// Removing any pending tick first keeps a second press of play from running two countdowns
		// at double speed.
		handler.removeCallbacks(countdown);
		// The first tick comes a full second after play. A second partly gone at pause is not
		// counted.
		nextTick = SystemClock.uptimeMillis() + 1000;
		handler.postAtTime(countdown, nextTick);
	}
	
	
	private void showExercise() {
		// The list holds string resource ids, so setText(int) shows the exercise name.
		exerciseNameLabel.setText(exercises.get(currentExercise));
		exerciseTimeDisplay.setText(String.valueOf(secondsLeft));
		// The current exercise is not counted, so the last one shows 0.
		remainingExercisesDisplay.setText(String.valueOf(exercises.size() - currentExercise - 1));
	}
	
	
	private void setRunning(boolean isRunning) {
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		editor = preferences.edit();
		editor.putBoolean("isrunningkey", isRunning);
		// commit writes before returning, so other screens read the new value at once.
		editor.commit();
	}
	
	
	/**
	 * The last exercise is over: plays the completed sound when the sound setting is on, then
	 * closes back to the home screen.
	 */
	private void endWorkout() {
		setRunning(false);
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// The sound plays when the setting has never been stored.
		if (preferences.getBoolean("soundsettingkey", true)) {
			// create returns null when the sound cannot be played
			MediaPlayer mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.soundnewcompleted);
			if (mediaPlayer != null) {
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer player) {
						// Nothing else holds the player, and the screen is already closing, so
						// releasing it is left to this listener.
						player.release();
					}
				});
				mediaPlayer.start();
			}
		}
		goBack();
	}
	
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.pauseButton) {
			// Pausing keeps secondsLeft and currentExercise; play picks up from them.
			handler.removeCallbacks(countdown);
		} else if (v.getId() == R.id.playButton) {
			startCountdown();
		}
	}
	
	
	private void goBack() {
		finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
	}
	
	
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			goBack();

			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}

	}
	
	
}
