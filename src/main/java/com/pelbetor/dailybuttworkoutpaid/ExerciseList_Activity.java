package com.pelbetor.dailybuttworkoutpaid;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the chosen routine's exercises; tapping one runs the workout from that exercise on.
 */
public class ExerciseList_Activity extends Activity implements AdapterView.OnItemClickListener {
	
	private ListView exerciseList;
	private int workoutLength;
	private int workoutRoutine;
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exerciselist);
		
		// The length is not used on this screen; it is only passed on to the workout. A missing
		// extra means length 0 and routine 0.
		workoutLength = getIntent().getIntExtra("workoutLengthExtra", 0);
		workoutRoutine = getIntent().getIntExtra("workoutRoutineExtra", 0);
		
		// The same list the workout screen runs, so a position here is a position there.
		ArrayList<String> names = new ArrayList<String>();
		for (int name : Exercise_Activity.routineExercises(this, workoutRoutine)) {
			names.add(getString(name));
		}
		
		exerciseList = (ListView) findViewById(android.R.id.list);
		exerciseList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		exerciseList.setOnItemClickListener(this);
		
		// While the list is shown, the volume keys change the system volume. The workout screen
		// switches them to music.
		setVolumeControlStream(AudioManager.STREAM_SYSTEM);
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent myIntent = new Intent(view.getContext(), Exercise_Activity.class);
		myIntent.putExtra("workoutLengthExtra", workoutLength);
		myIntent.putExtra("workoutRoutineExtra", workoutRoutine);
		// The position is an index into the same routineExercises list. The workout uses it only
		// when "partialworkoutkey" is set.
		myIntent.putExtra("workoutExerciseExtra", position);
		startActivity(myIntent);
		// The workout closes back to the home screen, not to this list.
		finish();
	}
	
	
	private void goBack() {
		finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
	}
	
	
	/**
	 * Back is consumed (returns true) so the screen closes with the slide-down animation instead
	 * of the default one.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			goBack();

			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}

	}
	
	
}
