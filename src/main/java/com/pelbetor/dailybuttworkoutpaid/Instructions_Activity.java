/*
 * Shows the instructions layout and closes on Back with a slide-down animation, reversing the
 * slide-up used when the menu opens it.
 */
package com.pelbetor.dailybuttworkoutpaid;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

public class Instructions_Activity extends Activity {
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instructions);
		
		setVolumeControlStream(AudioManager.STREAM_SYSTEM);
		
	}
	
	
	private void goBack() {
		finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
	}
	
	
	/**
	 * Back is handled on key release and returns true, so the default handling is skipped.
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
