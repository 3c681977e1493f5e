/*
 * Lets the user switch sound on or off. The toggle is loaded from "soundsettingkey" each time the
 * screen becomes visible and written back each time it stops, so the stored value follows the
 * toggle however the screen is left. A missing key reads as true, which matches the value the menu
 * stores on first launch.
 */
package com.pelbetor.dailybuttworkoutpaid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ToggleButton;

// Used to show the contents of the preferences or settings
public class Settings_Activity extends Activity {
	
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	
	private boolean soundSetting;
	private ToggleButton soundButton;
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		soundButton = (ToggleButton) findViewById(R.id.soundToggleButton);
		
		setVolumeControlStream(AudioManager.STREAM_SYSTEM);
		
	}
	
	
	protected void onStart (){
		super.onStart();
		
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		soundSetting = preferences.getBoolean("soundsettingkey", true);

		if (soundSetting == true){
			soundButton.setChecked(true);
		} else {
			soundButton.setChecked(false);
		}
		
		Log.v("soundSetting", "" + soundSetting);
	}
	
	
	protected void onStop (){
		super.onStop();
		
		// Saving in onStop stores the toggle once, when the screen is hidden, and that includes
		// the stop that follows finish() on Back.
		soundSetting = soundButton.isChecked();
		
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		editor = preferences.edit();
		editor.putBoolean("soundsettingkey", soundSetting);
		editor.commit();
		
		Log.v("soundSetting", "" + soundSetting);
	}
	
	
	private void goBack() {
		finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
	}
	
	
	/**
	 * Back finishes on key release with the slide-down animation, and any other key goes to the
	 * default handling.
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
