package com.pelbetor.dailybuttworkoutpaid;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

/**
 * Links to the store pages of the other workouts, each in a full (paid) and a free version.
 */
public class Moreapps_Activity extends Activity implements View.OnClickListener {
	
	// A full and a free button for each body part, in the order of BODY_PARTS.
	private static final String[] BODY_PARTS = {"ab", "butt", "arm", "cardio", "leg"};
	/**
	 * Index i maps to BODY_PARTS[i / 2]; even i is the full app, odd i the free one. For example,
	 * 9 (legFreeButton) gives "leg", free.
	 */
	private static final int[] BUTTON_IDS = {
		R.id.abFullButton, R.id.abFreeButton, R.id.buttFullButton, R.id.buttFreeButton,
		R.id.armFullButton, R.id.armFreeButton, R.id.cardioFullButton, R.id.cardioFreeButton,
		R.id.legFullButton, R.id.legFreeButton
	};
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreapps);
		
		for (int buttonId : BUTTON_IDS) {
			findViewById(buttonId).setOnClickListener(this);
		}
		
		setVolumeControlStream(AudioManager.STREAM_SYSTEM);
	}
	
	
	@Override
	public void onClick(View v) {
		for (int i = 0; i < BUTTON_IDS.length; i++) {
			if (v.getId() == BUTTON_IDS[i]) {
				openStorePage(BODY_PARTS[i / 2], i % 2 == 0);
			}
		}
	}
	
	
	/**
	 * The other apps' packages follow this one's with the body part swapped; the free ones lack
	 * the "paid" ending.
	 */
	private void openStorePage(String bodyPart, boolean full) {
		// Every "butt" in the name is replaced. For the butt buttons the name stays the same, so
		// the full one opens this app's own page.
		String packageName = getPackageName().replace("butt", bodyPart);
		if (!full) {
			// This drops the last four characters whatever they are; with an ending of
			// "buttworkoutpaid", free leg becomes "legworkout".
			packageName = packageName.substring(0, packageName.length() - "paid".length());
		}
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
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
