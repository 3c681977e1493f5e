/*
 * Main menu screen, and the entry point for starting a workout. Each time it becomes visible it
 * adds one to a launch counter in the default shared preferences. On the first launch it also
 * stores the sound setting as on. Each resume writes "isrunningkey" as false. The two start
 * buttons store which start mode was chosen, turn the checked length and routine radio buttons
 * into indices 0–2, and pass them as extras to Exercise_Activity or ExerciseList_Activity. Picking
 * the third routine hides the "start from exercise" option. The other buttons open the settings,
 * instructions and more-apps screens with a slide-up animation.
 */
package com.pelbetor.dailybuttworkoutpaid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

public class Home_Activity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	
	/**
	 * Copy of the value stored under "isrunningkey". It is set to false on create and again on
	 * every resume, and only the resume writes it to preferences.
	 */
	private boolean is_running;
	/**
	 * Set as a pair with partial_workout: whenever the two are written, one is true and the other
	 * false. They are stored under "completeworkoutkey" and "partialworkoutkey".
	 */
	private boolean complete_workout;
	private boolean partial_workout;
	private boolean soundSetting;
	/**
	 * Launch counter stored under "numberofopenskey". A missing key reads as 0, so the first start
	 * stores 1.
	 */
	private int numberOfOpens;
	private RadioGroup radioWorkoutLength;
	private RadioGroup radioWorkoutRoutine;
	private TextView orLabel;
	private Button startCompleteWorkoutButton;
	private Button startFromExerciseButton;
	private Button moreAppsButton;
	private Button settingsButton;
	private Button infoButton;
	private Button getFullButton;
	/**
	 * Indices 0–2 taken from the two radio groups. Because these are fields, a group with nothing
	 * checked leaves its index at the previous click's value, or 0 before any assignment.
	 */
	private int workoutLength;
	private int workoutRoutine;
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		is_running = false;
		
		startCompleteWorkoutButton = (Button) findViewById(R.id.startCompleteWorkoutButton);
		startCompleteWorkoutButton.setOnClickListener(this);
		orLabel = (TextView) findViewById(R.id.orLabel);
		startFromExerciseButton = (Button) findViewById(R.id.startFromExerciseButton);
		startFromExerciseButton.setOnClickListener(this);
		moreAppsButton = (Button) findViewById(R.id.moreAppsButton);
		moreAppsButton.setOnClickListener(this);
		settingsButton = (Button) findViewById(R.id.settingsButton);
		settingsButton.setOnClickListener(this);
		infoButton = (Button) findViewById(R.id.infoButton);
		infoButton.setOnClickListener(this);
		radioWorkoutLength = (RadioGroup) findViewById(R.id.radioWorkoutLength);
		radioWorkoutLength.setOnCheckedChangeListener(this);
		radioWorkoutRoutine = (RadioGroup) findViewById(R.id.radioWorkoutRoutine);
		radioWorkoutRoutine.setOnCheckedChangeListener(this);
		getFullButton = (Button) findViewById(R.id.getFullButton);
		getFullButton.setOnClickListener(this);
		
		// While this screen is in front, the hardware volume keys adjust the system stream.
		setVolumeControlStream(AudioManager.STREAM_SYSTEM);
		
	}
	
	
	/**
	 * Runs on every start, including a return from a screen this activity opened, so the count
	 * grows each time the menu becomes visible again, not only on a fresh launch. Example: a
	 * stored 0 is read, 1 is written, and the first-launch branch runs.
	 */
	protected void onStart() {
		super.onStart(); //always include first
		
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		
		numberOfOpens = preferences.getInt("numberofopenskey", 0);
		Log.v("numberofopens", "" + numberOfOpens);
		numberOfOpens = numberOfOpens + 1;
		
		editor = preferences.edit();
		editor.putInt("numberofopenskey", numberOfOpens);
		// The count is committed before the first-launch check, so the next start reads 1 and
		// moves on to 2.
		editor.commit();
		
		// on the very first launch the sound is switched on
		if (numberOfOpens == 1) {
			// Only a count of exactly 1 writes the default. Later starts never overwrite the value
			// the user sets in Settings_Activity.
			soundSetting = true;
			preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			editor = preferences.edit();
			editor.putBoolean("soundsettingkey", soundSetting);
			editor.commit();
		}
	}
	
	/**
	 * Runs on every return to the menu and stores "isrunningkey" as false each time.
	 */
	protected void onResume() {
		super.onResume(); //always include first
		
		is_running = false;
		Log.d("workouttIsRunning", "workouttIsRunning " + is_running);
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		editor = preferences.edit();
		editor.putBoolean("isrunningkey", is_running);
		editor.commit();
	}
	
	
	@Override
	public void onClick(View v) {
		
		// The two start branches differ only in the flag pair they store and the activity they
		// open.
		if (v.getId() == R.id.startCompleteWorkoutButton) {
			complete_workout = true;
			partial_workout = false;
			preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			editor = preferences.edit();
			editor.putBoolean("completeworkoutkey", complete_workout);
			editor.putBoolean("partialworkoutkey", partial_workout);
			editor.commit();
			
			// The checked button ID is mapped to an index; for example, radioLength1 gives
			// workoutLength = 1.
			if (radioWorkoutLength.getCheckedRadioButtonId() == R.id.radioLength0) {
				workoutLength = 0;
			} else if (radioWorkoutLength.getCheckedRadioButtonId() == R.id.radioLength1) {
				workoutLength = 1;
			} else if (radioWorkoutLength.getCheckedRadioButtonId() == R.id.radioLength2) {
				workoutLength = 2;
			}
			
			if (radioWorkoutRoutine.getCheckedRadioButtonId() == R.id.radioRoutine0) {
				workoutRoutine = 0;
			} else if (radioWorkoutRoutine.getCheckedRadioButtonId() == R.id.radioRoutine1) {
				workoutRoutine = 1;
			} else if (radioWorkoutRoutine.getCheckedRadioButtonId() == R.id.radioRoutine2) {
				workoutRoutine = 2;
			}
			
			Intent myIntent = new Intent(v.getContext(), Exercise_Activity.class);
			myIntent.putExtra("workoutLengthExtra", workoutLength);
			myIntent.putExtra("workoutRoutineExtra", workoutRoutine);
			// Every screen is launched with request code 0.
			startActivityForResult(myIntent, 0);
			
		} else if (v.getId() == R.id.startFromExerciseButton) {
			complete_workout = false;
			partial_workout = true;
			preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			editor = preferences.edit();
			editor.putBoolean("completeworkoutkey", complete_workout);
			editor.putBoolean("partialworkoutkey", partial_workout);
			editor.commit();
			
			if (radioWorkoutLength.getCheckedRadioButtonId() == R.id.radioLength0) {
				workoutLength = 0;
			} else if (radioWorkoutLength.getCheckedRadioButtonId() == R.id.radioLength1) {
				workoutLength = 1;
			} else if (radioWorkoutLength.getCheckedRadioButtonId() == R.id.radioLength2) {
				workoutLength = 2;
			}
			
			if (radioWorkoutRoutine.getCheckedRadioButtonId() == R.id.radioRoutine0) {
				workoutRoutine = 0;
			} else if (radioWorkoutRoutine.getCheckedRadioButtonId() == R.id.radioRoutine1) {
				workoutRoutine = 1;
			} else if (radioWorkoutRoutine.getCheckedRadioButtonId() == R.id.radioRoutine2) {
				workoutRoutine = 2;
			}
			
			// A partial start goes to ExerciseList_Activity with the same two extras as a full
			// start.
			Intent myIntent = new Intent(v.getContext(), ExerciseList_Activity.class);
			myIntent.putExtra("workoutLengthExtra", workoutLength);
			myIntent.putExtra("workoutRoutineExtra", workoutRoutine);
			startActivityForResult(myIntent, 0);
			
		} else if (v.getId() == R.id.moreAppsButton) {
			Intent myIntent = new Intent(v.getContext(), Moreapps_Activity.class);
			 startActivityForResult(myIntent, 0);
			 // Slides the new screen up. Settings_Activity and Instructions_Activity reverse this
			 // with a slide down when Back finishes them.
			 overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			
		} else if (v.getId() == R.id.settingsButton) {
			Intent myIntent = new Intent(v.getContext(), Settings_Activity.class);
			 startActivityForResult(myIntent, 0);
			 overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			
		} else if (v.getId() == R.id.infoButton) {
			Intent myIntent = new Intent(v.getContext(), Instructions_Activity.class);
			 startActivityForResult(myIntent, 0);
			 overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			
		} else if (v.getId() == R.id.getFullButton) {
		}
		
	}
	
	
	/**
	 * Receives changes from both radio groups, but only the routine group changes the layout.
	 */
	public void onCheckedChanged (RadioGroup group, int checkedId) {
		Log.v("onCheckedChange called", "" + checkedId);
		
		if (group.getId() == R.id.radioWorkoutLength) {
			
		} else if (group == radioWorkoutRoutine) {
			switch (checkedId) {
				case (R.id.radioRoutine0): {
					orLabel.setVisibility(View.VISIBLE);
					startFromExerciseButton.setVisibility(View.VISIBLE);
					break;
				}
				case (R.id.radioRoutine1): {
					orLabel.setVisibility(View.VISIBLE);
					startFromExerciseButton.setVisibility(View.VISIBLE);
					break;
				}
				// Routine 2 hides the "or" label and the start-from-exercise button. INVISIBLE
				// keeps their layout space, and picking routine 0 or 1 shows them again.
				case (R.id.radioRoutine2): {
					orLabel.setVisibility(View.INVISIBLE);
					startFromExerciseButton.setVisibility(View.INVISIBLE);
					break;
				}
			}
		}
	}
	
	
}
