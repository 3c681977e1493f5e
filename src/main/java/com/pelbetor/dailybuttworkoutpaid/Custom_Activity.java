/*
 * Lets the user pick up to ten of thirty exercise buttons and numbers them in the order they were
 * picked. The picks are saved to the default shared preferences under one of three key sets,
 * chosen by an intent extra. Each exercise has an int holding its order number (0 when unpicked),
 * and ten boolean flags record which order numbers are in use. onClick keeps the ints and the
 * flags in step through claimFirstFreeSlot and releaseCurrentSlot, passing the number through
 * currentSlot. onStart loads and paints the picks; onStop, save and back write them back, and the
 * first window focus change shrinks oversized text and may narrow the buttons.
 */
package com.pelbetor.dailybuttworkoutpaid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Registers itself as the one click listener for all thirty exercise buttons plus the save and
 * clear buttons, so onClick tells them apart only by view ID.
 */
public class Custom_Activity extends Activity implements View.OnClickListener
{

	/**
	 * Assigned again in onCreate, loadPreferences and savePreferences before each use, so no
	 * method relies on another having set it first.
	 */
	private SharedPreferences preferences;
	/**
	 * Only savePreferences sets and uses this editor; its puts take effect only at the commit at
	 * the end of that method.
	 */
	private SharedPreferences.Editor preferencesEditor;

	/**
	 * The two labels are kept only so onWindowFocusChanged can shrink their text; the save and
	 * clear buttons are also shrunk there and get this activity as their click listener.
	 */
	private TextView chooseExercisesLabel;
	private TextView titleLabel;
	private Button clearButton;
	private Button saveButton;

	/**
	 * Scratch value passed between onClick and the slot helpers: claimFirstFreeSlot writes the
	 * order number it took, and the unpick path stores the button's old number here before
	 * releaseCurrentSlot frees it. Between clicks its value carries no meaning.
	 */
	private int currentSlot;
    /**
     * False until the first onWindowFocusChanged runs its size adjustments, then true so they run
     * once per activity instance; onCreate resets it to false.
     */
    private boolean hasAdjustedLayout;

	/**
	 * Root layout whose measured width stands in for the screen width in the landscape
	 * button-width check.
	 */
	private RelativeLayout mainLayout;

    /**
     * Chooses which of three preference key sets is read and written: 0 uses unsuffixed keys, 1
     * uses keys ending in 2, and 2 uses keys ending in 3. Any other value matches no branch in
     * loadPreferences or savePreferences. It keeps its last value, 0 at first, when the launching
     * intent has no extra.
     */
    private int workoutRoutine;

    /**
     * Extras of the launching intent, read again on every onStart.
     */
    private Bundle extrasBundle;

	/**
	 * Read once in onCreate from instructionsSettingKey, default true. It picks the layout,
	 * decides whether the exercise buttons get their long string texts, and decides whether
	 * onWindowFocusChanged resizes those buttons.
	 */
	private boolean instructionsEnabled;

	/**
	 * Order number for each of the thirty exercises, named by word: 0 means not picked, and 1 to
	 * 10 is the position in the user's sequence. onClick marks each nonzero value as taken in the
	 * matching position flag below.
	 */
	private int buttonOneValue;
    private int buttonTwoValue;
    private int buttonThreeValue;
    private int buttonFourValue;
    private int buttonFiveValue;
    private int buttonSixValue;
    private int buttonSevenValue;
    private int buttonEightValue;
    private int buttonNineValue;
    private int buttonTenValue;
    private int buttonElevenValue;
    private int buttonTwelveValue;
    private int buttonThirteenValue;
    private int buttonFourteenValue;
    private int buttonFifteenValue;
    private int buttonSixteenValue;
    private int buttonSeventeenValue;
    private int buttonEighteenValue;
    private int buttonNineteenValue;
    private int buttonTwentyValue;
    private int buttonTwentyOneValue;
    private int buttonTwentyTwoValue;
    private int buttonTwentyThreeValue;
    private int buttonTwentyFourValue;
    private int buttonTwentyFiveValue;
    private int buttonTwentySixValue;
    private int buttonTwentySevenValue;
    private int buttonTwentyEightValue;
    private int buttonTwentyNineValue;
    private int buttonThirtyValue;
	
    /**
     * These ten flags mark order positions, not exercises: exerciseThreeSelected true means some
     * exercise currently holds position 3. claimFirstFreeSlot hands out the lowest false one, and
     * when all ten are true no further pick is allowed.
     */
    private boolean exerciseOneSelected;
    private boolean exerciseTwoSelected;
    private boolean exerciseThreeSelected;
    private boolean exerciseFourSelected;
    private boolean exerciseFiveSelected;
    private boolean exerciseSixSelected;
    private boolean exerciseSevenSelected;
    private boolean exerciseEightSelected;
    private boolean exerciseNineSelected;
    private boolean exerciseTenSelected;

    /**
     * One toggle button per exercise. onClick reads the View selected state to decide between
     * picking and unpicking; white text marks a picked exercise and black an unpicked one.
     */
    private Button exerciseButton1;
    private Button exerciseButton2;
    private Button exerciseButton3;
    private Button exerciseButton4;
    private Button exerciseButton5;
    private Button exerciseButton6;
    private Button exerciseButton7;
    private Button exerciseButton8;
    private Button exerciseButton9;
    private Button exerciseButton10;
    private Button exerciseButton11;
    private Button exerciseButton12;
    private Button exerciseButton13;
    private Button exerciseButton14;
    private Button exerciseButton15;
    private Button exerciseButton16;
    private Button exerciseButton17;
    private Button exerciseButton18;
    private Button exerciseButton19;
    private Button exerciseButton20;
    private Button exerciseButton21;
    private Button exerciseButton22;
    private Button exerciseButton23;
    private Button exerciseButton24;
    private Button exerciseButton25;
    private Button exerciseButton26;
    private Button exerciseButton27;
    private Button exerciseButton28;
    private Button exerciseButton29;
    private Button exerciseButton30;

    /**
     * Label beside each exercise showing its order number followed by a colon, or empty when the
     * exercise is unpicked.
     */
    private TextView exerciseOrderLabel1;
    private TextView exerciseOrderLabel2;
    private TextView exerciseOrderLabel3;
    private TextView exerciseOrderLabel4;
    private TextView exerciseOrderLabel5;
    private TextView exerciseOrderLabel6;
    private TextView exerciseOrderLabel7;
    private TextView exerciseOrderLabel8;
    private TextView exerciseOrderLabel9;
    private TextView exerciseOrderLabel10;
    private TextView exerciseOrderLabel11;
    private TextView exerciseOrderLabel12;
    private TextView exerciseOrderLabel13;
    private TextView exerciseOrderLabel14;
    private TextView exerciseOrderLabel15;
    private TextView exerciseOrderLabel16;
    private TextView exerciseOrderLabel17;
    private TextView exerciseOrderLabel18;
    private TextView exerciseOrderLabel19;
    private TextView exerciseOrderLabel20;
    private TextView exerciseOrderLabel21;
    private TextView exerciseOrderLabel22;
    private TextView exerciseOrderLabel23;
    private TextView exerciseOrderLabel24;
    private TextView exerciseOrderLabel25;
    private TextView exerciseOrderLabel26;
    private TextView exerciseOrderLabel27;
    private TextView exerciseOrderLabel28;
    private TextView exerciseOrderLabel29;
    private TextView exerciseOrderLabel30;

    /**
     * Filled once in onCreate through Picasso with each exercise's thumbnail drawable and not
     * touched afterwards.
     */
    private ImageView exerciseImage1;
    private ImageView exerciseImage2;
    private ImageView exerciseImage3;
    private ImageView exerciseImage4;
    private ImageView exerciseImage5;
    private ImageView exerciseImage6;
    private ImageView exerciseImage7;
    private ImageView exerciseImage8;
    private ImageView exerciseImage9;
    private ImageView exerciseImage10;
    private ImageView exerciseImage11;
    private ImageView exerciseImage12;
    private ImageView exerciseImage13;
    private ImageView exerciseImage14;
    private ImageView exerciseImage15;
    private ImageView exerciseImage16;
    private ImageView exerciseImage17;
    private ImageView exerciseImage18;
    private ImageView exerciseImage19;
    private ImageView exerciseImage20;
    private ImageView exerciseImage21;
    private ImageView exerciseImage22;
    private ImageView exerciseImage23;
    private ImageView exerciseImage24;
    private ImageView exerciseImage25;
    private ImageView exerciseImage26;
    private ImageView exerciseImage27;
    private ImageView exerciseImage28;
    private ImageView exerciseImage29;
    private ImageView exerciseImage30;

	/**
	 * Applies the app-wide fullscreen policy from AApplication to this window's decor view.
	 * forceFullscreen takes priority, otherwise allowFullscreen applies, and with neither set the
	 * window is left as it is. The SDK check keeps SYSTEM_UI_FLAG_FULLSCREEN, which was added in
	 * API 16, off older releases. It is called from onCreate and again from onResume, so the
	 * policy is applied again each time the activity returns to the foreground.
	 */
	@SuppressLint("InlinedApi")
    private void applyImmersiveMode(){
    	if(AApplication.getInstance().forceFullscreen){
    		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
    	    		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    	}else if(AApplication.getInstance().allowFullscreen){
    		// Under allowFullscreen, devices whose manufacturer string equals this literal get the
    		// system bars shown instead of hidden. The comparison is exact and case-sensitive.
    		if(android.os.Build.MANUFACTURER.equals("Amazon")){
    			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

    		}else{ //non-amazon
    			// Every other manufacturer gets the same hiding as the forced case, and only on
    			// API 16 and later.
    			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
    	    		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    		}
    	}
    }

    //shrink text of a textview to fit in its box
    private void shrinkTextToFit(TextView textView){
    	// The available width is the view width minus horizontal padding, so the view must already
    	// be laid out; this method is only called from onWindowFocusChanged, after layout.
    	// Example: width 300 px with padding 10 and 10 gives 280.
    	float boxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight(); 

		TextPaint tp = textView.getPaint();
		Rect r = new Rect();
		// getTextBounds measures the whole text as a single run with the current paint, so line
		// wrapping is ignored; r.width() is the tight ink width in pixels.
		tp.getTextBounds(textView.getText().toString(), 0, textView.getText().toString().length(), r);
		float textWidth = r.width();

		//continue to shrink size of text until it fits in box minus 30 pixel buffer for padding
		while(textWidth > boxWidth-30){
			// getTextSize returns pixels, so setting the size in COMPLEX_UNIT_PX makes each step
			// exactly 1 px smaller. Example: box 280 gives a threshold of 250, and text measuring
			// 270 at 40 px loses one pixel of size per pass until it measures 250 or less. Text
			// only ever shrinks here and never grows back.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 1);
			// setTextSize changes the view's paint size, so the bounds are measured again with the
			// new size before the loop test.
			tp = textView.getPaint();
			tp.getTextBounds(textView.getText().toString(), 0, textView.getText().toString().length(), r);
			textWidth = r.width();
		}
    }

	/**
	 * Shared exit path for the save button and the back key: it writes the current picks, closes
	 * the activity, then replaces the default exit animation with a downward slide.
	 * overridePendingTransition must come right after finish to affect this transition. onStop
	 * saves again as the activity stops and writes the same values.
	 */
	private void saveAndFinish(){
		savePreferences();
		finish();
		overridePendingTransition(R.anim.slide_in_down,R.anim.slide_out_down);
	}

	/**
	 * Writes the ten position flags and thirty order numbers under the key set chosen by
	 * workoutRoutine, then commits. The routines differ only by key suffix, so the key names here
	 * must match loadPreferences exactly. Example: routine 1 with exercise 3 picked, then exercise
	 * 7, writes exerciseOneIsSetKey2 and exerciseTwoIsSetKey2 as true and the other eight flags as
	 * false. It also writes buttonThreeIntKey2 1, buttonSevenIntKey2 2, and 0 for the remaining 28
	 * ints.
	 */
	private void savePreferences(){
		// Both fields are assigned again here, so each save uses a fresh editor.
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		preferencesEditor = preferences.edit();

        // Routine 0 writes the unsuffixed key set. Every key is written, including false and 0
        // values, so an earlier pick that has since been cleared is overwritten in storage.
        if (workoutRoutine == 0)
        {
			// Each if/else stores the flag's own value. The position flags are saved next to the
			// order numbers so loadPreferences can restore which positions are taken without
			// working them out from the thirty ints.
			if (exerciseOneSelected)
				preferencesEditor.putBoolean("exerciseOneIsSetKey", true);
            else
				preferencesEditor.putBoolean("exerciseOneIsSetKey",false);

            if (exerciseTwoSelected)
				preferencesEditor.putBoolean("exerciseTwoIsSetKey", true);
            else
                preferencesEditor.putBoolean("exerciseTwoIsSetKey", false);

            if (exerciseThreeSelected)
				preferencesEditor.putBoolean("exerciseThreeIsSetKey", true);
            else
                preferencesEditor.putBoolean("exerciseThreeIsSetKey", false);

            if (exerciseFourSelected)
				preferencesEditor.putBoolean("exerciseFourIsSetKey", true);
            else
                preferencesEditor.putBoolean("exerciseFourIsSetKey", false);

            if (exerciseFiveSelected)
				preferencesEditor.putBoolean("exerciseFiveIsSetKey", true);
            else
                preferencesEditor.putBoolean("exerciseFiveIsSetKey", false);

            if (exerciseSixSelected)
				preferencesEditor.putBoolean("exerciseSixIsSetKey", true);
            else
                preferencesEditor.putBoolean("exerciseSixIsSetKey", false);

            if (exerciseSevenSelected)
				preferencesEditor.putBoolean("exerciseSevenIsSetKey", true);
            else
                preferencesEditor.putBoolean("exerciseSevenIsSetKey", false);

            if (exerciseEightSelected)
				preferencesEditor.putBoolean("exerciseEightIsSetKey", true);
            else
                preferencesEditor.putBoolean("exerciseEightIsSetKey", false);

            if (exerciseNineSelected)
				preferencesEditor.putBoolean("exerciseNineIsSetKey", true);
            else
                preferencesEditor.putBoolean("exerciseNineIsSetKey", false);

            if (exerciseTenSelected)
				preferencesEditor.putBoolean("exerciseTenIsSetKey", true);
            else
                preferencesEditor.putBoolean("exerciseTenIsSetKey", false);

			// All thirty order numbers are stored, zeros included; showSelectedButtons later
			// treats any value above 0 as picked.
			preferencesEditor.putInt("buttonOneIntKey",buttonOneValue);
            preferencesEditor.putInt("buttonTwoIntKey",buttonTwoValue);
            preferencesEditor.putInt("buttonThreeIntKey",buttonThreeValue);
            preferencesEditor.putInt("buttonFourIntKey",buttonFourValue);
            preferencesEditor.putInt("buttonFiveIntKey",buttonFiveValue);
            preferencesEditor.putInt("buttonSixIntKey",buttonSixValue);
            preferencesEditor.putInt("buttonSevenIntKey",buttonSevenValue);
            preferencesEditor.putInt("buttonEightIntKey",buttonEightValue);
            preferencesEditor.putInt("buttonNineIntKey",buttonNineValue);
            preferencesEditor.putInt("buttonTenIntKey",buttonTenValue);
            preferencesEditor.putInt("buttonElevenIntKey",buttonElevenValue);
            preferencesEditor.putInt("buttonTwelveIntKey",buttonTwelveValue);
            preferencesEditor.putInt("buttonThirteenIntKey",buttonThirteenValue);
            preferencesEditor.putInt("buttonFourteenIntKey",buttonFourteenValue);
            preferencesEditor.putInt("buttonFifteenIntKey",buttonFifteenValue);
            preferencesEditor.putInt("buttonSixteenIntKey",buttonSixteenValue);
            preferencesEditor.putInt("buttonSeventeenIntKey",buttonSeventeenValue);
            preferencesEditor.putInt("buttonEighteenIntKey",buttonEighteenValue);
            preferencesEditor.putInt("buttonNineteenIntKey",buttonNineteenValue);
            preferencesEditor.putInt("buttonTwentyIntKey",buttonTwentyValue);
            preferencesEditor.putInt("buttonTwentyOneIntKey",buttonTwentyOneValue);
            preferencesEditor.putInt("buttonTwentyTwoIntKey",buttonTwentyTwoValue);
            preferencesEditor.putInt("buttonTwentyThreeIntKey",buttonTwentyThreeValue);
            preferencesEditor.putInt("buttonTwentyFourIntKey",buttonTwentyFourValue);
            preferencesEditor.putInt("buttonTwentyFiveIntKey",buttonTwentyFiveValue);
            preferencesEditor.putInt("buttonTwentySixIntKey",buttonTwentySixValue);
            preferencesEditor.putInt("buttonTwentySevenIntKey",buttonTwentySevenValue);
            preferencesEditor.putInt("buttonTwentyEightIntKey",buttonTwentyEightValue);
            preferencesEditor.putInt("buttonTwentyNineIntKey",buttonTwentyNineValue);
            preferencesEditor.putInt("buttonThirtyIntKey",buttonThirtyValue);
        }
        else if (workoutRoutine == 1)
        {
            // Routine 1 repeats the block above with every key ending in 2.
            if (exerciseOneSelected)
				preferencesEditor.putBoolean("exerciseOneIsSetKey2", true);
            else
				preferencesEditor.putBoolean("exerciseOneIsSetKey2",false);

            if (exerciseTwoSelected)
				preferencesEditor.putBoolean("exerciseTwoIsSetKey2", true);
            else
                preferencesEditor.putBoolean("exerciseTwoIsSetKey2", false);

            if (exerciseThreeSelected)
				preferencesEditor.putBoolean("exerciseThreeIsSetKey2", true);
            else
                preferencesEditor.putBoolean("exerciseThreeIsSetKey2", false);

            if (exerciseFourSelected)
				preferencesEditor.putBoolean("exerciseFourIsSetKey2", true);
            else
                preferencesEditor.putBoolean("exerciseFourIsSetKey2", false);

            if (exerciseFiveSelected)
				preferencesEditor.putBoolean("exerciseFiveIsSetKey2", true);
            else
                preferencesEditor.putBoolean("exerciseFiveIsSetKey2", false);

            if (exerciseSixSelected)
				preferencesEditor.putBoolean("exerciseSixIsSetKey2", true);
            else
                preferencesEditor.putBoolean("exerciseSixIsSetKey2", false);

            if (exerciseSevenSelected)
				preferencesEditor.putBoolean("exerciseSevenIsSetKey2", true);
            else
                preferencesEditor.putBoolean("exerciseSevenIsSetKey2", false);

            if (exerciseEightSelected)
				preferencesEditor.putBoolean("exerciseEightIsSetKey2", true);
            else
                preferencesEditor.putBoolean("exerciseEightIsSetKey2", false);

            if (exerciseNineSelected)
				preferencesEditor.putBoolean("exerciseNineIsSetKey2", true);
            else
                preferencesEditor.putBoolean("exerciseNineIsSetKey2", false);

            if (exerciseTenSelected)
				preferencesEditor.putBoolean("exerciseTenIsSetKey2", true);
            else
                preferencesEditor.putBoolean("exerciseTenIsSetKey2", false);

            // Order numbers for routine 1, using the same thirty names with the 2 suffix.
            preferencesEditor.putInt("buttonOneIntKey2",buttonOneValue);
            preferencesEditor.putInt("buttonTwoIntKey2",buttonTwoValue);
            preferencesEditor.putInt("buttonThreeIntKey2",buttonThreeValue);
            preferencesEditor.putInt("buttonFourIntKey2",buttonFourValue);
            preferencesEditor.putInt("buttonFiveIntKey2",buttonFiveValue);
            preferencesEditor.putInt("buttonSixIntKey2",buttonSixValue);
            preferencesEditor.putInt("buttonSevenIntKey2",buttonSevenValue);
            preferencesEditor.putInt("buttonEightIntKey2",buttonEightValue);
            preferencesEditor.putInt("buttonNineIntKey2",buttonNineValue);
            preferencesEditor.putInt("buttonTenIntKey2",buttonTenValue);
            preferencesEditor.putInt("buttonElevenIntKey2",buttonElevenValue);
            preferencesEditor.putInt("buttonTwelveIntKey2",buttonTwelveValue);
            preferencesEditor.putInt("buttonThirteenIntKey2",buttonThirteenValue);
            preferencesEditor.putInt("buttonFourteenIntKey2",buttonFourteenValue);
            preferencesEditor.putInt("buttonFifteenIntKey2",buttonFifteenValue);
            preferencesEditor.putInt("buttonSixteenIntKey2",buttonSixteenValue);
            preferencesEditor.putInt("buttonSeventeenIntKey2",buttonSeventeenValue);
            preferencesEditor.putInt("buttonEighteenIntKey2",buttonEighteenValue);
            preferencesEditor.putInt("buttonNineteenIntKey2",buttonNineteenValue);
            preferencesEditor.putInt("buttonTwentyIntKey2",buttonTwentyValue);
            preferencesEditor.putInt("buttonTwentyOneIntKey2",buttonTwentyOneValue);
            preferencesEditor.putInt("buttonTwentyTwoIntKey2",buttonTwentyTwoValue);
            preferencesEditor.putInt("buttonTwentyThreeIntKey2",buttonTwentyThreeValue);
            preferencesEditor.putInt("buttonTwentyFourIntKey2",buttonTwentyFourValue);
            preferencesEditor.putInt("buttonTwentyFiveIntKey2",buttonTwentyFiveValue);
            preferencesEditor.putInt("buttonTwentySixIntKey2",buttonTwentySixValue);
            preferencesEditor.putInt("buttonTwentySevenIntKey2",buttonTwentySevenValue);
            preferencesEditor.putInt("buttonTwentyEightIntKey2",buttonTwentyEightValue);
            preferencesEditor.putInt("buttonTwentyNineIntKey2",buttonTwentyNineValue);
            preferencesEditor.putInt("buttonThirtyIntKey2",buttonThirtyValue);
        }
        else if (workoutRoutine == 2)
        {
            // Routine 2 uses the suffix 3. A workoutRoutine outside 0 to 2 reaches none of the
            // three branches, and the commit below then writes nothing new.
            if (exerciseOneSelected)
				preferencesEditor.putBoolean("exerciseOneIsSetKey3", true);
            else
				preferencesEditor.putBoolean("exerciseOneIsSetKey3",false);

            if (exerciseTwoSelected)
				preferencesEditor.putBoolean("exerciseTwoIsSetKey3", true);
            else
                preferencesEditor.putBoolean("exerciseTwoIsSetKey3", false);

            if (exerciseThreeSelected)
				preferencesEditor.putBoolean("exerciseThreeIsSetKey3", true);
            else
                preferencesEditor.putBoolean("exerciseThreeIsSetKey3", false);

            if (exerciseFourSelected)
				preferencesEditor.putBoolean("exerciseFourIsSetKey3", true);
            else
                preferencesEditor.putBoolean("exerciseFourIsSetKey3", false);

            if (exerciseFiveSelected)
				preferencesEditor.putBoolean("exerciseFiveIsSetKey3", true);
            else
                preferencesEditor.putBoolean("exerciseFiveIsSetKey3", false);

            if (exerciseSixSelected)
				preferencesEditor.putBoolean("exerciseSixIsSetKey3", true);
            else
                preferencesEditor.putBoolean("exerciseSixIsSetKey3", false);

            if (exerciseSevenSelected)
				preferencesEditor.putBoolean("exerciseSevenIsSetKey3", true);
            else
                preferencesEditor.putBoolean("exerciseSevenIsSetKey3", false);

            if (exerciseEightSelected)
				preferencesEditor.putBoolean("exerciseEightIsSetKey3", true);
            else
                preferencesEditor.putBoolean("exerciseEightIsSetKey3", false);

            if (exerciseNineSelected)
				preferencesEditor.putBoolean("exerciseNineIsSetKey3", true);
            else
                preferencesEditor.putBoolean("exerciseNineIsSetKey3", false);

            if (exerciseTenSelected)
				preferencesEditor.putBoolean("exerciseTenIsSetKey3", true);
            else
                preferencesEditor.putBoolean("exerciseTenIsSetKey3", false);

            // Order numbers for routine 2, using the 3 suffix.
            preferencesEditor.putInt("buttonOneIntKey3",buttonOneValue);
            preferencesEditor.putInt("buttonTwoIntKey3",buttonTwoValue);
            preferencesEditor.putInt("buttonThreeIntKey3",buttonThreeValue);
            preferencesEditor.putInt("buttonFourIntKey3",buttonFourValue);
            preferencesEditor.putInt("buttonFiveIntKey3",buttonFiveValue);
            preferencesEditor.putInt("buttonSixIntKey3",buttonSixValue);
            preferencesEditor.putInt("buttonSevenIntKey3",buttonSevenValue);
            preferencesEditor.putInt("buttonEightIntKey3",buttonEightValue);
            preferencesEditor.putInt("buttonNineIntKey3",buttonNineValue);
            preferencesEditor.putInt("buttonTenIntKey3",buttonTenValue);
            preferencesEditor.putInt("buttonElevenIntKey3",buttonElevenValue);
            preferencesEditor.putInt("buttonTwelveIntKey3",buttonTwelveValue);
            preferencesEditor.putInt("buttonThirteenIntKey3",buttonThirteenValue);
            preferencesEditor.putInt("buttonFourteenIntKey3",buttonFourteenValue);
            preferencesEditor.putInt("buttonFifteenIntKey3",buttonFifteenValue);
            preferencesEditor.putInt("buttonSixteenIntKey3",buttonSixteenValue);
            preferencesEditor.putInt("buttonSeventeenIntKey3",buttonSeventeenValue);
            preferencesEditor.putInt("buttonEighteenIntKey3",buttonEighteenValue);
            preferencesEditor.putInt("buttonNineteenIntKey3",buttonNineteenValue);
            preferencesEditor.putInt("buttonTwentyIntKey3",buttonTwentyValue);
            preferencesEditor.putInt("buttonTwentyOneIntKey3",buttonTwentyOneValue);
            preferencesEditor.putInt("buttonTwentyTwoIntKey3",buttonTwentyTwoValue);
            preferencesEditor.putInt("buttonTwentyThreeIntKey3",buttonTwentyThreeValue);
            preferencesEditor.putInt("buttonTwentyFourIntKey3",buttonTwentyFourValue);
            preferencesEditor.putInt("buttonTwentyFiveIntKey3",buttonTwentyFiveValue);
            preferencesEditor.putInt("buttonTwentySixIntKey3",buttonTwentySixValue);
            preferencesEditor.putInt("buttonTwentySevenIntKey3",buttonTwentySevenValue);
            preferencesEditor.putInt("buttonTwentyEightIntKey3",buttonTwentyEightValue);
            preferencesEditor.putInt("buttonTwentyNineIntKey3",buttonTwentyNineValue);
            preferencesEditor.putInt("buttonThirtyIntKey3",buttonThirtyValue);
        }
		// commit writes synchronously before returning, so the values are stored by the time
		// saveAndFinish calls finish.
		preferencesEditor.commit();
	}

	/**
	 * Runs on every onStart. It reads the routine index from the launching intent, loads the flags
	 * and order numbers for that routine, and then paints the picks. Keys never written default to
	 * false and 0. It touches views, so it depends on onCreate having looked them up first, which
	 * the lifecycle order onCreate then onStart provides.
	 */
	private void loadPreferences(){
		
		// getExtras returns null when the intent carries no extras, hence the check below.
		extrasBundle = getIntent().getExtras();
		
		if (extrasBundle != null)
		{
			// Without the extra, workoutRoutine keeps whatever it held, 0 on the first start, so
			// the routine-0 keys are used.
			if (extrasBundle.containsKey("workoutRoutineExtra"))
				workoutRoutine = extrasBundle.getInt("workoutRoutineExtra");
		}
		
		// getDefaultSharedPreferences returns the same preferences file used in onCreate and
		// savePreferences.
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // Routine 0 reads the unsuffixed keys written by savePreferences.
        if (workoutRoutine == 0)
        {
            // The false defaults mean a routine that was never saved starts with all ten positions
            // free.
            exerciseOneSelected = preferences.getBoolean("exerciseOneIsSetKey", false);
            exerciseTwoSelected = preferences.getBoolean("exerciseTwoIsSetKey", false);
            exerciseThreeSelected = preferences.getBoolean("exerciseThreeIsSetKey", false);
            exerciseFourSelected = preferences.getBoolean("exerciseFourIsSetKey", false);
            exerciseFiveSelected = preferences.getBoolean("exerciseFiveIsSetKey", false);
            exerciseSixSelected = preferences.getBoolean("exerciseSixIsSetKey", false);
            exerciseSevenSelected = preferences.getBoolean("exerciseSevenIsSetKey", false);
            exerciseEightSelected = preferences.getBoolean("exerciseEightIsSetKey", false);
            exerciseNineSelected = preferences.getBoolean("exerciseNineIsSetKey", false);
            exerciseTenSelected = preferences.getBoolean("exerciseTenIsSetKey", false);

            // Default 0 marks an exercise as unpicked. Example: a stored buttonFiveIntKey of 2
            // gives buttonFiveValue 2, and showSelectedButtons then labels exercise five as 2:.
            buttonOneValue = preferences.getInt("buttonOneIntKey", 0);
            buttonTwoValue = preferences.getInt("buttonTwoIntKey", 0);
            buttonThreeValue = preferences.getInt("buttonThreeIntKey", 0);
            buttonFourValue = preferences.getInt("buttonFourIntKey", 0);
            buttonFiveValue = preferences.getInt("buttonFiveIntKey", 0);
            buttonSixValue = preferences.getInt("buttonSixIntKey", 0);
            buttonSevenValue = preferences.getInt("buttonSevenIntKey", 0);
            buttonEightValue = preferences.getInt("buttonEightIntKey", 0);
            buttonNineValue = preferences.getInt("buttonNineIntKey", 0);
            buttonTenValue = preferences.getInt("buttonTenIntKey", 0);
            buttonElevenValue = preferences.getInt("buttonElevenIntKey", 0);
            buttonTwelveValue = preferences.getInt("buttonTwelveIntKey", 0);
            buttonThirteenValue = preferences.getInt("buttonThirteenIntKey", 0);
            buttonFourteenValue = preferences.getInt("buttonFourteenIntKey", 0);
            buttonFifteenValue = preferences.getInt("buttonFifteenIntKey", 0);
            buttonSixteenValue = preferences.getInt("buttonSixteenIntKey", 0);
            buttonSeventeenValue = preferences.getInt("buttonSeventeenIntKey", 0);
            buttonEighteenValue = preferences.getInt("buttonEighteenIntKey", 0);
            buttonNineteenValue = preferences.getInt("buttonNineteenIntKey", 0);
            buttonTwentyValue = preferences.getInt("buttonTwentyIntKey", 0);
            buttonTwentyOneValue = preferences.getInt("buttonTwentyOneIntKey", 0);
            buttonTwentyTwoValue = preferences.getInt("buttonTwentyTwoIntKey", 0);
            buttonTwentyThreeValue = preferences.getInt("buttonTwentyThreeIntKey", 0);
            buttonTwentyFourValue = preferences.getInt("buttonTwentyFourIntKey", 0);
            buttonTwentyFiveValue = preferences.getInt("buttonTwentyFiveIntKey", 0);
            buttonTwentySixValue = preferences.getInt("buttonTwentySixIntKey", 0);
            buttonTwentySevenValue = preferences.getInt("buttonTwentySevenIntKey", 0);
            buttonTwentyEightValue = preferences.getInt("buttonTwentyEightIntKey", 0);
            buttonTwentyNineValue = preferences.getInt("buttonTwentyNineIntKey", 0);
            buttonThirtyValue = preferences.getInt("buttonThirtyIntKey", 0);
        }
        else if (workoutRoutine == 1)
        {
            // Routine 1 reads the keys with the 2 suffix.
            exerciseOneSelected = preferences.getBoolean("exerciseOneIsSetKey2", false);
            exerciseTwoSelected = preferences.getBoolean("exerciseTwoIsSetKey2", false);
            exerciseThreeSelected = preferences.getBoolean("exerciseThreeIsSetKey2", false);
            exerciseFourSelected = preferences.getBoolean("exerciseFourIsSetKey2", false);
            exerciseFiveSelected = preferences.getBoolean("exerciseFiveIsSetKey2", false);
            exerciseSixSelected = preferences.getBoolean("exerciseSixIsSetKey2", false);
            exerciseSevenSelected = preferences.getBoolean("exerciseSevenIsSetKey2", false);
            exerciseEightSelected = preferences.getBoolean("exerciseEightIsSetKey2", false);
            exerciseNineSelected = preferences.getBoolean("exerciseNineIsSetKey2", false);
            exerciseTenSelected = preferences.getBoolean("exerciseTenIsSetKey2", false);

            // Order numbers for routine 1.
            buttonOneValue = preferences.getInt("buttonOneIntKey2", 0);
            buttonTwoValue = preferences.getInt("buttonTwoIntKey2", 0);
            buttonThreeValue = preferences.getInt("buttonThreeIntKey2", 0);
            buttonFourValue = preferences.getInt("buttonFourIntKey2", 0);
            buttonFiveValue = preferences.getInt("buttonFiveIntKey2", 0);
            buttonSixValue = preferences.getInt("buttonSixIntKey2", 0);
            buttonSevenValue = preferences.getInt("buttonSevenIntKey2", 0);
            buttonEightValue = preferences.getInt("buttonEightIntKey2", 0);
            buttonNineValue = preferences.getInt("buttonNineIntKey2", 0);
            buttonTenValue = preferences.getInt("buttonTenIntKey2", 0);
            buttonElevenValue = preferences.getInt("buttonElevenIntKey2", 0);
            buttonTwelveValue = preferences.getInt("buttonTwelveIntKey2", 0);
            buttonThirteenValue = preferences.getInt("buttonThirteenIntKey2", 0);
            buttonFourteenValue = preferences.getInt("buttonFourteenIntKey2", 0);
            buttonFifteenValue = preferences.getInt("buttonFifteenIntKey2", 0);
            buttonSixteenValue = preferences.getInt("buttonSixteenIntKey2", 0);
            buttonSeventeenValue = preferences.getInt("buttonSeventeenIntKey2", 0);
            buttonEighteenValue = preferences.getInt("buttonEighteenIntKey2", 0);
            buttonNineteenValue = preferences.getInt("buttonNineteenIntKey2", 0);
            buttonTwentyValue = preferences.getInt("buttonTwentyIntKey2", 0);
            buttonTwentyOneValue = preferences.getInt("buttonTwentyOneIntKey2", 0);
            buttonTwentyTwoValue = preferences.getInt("buttonTwentyTwoIntKey2", 0);
            buttonTwentyThreeValue = preferences.getInt("buttonTwentyThreeIntKey2", 0);
            buttonTwentyFourValue = preferences.getInt("buttonTwentyFourIntKey2", 0);
            buttonTwentyFiveValue = preferences.getInt("buttonTwentyFiveIntKey2", 0);
            buttonTwentySixValue = preferences.getInt("buttonTwentySixIntKey2", 0);
            buttonTwentySevenValue = preferences.getInt("buttonTwentySevenIntKey2", 0);
            buttonTwentyEightValue = preferences.getInt("buttonTwentyEightIntKey2", 0);
            buttonTwentyNineValue = preferences.getInt("buttonTwentyNineIntKey2", 0);
            buttonThirtyValue = preferences.getInt("buttonThirtyIntKey2", 0);
        }
        else if (workoutRoutine == 2)
        {
            // Routine 2 reads the keys with the 3 suffix. A routine outside 0 to 2 skips all three
            // branches and leaves the in-memory fields as they were.
            exerciseOneSelected = preferences.getBoolean("exerciseOneIsSetKey3", false);
            exerciseTwoSelected = preferences.getBoolean("exerciseTwoIsSetKey3", false);
            exerciseThreeSelected = preferences.getBoolean("exerciseThreeIsSetKey3", false);
            exerciseFourSelected = preferences.getBoolean("exerciseFourIsSetKey3", false);
            exerciseFiveSelected = preferences.getBoolean("exerciseFiveIsSetKey3", false);
            exerciseSixSelected = preferences.getBoolean("exerciseSixIsSetKey3", false);
            exerciseSevenSelected = preferences.getBoolean("exerciseSevenIsSetKey3", false);
            exerciseEightSelected = preferences.getBoolean("exerciseEightIsSetKey3", false);
            exerciseNineSelected = preferences.getBoolean("exerciseNineIsSetKey3", false);
            exerciseTenSelected = preferences.getBoolean("exerciseTenIsSetKey3", false);

            // Order numbers for routine 2.
            buttonOneValue = preferences.getInt("buttonOneIntKey3", 0);
            buttonTwoValue = preferences.getInt("buttonTwoIntKey3", 0);
            buttonThreeValue = preferences.getInt("buttonThreeIntKey3", 0);
            buttonFourValue = preferences.getInt("buttonFourIntKey3", 0);
            buttonFiveValue = preferences.getInt("buttonFiveIntKey3", 0);
            buttonSixValue = preferences.getInt("buttonSixIntKey3", 0);
            buttonSevenValue = preferences.getInt("buttonSevenIntKey3", 0);
            buttonEightValue = preferences.getInt("buttonEightIntKey3", 0);
            buttonNineValue = preferences.getInt("buttonNineIntKey3", 0);
            buttonTenValue = preferences.getInt("buttonTenIntKey3", 0);
            buttonElevenValue = preferences.getInt("buttonElevenIntKey3", 0);
            buttonTwelveValue = preferences.getInt("buttonTwelveIntKey3", 0);
            buttonThirteenValue = preferences.getInt("buttonThirteenIntKey3", 0);
            buttonFourteenValue = preferences.getInt("buttonFourteenIntKey3", 0);
            buttonFifteenValue = preferences.getInt("buttonFifteenIntKey3", 0);
            buttonSixteenValue = preferences.getInt("buttonSixteenIntKey3", 0);
            buttonSeventeenValue = preferences.getInt("buttonSeventeenIntKey3", 0);
            buttonEighteenValue = preferences.getInt("buttonEighteenIntKey3", 0);
            buttonNineteenValue = preferences.getInt("buttonNineteenIntKey3", 0);
            buttonTwentyValue = preferences.getInt("buttonTwentyIntKey3", 0);
            buttonTwentyOneValue = preferences.getInt("buttonTwentyOneIntKey3", 0);
            buttonTwentyTwoValue = preferences.getInt("buttonTwentyTwoIntKey3", 0);
            buttonTwentyThreeValue = preferences.getInt("buttonTwentyThreeIntKey3", 0);
            buttonTwentyFourValue = preferences.getInt("buttonTwentyFourIntKey3", 0);
            buttonTwentyFiveValue = preferences.getInt("buttonTwentyFiveIntKey3", 0);
            buttonTwentySixValue = preferences.getInt("buttonTwentySixIntKey3", 0);
            buttonTwentySevenValue = preferences.getInt("buttonTwentySevenIntKey3", 0);
            buttonTwentyEightValue = preferences.getInt("buttonTwentyEightIntKey3", 0);
            buttonTwentyNineValue = preferences.getInt("buttonTwentyNineIntKey3", 0);
            buttonThirtyValue = preferences.getInt("buttonThirtyIntKey3", 0);
        }

		// Painting happens only after all forty fields are loaded, so every label reflects the
		// same routine.
		showSelectedButtons();

	}

	/**
	 * Selects the button, whitens its text and writes its order label for every exercise with a
	 * positive order number. It only adds state: exercises at 0 are left untouched, and on a fresh
	 * start onCreate's black text gives them the unpicked look. Example: buttonTwoValue 3 selects
	 * button 2, makes its text white and sets its label to 3:.
	 */
	private void showSelectedButtons(){

		if(buttonOneValue > 0){
			exerciseButton1.setSelected(true);
			exerciseButton1.setTextColor(Color.WHITE);
			exerciseOrderLabel1.setText(String.valueOf(buttonOneValue));
			// setText followed by append builds the label as the number plus a colon, so 7 becomes
			// 7:. onClick uses the same two steps.
			exerciseOrderLabel1.append(":");
		}
		if(buttonTwoValue > 0){
			exerciseButton2.setSelected(true);
			exerciseButton2.setTextColor(Color.WHITE);
			exerciseOrderLabel2.setText(String.valueOf(buttonTwoValue));
			exerciseOrderLabel2.append(":");
		}	
		if(buttonThreeValue > 0){
			exerciseButton3.setSelected(true);
			exerciseButton3.setTextColor(Color.WHITE);
			exerciseOrderLabel3.setText(String.valueOf(buttonThreeValue));
			exerciseOrderLabel3.append(":");
		}	
		if(buttonFourValue > 0){
			exerciseButton4.setSelected(true);
			exerciseButton4.setTextColor(Color.WHITE);
			exerciseOrderLabel4.setText(String.valueOf(buttonFourValue));
			exerciseOrderLabel4.append(":");
		}	
		if(buttonFiveValue > 0){
			exerciseButton5.setSelected(true);
			exerciseButton5.setTextColor(Color.WHITE);
			exerciseOrderLabel5.setText(String.valueOf(buttonFiveValue));
			exerciseOrderLabel5.append(":");
		}	
		if(buttonSixValue > 0){
			exerciseButton6.setSelected(true);
			exerciseButton6.setTextColor(Color.WHITE);
			exerciseOrderLabel6.setText(String.valueOf(buttonSixValue));
			exerciseOrderLabel6.append(":");
		}	
		if(buttonSevenValue > 0){
			exerciseButton7.setSelected(true);
			exerciseButton7.setTextColor(Color.WHITE);
			exerciseOrderLabel7.setText(String.valueOf(buttonSevenValue));
			exerciseOrderLabel7.append(":");
		}	
		if(buttonEightValue > 0){
			exerciseButton8.setSelected(true);
			exerciseButton8.setTextColor(Color.WHITE);
			exerciseOrderLabel8.setText(String.valueOf(buttonEightValue));
			exerciseOrderLabel8.append(":");
		}	
		if(buttonNineValue > 0){
			exerciseButton9.setSelected(true);
			exerciseButton9.setTextColor(Color.WHITE);
			exerciseOrderLabel9.setText(String.valueOf(buttonNineValue));
			exerciseOrderLabel9.append(":");
		}
		// Exercises ten onward follow the same rule. The click handler only ever produces values
		// from 1 to 10, so the number shown is never larger than that.
		if(buttonTenValue > 0){
			exerciseButton10.setSelected(true);
			exerciseButton10.setTextColor(Color.WHITE);
			exerciseOrderLabel10.setText(String.valueOf(buttonTenValue));
			exerciseOrderLabel10.append(":");
		}
		if(buttonElevenValue > 0){
			exerciseButton11.setSelected(true);
			exerciseButton11.setTextColor(Color.WHITE);
			exerciseOrderLabel11.setText(String.valueOf(buttonElevenValue));
			exerciseOrderLabel11.append(":");
		}
		if(buttonTwelveValue > 0){
			exerciseButton12.setSelected(true);
			exerciseButton12.setTextColor(Color.WHITE);
			exerciseOrderLabel12.setText(String.valueOf(buttonTwelveValue));
			exerciseOrderLabel12.append(":");
		}
		if(buttonThirteenValue > 0){
			exerciseButton13.setSelected(true);
			exerciseButton13.setTextColor(Color.WHITE);
			exerciseOrderLabel13.setText(String.valueOf(buttonThirteenValue));
			exerciseOrderLabel13.append(":");
		}
		if(buttonFourteenValue > 0){
			exerciseButton14.setSelected(true);
			exerciseButton14.setTextColor(Color.WHITE);
			exerciseOrderLabel14.setText(String.valueOf(buttonFourteenValue));
			exerciseOrderLabel14.append(":");
		}
		if(buttonFifteenValue > 0){
			exerciseButton15.setSelected(true);
			exerciseButton15.setTextColor(Color.WHITE);
			exerciseOrderLabel15.setText(String.valueOf(buttonFifteenValue));
			exerciseOrderLabel15.append(":");
		}
		if(buttonSixteenValue > 0){
			exerciseButton16.setSelected(true);
			exerciseButton16.setTextColor(Color.WHITE);
			exerciseOrderLabel16.setText(String.valueOf(buttonSixteenValue));
			exerciseOrderLabel16.append(":");
		}
		if(buttonSeventeenValue > 0){
			exerciseButton17.setSelected(true);
			exerciseButton17.setTextColor(Color.WHITE);
			exerciseOrderLabel17.setText(String.valueOf(buttonSeventeenValue));
			exerciseOrderLabel17.append(":");
		}
		if(buttonEighteenValue > 0){
			exerciseButton18.setSelected(true);
			exerciseButton18.setTextColor(Color.WHITE);
			exerciseOrderLabel18.setText(String.valueOf(buttonEighteenValue));
			exerciseOrderLabel18.append(":");
		}
		if(buttonNineteenValue > 0){
			exerciseButton19.setSelected(true);
			exerciseButton19.setTextColor(Color.WHITE);
			exerciseOrderLabel19.setText(String.valueOf(buttonNineteenValue));
			exerciseOrderLabel19.append(":");
		}
		// Exercise twenty. The number shown comes straight from the loaded int, with nothing added
		// or remapped.
		if(buttonTwentyValue > 0){
			exerciseButton20.setSelected(true);
			exerciseButton20.setTextColor(Color.WHITE);
			exerciseOrderLabel20.setText(String.valueOf(buttonTwentyValue));
			exerciseOrderLabel20.append(":");
		}
		if(buttonTwentyOneValue > 0){
			exerciseButton21.setSelected(true);
			exerciseButton21.setTextColor(Color.WHITE);
			exerciseOrderLabel21.setText(String.valueOf(buttonTwentyOneValue));
			exerciseOrderLabel21.append(":");
		}
		if(buttonTwentyTwoValue > 0){
			exerciseButton22.setSelected(true);
			exerciseButton22.setTextColor(Color.WHITE);
			exerciseOrderLabel22.setText(String.valueOf(buttonTwentyTwoValue));
			exerciseOrderLabel22.append(":");
		}
		if(buttonTwentyThreeValue > 0){
			exerciseButton23.setSelected(true);
			exerciseButton23.setTextColor(Color.WHITE);
			exerciseOrderLabel23.setText(String.valueOf(buttonTwentyThreeValue));
			exerciseOrderLabel23.append(":");
		}
		if(buttonTwentyFourValue > 0){
			exerciseButton24.setSelected(true);
			exerciseButton24.setTextColor(Color.WHITE);
			exerciseOrderLabel24.setText(String.valueOf(buttonTwentyFourValue));
			exerciseOrderLabel24.append(":");
		}
		if(buttonTwentyFiveValue > 0){
			exerciseButton25.setSelected(true);
			exerciseButton25.setTextColor(Color.WHITE);
			exerciseOrderLabel25.setText(String.valueOf(buttonTwentyFiveValue));
			exerciseOrderLabel25.append(":");
		}
		if(buttonTwentySixValue > 0){
			exerciseButton26.setSelected(true);
			exerciseButton26.setTextColor(Color.WHITE);
			exerciseOrderLabel26.setText(String.valueOf(buttonTwentySixValue));
			exerciseOrderLabel26.append(":");
		}
		if(buttonTwentySevenValue > 0){
			exerciseButton27.setSelected(true);
			exerciseButton27.setTextColor(Color.WHITE);
			exerciseOrderLabel27.setText(String.valueOf(buttonTwentySevenValue));
			exerciseOrderLabel27.append(":");
		}
		if(buttonTwentyEightValue > 0){
			exerciseButton28.setSelected(true);
			exerciseButton28.setTextColor(Color.WHITE);
			exerciseOrderLabel28.setText(String.valueOf(buttonTwentyEightValue));
			exerciseOrderLabel28.append(":");
		}
		if(buttonTwentyNineValue > 0){
			exerciseButton29.setSelected(true);
			exerciseButton29.setTextColor(Color.WHITE);
			exerciseOrderLabel29.setText(String.valueOf(buttonTwentyNineValue));
			exerciseOrderLabel29.append(":");
		}
		// Exercise thirty is the last block. There is no loop, so another exercise would need its
		// own block here and in every other per-exercise list, including the switch in onClick and
		// the key lists in savePreferences and loadPreferences.
		if(buttonThirtyValue > 0){
			exerciseButton30.setSelected(true);
			exerciseButton30.setTextColor(Color.WHITE);
			exerciseOrderLabel30.setText(String.valueOf(buttonThirtyValue));
			exerciseOrderLabel30.append(":");
		}

	}
    /**
     * Takes the lowest free order number, marks it used and leaves it in currentSlot for the
     * caller to copy into the exercise's int. Reusing the lowest gap keeps numbering compact: with
     * positions 1, 2 and 3 used and the exercise at 2 unpicked, the next pick gets 2, not 4. When
     * all ten are used it changes nothing, and currentSlot keeps its old value; onClick avoids
     * that case by testing all ten flags before calling.
     */
    private void claimFirstFreeSlot(){
		// The chain tests positions in ascending order and stops at the first free one, so each
		// call changes at most one flag.
		if(!exerciseOneSelected){
			currentSlot = 1;
			exerciseOneSelected = true;
		}else if(!exerciseTwoSelected){
			currentSlot = 2;
			exerciseTwoSelected = true;
		}else if(!exerciseThreeSelected){
			currentSlot = 3;
			exerciseThreeSelected = true;
		}else if(!exerciseFourSelected){
			currentSlot = 4;
			exerciseFourSelected = true;
		}else if(!exerciseFiveSelected){
			currentSlot = 5;
			exerciseFiveSelected = true;
		}else if(!exerciseSixSelected){
			currentSlot = 6;
			exerciseSixSelected = true;
		}else if(!exerciseSevenSelected){
			currentSlot = 7;
			exerciseSevenSelected = true;
		}else if(!exerciseEightSelected){
			currentSlot = 8;
			exerciseEightSelected = true;
		}else if(!exerciseNineSelected){
			currentSlot = 9;
			exerciseNineSelected = true;
		}else if(!exerciseTenSelected){
			// Position 10 is the last; no branch handles a full set.
			currentSlot = 10;
			exerciseTenSelected = true;
		}
	}

	/**
	 * Frees the order number held in currentSlot so claimFirstFreeSlot can hand it out again;
	 * onClick first sets currentSlot to the unpicked exercise's old number. A currentSlot of 0 or
	 * above 10 matches no branch and frees nothing. Freeing does not renumber the remaining picks:
	 * with 1, 2 and 3 in use, releasing 2 leaves the others at 1 and 3.
	 */
	private void releaseCurrentSlot(){
		if(currentSlot == 1){
			exerciseOneSelected = false;
		}else if(currentSlot == 2){
			exerciseTwoSelected = false;
		}else if(currentSlot == 3){
			exerciseThreeSelected = false;
		}else if(currentSlot == 4){
			exerciseFourSelected = false;
		}else if(currentSlot == 5){
			exerciseFiveSelected = false;
		}else if(currentSlot == 6){
			exerciseSixSelected = false;
		}else if(currentSlot == 7){
			exerciseSevenSelected = false;
		}else if(currentSlot == 8){
			exerciseEightSelected = false;
		}else if(currentSlot == 9){
			exerciseNineSelected = false;
		}else if(currentSlot == 10){
			exerciseTenSelected = false;
		}
	}

	/**
	 * Clears every pick in both the views and the in-memory state. It deselects and blackens all
	 * thirty buttons, blanks their labels, frees all ten positions and zeroes all thirty order
	 * numbers. It does not write preferences; the cleared state reaches storage at the next
	 * savePreferences, which onStop runs even if the user leaves without pressing save.
	 */
	private void resetAllSelections(){
		//reset all selected buttons to unselected if they are selected
		exerciseButton1.setSelected(false);
		exerciseButton2.setSelected(false);
		exerciseButton3.setSelected(false);
		exerciseButton4.setSelected(false);
		exerciseButton5.setSelected(false);
		exerciseButton6.setSelected(false);
		exerciseButton7.setSelected(false);
		exerciseButton8.setSelected(false);
		exerciseButton9.setSelected(false);
		exerciseButton10.setSelected(false);
		exerciseButton11.setSelected(false);
		exerciseButton12.setSelected(false);
		exerciseButton13.setSelected(false);
		exerciseButton14.setSelected(false);
		exerciseButton15.setSelected(false);
		exerciseButton16.setSelected(false);
		exerciseButton17.setSelected(false);
		exerciseButton18.setSelected(false);
		exerciseButton19.setSelected(false);
		exerciseButton20.setSelected(false);
        exerciseButton21.setSelected(false);
        exerciseButton22.setSelected(false);
        exerciseButton23.setSelected(false);
        exerciseButton24.setSelected(false);
        exerciseButton25.setSelected(false);
        exerciseButton26.setSelected(false);
        exerciseButton27.setSelected(false);
        exerciseButton28.setSelected(false);
        exerciseButton29.setSelected(false);
        exerciseButton30.setSelected(false);

		// Black text is the unpicked look, the same one onCreate sets and onClick restores on
		// unpick.
		exerciseButton1.setTextColor(Color.BLACK);
		exerciseButton2.setTextColor(Color.BLACK);
		exerciseButton3.setTextColor(Color.BLACK);
		exerciseButton4.setTextColor(Color.BLACK);
		exerciseButton5.setTextColor(Color.BLACK);
		exerciseButton6.setTextColor(Color.BLACK);
		exerciseButton7.setTextColor(Color.BLACK);
		exerciseButton8.setTextColor(Color.BLACK);
		exerciseButton9.setTextColor(Color.BLACK);
		exerciseButton10.setTextColor(Color.BLACK);
		exerciseButton11.setTextColor(Color.BLACK);
		exerciseButton12.setTextColor(Color.BLACK);
		exerciseButton13.setTextColor(Color.BLACK);
		exerciseButton14.setTextColor(Color.BLACK);
		exerciseButton15.setTextColor(Color.BLACK);
		exerciseButton16.setTextColor(Color.BLACK);
		exerciseButton17.setTextColor(Color.BLACK);
		exerciseButton18.setTextColor(Color.BLACK);
		exerciseButton19.setTextColor(Color.BLACK);
		exerciseButton20.setTextColor(Color.BLACK);
        exerciseButton21.setTextColor(Color.BLACK);
        exerciseButton22.setTextColor(Color.BLACK);
        exerciseButton23.setTextColor(Color.BLACK);
        exerciseButton24.setTextColor(Color.BLACK);
        exerciseButton25.setTextColor(Color.BLACK);
        exerciseButton26.setTextColor(Color.BLACK);
        exerciseButton27.setTextColor(Color.BLACK);
        exerciseButton28.setTextColor(Color.BLACK);
        exerciseButton29.setTextColor(Color.BLACK);
        exerciseButton30.setTextColor(Color.BLACK);

		// Empty labels match the unpicked state that onClick writes.
		exerciseOrderLabel1.setText("");
		exerciseOrderLabel2.setText("");
		exerciseOrderLabel3.setText("");
		exerciseOrderLabel4.setText("");
		exerciseOrderLabel5.setText("");
		exerciseOrderLabel6.setText("");
		exerciseOrderLabel7.setText("");
		exerciseOrderLabel8.setText("");
		exerciseOrderLabel9.setText("");
		exerciseOrderLabel10.setText("");
		exerciseOrderLabel11.setText("");
		exerciseOrderLabel12.setText("");
		exerciseOrderLabel13.setText("");
		exerciseOrderLabel14.setText("");
        exerciseOrderLabel15.setText("");
        exerciseOrderLabel16.setText("");
        exerciseOrderLabel17.setText("");
        exerciseOrderLabel18.setText("");
        exerciseOrderLabel19.setText("");
        exerciseOrderLabel20.setText("");
        exerciseOrderLabel21.setText("");
        exerciseOrderLabel22.setText("");
        exerciseOrderLabel23.setText("");
        exerciseOrderLabel24.setText("");
        exerciseOrderLabel25.setText("");
        exerciseOrderLabel26.setText("");
        exerciseOrderLabel27.setText("");
        exerciseOrderLabel28.setText("");
        exerciseOrderLabel29.setText("");
        exerciseOrderLabel30.setText("");

		//make selection slot order empty
		exerciseOneSelected = false;
		exerciseTwoSelected = false;
		exerciseThreeSelected = false;
		exerciseFourSelected = false;
		exerciseFiveSelected = false;
		exerciseSixSelected = false;
		exerciseSevenSelected = false;
		exerciseEightSelected = false;
		exerciseNineSelected = false;
		exerciseTenSelected = false;	
		//re-set all selection orders to 0
		buttonOneValue = 0;
        buttonTwoValue = 0;
        buttonThreeValue = 0;
        buttonFourValue = 0;
        buttonFiveValue = 0;
        buttonSixValue = 0;
        buttonSevenValue = 0;
        buttonEightValue = 0;
        buttonNineValue = 0;
        buttonTenValue = 0;
        buttonElevenValue = 0;
        buttonTwelveValue = 0;
        buttonThirteenValue = 0;
        buttonFourteenValue = 0;
        buttonFifteenValue = 0;
        buttonSixteenValue = 0;
        buttonSeventeenValue = 0;
        buttonEighteenValue = 0;
        buttonNineteenValue = 0;
        buttonTwentyValue = 0;
        buttonTwentyOneValue = 0;
        buttonTwentyTwoValue = 0;
        buttonTwentyThreeValue = 0;
        buttonTwentyFourValue = 0;
        buttonTwentyFiveValue = 0;
        buttonTwentySixValue = 0;
        buttonTwentySevenValue = 0;
        buttonTwentyEightValue = 0;
        buttonTwentyNineValue = 0;
        // After this every order number is 0, so the next save writes 0 for every exercise and
        // false for every position.
        buttonThirtyValue = 0;
	}

	/**
	 * Single click dispatcher. Save persists the picks and closes the activity, and clear resets
	 * them. Each exercise case toggles its exercise: a selected button gives back its order
	 * number, and an unselected one takes the lowest free number unless all ten are taken. When
	 * all ten are used, tapping an unpicked exercise does nothing and gives no feedback. Example:
	 * picking exercises 4, 9 and 1 in turn labels them 1:, 2: and 3:. Unpicking 9 frees 2, and
	 * picking 20 next gives it 2:.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.saveButton:
			saveAndFinish();
			break;
		// Clear neither closes the screen nor saves; the cleared picks are written only on a later
		// save path.
		case R.id.clearButton:
			resetAllSelections();
			break;
		// The button's selected state decides the branch. Unpicking copies the old order number
		// into currentSlot before zeroing buttonOneValue, because releaseCurrentSlot reads
		// currentSlot; doing those two steps in the other order would free nothing.
		case R.id.button1:
            if (exerciseButton1.isSelected())
            {
				exerciseButton1.setSelected(false);
				exerciseButton1.setTextColor(Color.BLACK);
				exerciseOrderLabel1.setText("");
				currentSlot = buttonOneValue;
				buttonOneValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				// The ten-flag test above blocks this branch when no position is free, so
				// claimFirstFreeSlot always finds one here. Example: with positions 1 and 2 in
				// use, currentSlot becomes 3, buttonOneValue becomes 3 and the label reads 3:.
				exerciseButton1.setSelected(true);
				exerciseButton1.setTextColor(Color.WHITE);
				// The claim must come before the copy on the next line, because currentSlot still
				// holds the previous click's value until claimFirstFreeSlot overwrites it.
				claimFirstFreeSlot();
				buttonOneValue = currentSlot;
				exerciseOrderLabel1.setText(String.valueOf(buttonOneValue));
				exerciseOrderLabel1.append(":");
			}
      
			break;
		// Same toggle for exercise two. Example: unpicking with buttonTwoValue 4 sets currentSlot
		// to 4 and frees position 4 but leaves other numbers unchanged. The sequence can then read
		// 1, 2, 3, 5 until a new pick fills 4.
		case R.id.button2:
            if (exerciseButton2.isSelected())
            {
				exerciseButton2.setSelected(false);
				exerciseButton2.setTextColor(Color.BLACK);
				exerciseOrderLabel2.setText("");
				currentSlot = buttonTwoValue;
				buttonTwoValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton2.setSelected(true);
				exerciseButton2.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonTwoValue = currentSlot;
				exerciseOrderLabel2.setText(String.valueOf(buttonTwoValue));
				exerciseOrderLabel2.append(":");
			}
			break;

		// Exercise three. Every case repeats the full ten-flag test because all thirty exercises
		// share the same ten positions, so a pick here competes with picks on every other
		// exercise.
		case R.id.button3:
            if (exerciseButton3.isSelected())
            {
				exerciseButton3.setSelected(false);
				exerciseButton3.setTextColor(Color.BLACK);
				exerciseOrderLabel3.setText("");
				currentSlot = buttonThreeValue;
				buttonThreeValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton3.setSelected(true);
				exerciseButton3.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonThreeValue = currentSlot;
				exerciseOrderLabel3.setText(String.valueOf(buttonThreeValue));
				exerciseOrderLabel3.append(":");
			}
			break;

		// Exercise four. A selected button always has a nonzero number: onClick assigns one when
		// picking, and showSelectedButtons selects only positive values.
		case R.id.button4:
            if (exerciseButton4.isSelected())
            {
				exerciseButton4.setSelected(false);
				exerciseButton4.setTextColor(Color.BLACK);
				exerciseOrderLabel4.setText("");
				currentSlot = buttonFourValue;
				buttonFourValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton4.setSelected(true);
				exerciseButton4.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonFourValue = currentSlot;
				exerciseOrderLabel4.setText(String.valueOf(buttonFourValue));
				exerciseOrderLabel4.append(":");
			}
			break;

		// Exercise five. Example with all ten positions used: tapping unpicked exercise five
		// matches neither branch, so its button, label and buttonFiveValue stay unchanged.
		case R.id.button5:
            if (exerciseButton5.isSelected())
            {
				exerciseButton5.setSelected(false);
				exerciseButton5.setTextColor(Color.BLACK);
				exerciseOrderLabel5.setText("");
				currentSlot = buttonFiveValue;
				buttonFiveValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton5.setSelected(true);
				exerciseButton5.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonFiveValue = currentSlot;
				exerciseOrderLabel5.setText(String.valueOf(buttonFiveValue));
				exerciseOrderLabel5.append(":");
			}
			break;

		// Exercise six. Unpicking releases only its own number, and exercises picked after it keep
		// theirs. Example: with six at 1 and others at 2 and 3, six's label goes blank while 2 and
		// 3 stay.
		case R.id.button6:
            if (exerciseButton6.isSelected())
            {
				exerciseButton6.setSelected(false);
				exerciseButton6.setTextColor(Color.BLACK);
				exerciseOrderLabel6.setText("");
				currentSlot = buttonSixValue;
				buttonSixValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton6.setSelected(true);
				exerciseButton6.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonSixValue = currentSlot;
				exerciseOrderLabel6.setText(String.valueOf(buttonSixValue));
				exerciseOrderLabel6.append(":");
			}
			break;

		// Exercise seven. The label is rebuilt with setText and append on each pick, so picking
		// again after an unpick shows only the new number.
		case R.id.button7:
            if (exerciseButton7.isSelected())
            {
				exerciseButton7.setSelected(false);
				exerciseButton7.setTextColor(Color.BLACK);
				exerciseOrderLabel7.setText("");
				currentSlot = buttonSevenValue;
				buttonSevenValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton7.setSelected(true);
				exerciseButton7.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonSevenValue = currentSlot;
				exerciseOrderLabel7.setText(String.valueOf(buttonSevenValue));
				exerciseOrderLabel7.append(":");
			}
			break;

		// Exercise eight; its guard is the same ten-flag conjunction as in the other cases.
		case R.id.button8:
            if (exerciseButton8.isSelected())
            {
				exerciseButton8.setSelected(false);
				exerciseButton8.setTextColor(Color.BLACK);
				exerciseOrderLabel8.setText("");
				currentSlot = buttonEightValue;
				buttonEightValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                            exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                            exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton8.setSelected(true);
				exerciseButton8.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonEightValue = currentSlot;
				exerciseOrderLabel8.setText(String.valueOf(buttonEightValue));
				exerciseOrderLabel8.append(":");
			}
			break;

		// Exercise nine. Example: with positions 1 to 9 used, picking nine gives position 10 and
		// label 10:. All ten flags are then true, so taps on unpicked exercises are ignored until
		// one is unpicked.
		case R.id.button9:
            if (exerciseButton9.isSelected())
            {
				exerciseButton9.setSelected(false);
				exerciseButton9.setTextColor(Color.BLACK);
				exerciseOrderLabel9.setText("");
				currentSlot = buttonNineValue;
				buttonNineValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton9.setSelected(true);
				exerciseButton9.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonNineValue = currentSlot;
				exerciseOrderLabel9.setText(String.valueOf(buttonNineValue));
				exerciseOrderLabel9.append(":");
			}
			break;

		// Exercise ten. buttonTenValue is the order number of exercise ten and is unrelated to
		// exerciseTenSelected, which marks position 10.
		case R.id.button10:
            if (exerciseButton10.isSelected())
            {
				exerciseButton10.setSelected(false);
				exerciseButton10.setTextColor(Color.BLACK);
				exerciseOrderLabel10.setText("");
				currentSlot = buttonTenValue;
				buttonTenValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton10.setSelected(true);
				exerciseButton10.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonTenValue = currentSlot;
				exerciseOrderLabel10.setText(String.valueOf(buttonTenValue));
				exerciseOrderLabel10.append(":");
			}
			break;

		// Exercise eleven. From here on the exercises have no position flag sharing their number;
		// they only hold a position from 1 to 10.
		case R.id.button11:
            if (exerciseButton11.isSelected())
            {
				exerciseButton11.setSelected(false);
				exerciseButton11.setTextColor(Color.BLACK);
				exerciseOrderLabel11.setText("");
				currentSlot = buttonElevenValue;
				buttonElevenValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton11.setSelected(true);
				exerciseButton11.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonElevenValue = currentSlot;
				exerciseOrderLabel11.setText(String.valueOf(buttonElevenValue));
				exerciseOrderLabel11.append(":");
			}
			break;

		// Exercise twelve. Changes here live in memory only until a save path or onStop writes
		// them.
		case R.id.button12:
            if (exerciseButton12.isSelected())
            {
				exerciseButton12.setSelected(false);
				exerciseButton12.setTextColor(Color.BLACK);
				exerciseOrderLabel12.setText("");
				currentSlot = buttonTwelveValue;
				buttonTwelveValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton12.setSelected(true);
				exerciseButton12.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonTwelveValue = currentSlot;
				exerciseOrderLabel12.setText(String.valueOf(buttonTwelveValue));
				exerciseOrderLabel12.append(":");
			}
			break;

		// Exercise thirteen. Example: picked at position 5, unpicked, then picked again while 1 to
		// 4 and 6 are in use, it gets 5 back.
		case R.id.button13:
            if (exerciseButton13.isSelected())
            {
				exerciseButton13.setSelected(false);
				exerciseButton13.setTextColor(Color.BLACK);
				exerciseOrderLabel13.setText("");
				currentSlot = buttonThirteenValue;
				buttonThirteenValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton13.setSelected(true);
				exerciseButton13.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonThirteenValue = currentSlot;
				exerciseOrderLabel13.setText(String.valueOf(buttonThirteenValue));
				exerciseOrderLabel13.append(":");
			}
			break;

		// Exercise fourteen. Unpicking here and pressing clear leave this exercise in the same
		// state: unselected, black text, empty label and value 0.
		case R.id.button14:
            if (exerciseButton14.isSelected())
            {
				exerciseButton14.setSelected(false);
				exerciseButton14.setTextColor(Color.BLACK);
				exerciseOrderLabel14.setText("");
				currentSlot = buttonFourteenValue;
				buttonFourteenValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton14.setSelected(true);
				exerciseButton14.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonFourteenValue = currentSlot;
				exerciseOrderLabel14.setText(String.valueOf(buttonFourteenValue));
				exerciseOrderLabel14.append(":");
			}
			break;

		// Exercise fifteen. The order of cases in this switch has no effect, since only one ID
		// matches per click.
		case R.id.button15:
            if (exerciseButton15.isSelected())
            {
				exerciseButton15.setSelected(false);
				exerciseButton15.setTextColor(Color.BLACK);
				exerciseOrderLabel15.setText("");
				currentSlot = buttonFifteenValue;
				buttonFifteenValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton15.setSelected(true);
				exerciseButton15.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonFifteenValue = currentSlot;
				exerciseOrderLabel15.setText(String.valueOf(buttonFifteenValue));
				exerciseOrderLabel15.append(":");
			}
			break;
		// Exercise sixteen. Example: with nothing else picked, picking 15 and then 16 gives 15
		// position 1 and 16 position 2; unpicking 15 leaves 16 at 2.
		case R.id.button16:
            if (exerciseButton16.isSelected())
            {
				exerciseButton16.setSelected(false);
				exerciseButton16.setTextColor(Color.BLACK);
				exerciseOrderLabel16.setText("");
				currentSlot = buttonSixteenValue;
				buttonSixteenValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton16.setSelected(true);
				exerciseButton16.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonSixteenValue = currentSlot;
				exerciseOrderLabel16.setText(String.valueOf(buttonSixteenValue));
				exerciseOrderLabel16.append(":");
			}
			break;
		// Exercise seventeen. onClick reads the selected flag on the next tap, so both branches
		// must set it for the toggle to alternate.
		case R.id.button17:
            if (exerciseButton17.isSelected())
            {
				exerciseButton17.setSelected(false);
				exerciseButton17.setTextColor(Color.BLACK);
				exerciseOrderLabel17.setText("");
				currentSlot = buttonSeventeenValue;
				buttonSeventeenValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton17.setSelected(true);
				exerciseButton17.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonSeventeenValue = currentSlot;
				exerciseOrderLabel17.setText(String.valueOf(buttonSeventeenValue));
				exerciseOrderLabel17.append(":");
			}
			break;

		// Exercise eighteen. Example: with eighteen at 7, unpicking sets currentSlot to 7 and
		// exerciseSevenSelected to false.
		case R.id.button18:
            if (exerciseButton18.isSelected())
            {
				exerciseButton18.setSelected(false);
				exerciseButton18.setTextColor(Color.BLACK);
				exerciseOrderLabel18.setText("");
				currentSlot = buttonEighteenValue;
				buttonEighteenValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton18.setSelected(true);
				exerciseButton18.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonEighteenValue = currentSlot;
				exerciseOrderLabel18.setText(String.valueOf(buttonEighteenValue));
				exerciseOrderLabel18.append(":");
			}
			break;

		// Exercise nineteen. The unpick branch runs even when all ten positions are used; only
		// picking is limited.
		case R.id.button19:
            if (exerciseButton19.isSelected())
            {
				exerciseButton19.setSelected(false);
				exerciseButton19.setTextColor(Color.BLACK);
				exerciseOrderLabel19.setText("");
				currentSlot = buttonNineteenValue;
				buttonNineteenValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton19.setSelected(true);
				exerciseButton19.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonNineteenValue = currentSlot;
				exerciseOrderLabel19.setText(String.valueOf(buttonNineteenValue));
				exerciseOrderLabel19.append(":");
			}
			break;

		// Exercise twenty; the cases after this one follow the identical pattern.
		case R.id.button20:
            if (exerciseButton20.isSelected())
            {
				exerciseButton20.setSelected(false);
				exerciseButton20.setTextColor(Color.BLACK);
				exerciseOrderLabel20.setText("");
				currentSlot = buttonTwentyValue;
				buttonTwentyValue =0;
				releaseCurrentSlot();
			}
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
				exerciseButton20.setSelected(true);
				exerciseButton20.setTextColor(Color.WHITE);
				claimFirstFreeSlot();
				buttonTwentyValue = currentSlot;
				exerciseOrderLabel20.setText(String.valueOf(buttonTwentyValue));
				exerciseOrderLabel20.append(":");
			}
			break;
        // Exercise twenty-one. The value assigned here is saved under buttonTwentyOneIntKey plus
        // the routine suffix.
        case R.id.button21:
            if (exerciseButton21.isSelected())
            {
                exerciseButton21.setSelected(false);
                exerciseButton21.setTextColor(Color.BLACK);
                exerciseOrderLabel21.setText("");
                currentSlot = buttonTwentyOneValue;
                buttonTwentyOneValue =0;
                releaseCurrentSlot();
            }
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
                exerciseButton21.setSelected(true);
                exerciseButton21.setTextColor(Color.WHITE);
                claimFirstFreeSlot();
                buttonTwentyOneValue = currentSlot;
                exerciseOrderLabel21.setText(String.valueOf(buttonTwentyOneValue));
                exerciseOrderLabel21.append(":");
            }
            break;
        // Exercise twenty-two. Example: with ten positions used and twenty-two holding 10,
        // unpicking frees 10, and the next pick on any exercise gets 10.
        case R.id.button22:
            if (exerciseButton22.isSelected())
            {
                exerciseButton22.setSelected(false);
                exerciseButton22.setTextColor(Color.BLACK);
                exerciseOrderLabel22.setText("");
                currentSlot = buttonTwentyTwoValue;
                buttonTwentyTwoValue =0;
                releaseCurrentSlot();
            }
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
                exerciseButton22.setSelected(true);
                exerciseButton22.setTextColor(Color.WHITE);
                claimFirstFreeSlot();
                buttonTwentyTwoValue = currentSlot;
                exerciseOrderLabel22.setText(String.valueOf(buttonTwentyTwoValue));
                exerciseOrderLabel22.append(":");
            }
            break;
        // Exercise twenty-three. White or black text is the only per-button look this code sets
        // for picked and unpicked.
        case R.id.button23:
            if (exerciseButton23.isSelected())
            {
                exerciseButton23.setSelected(false);
                exerciseButton23.setTextColor(Color.BLACK);
                exerciseOrderLabel23.setText("");
                currentSlot = buttonTwentyThreeValue;
                buttonTwentyThreeValue =0;
                releaseCurrentSlot();
            }
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
                exerciseButton23.setSelected(true);
                exerciseButton23.setTextColor(Color.WHITE);
                claimFirstFreeSlot();
                buttonTwentyThreeValue = currentSlot;
                exerciseOrderLabel23.setText(String.valueOf(buttonTwentyThreeValue));
                exerciseOrderLabel23.append(":");
            }
            break;
        // Exercise twenty-four. Two taps, a pick then an unpick, end with the same positions free
        // as before the first tap.
        case R.id.button24:
            if (exerciseButton24.isSelected())
            {
                exerciseButton24.setSelected(false);
                exerciseButton24.setTextColor(Color.BLACK);
                exerciseOrderLabel24.setText("");
                currentSlot = buttonTwentyFourValue;
                buttonTwentyFourValue =0;
                releaseCurrentSlot();
            }
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
                exerciseButton24.setSelected(true);
                exerciseButton24.setTextColor(Color.WHITE);
                claimFirstFreeSlot();
                buttonTwentyFourValue = currentSlot;
                exerciseOrderLabel24.setText(String.valueOf(buttonTwentyFourValue));
                exerciseOrderLabel24.append(":");
            }
            break;
        // Exercise twenty-five. currentSlot is shared scratch, so it holds this exercise's number
        // only until the next click changes it.
        case R.id.button25:
            if (exerciseButton25.isSelected())
            {
                exerciseButton25.setSelected(false);
                exerciseButton25.setTextColor(Color.BLACK);
                exerciseOrderLabel25.setText("");
                currentSlot = buttonTwentyFiveValue;
                buttonTwentyFiveValue =0;
                releaseCurrentSlot();
            }
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
                exerciseButton25.setSelected(true);
                exerciseButton25.setTextColor(Color.WHITE);
                claimFirstFreeSlot();
                buttonTwentyFiveValue = currentSlot;
                exerciseOrderLabel25.setText(String.valueOf(buttonTwentyFiveValue));
                exerciseOrderLabel25.append(":");
            }
            break;
        // Exercise twenty-six. Example: tapping 26, then 2, then 26 again gives 26 position 1 and
        // 2 position 2, then unpicks 26 and frees 1 for the next pick.
        case R.id.button26:
            if (exerciseButton26.isSelected())
            {
                exerciseButton26.setSelected(false);
                exerciseButton26.setTextColor(Color.BLACK);
                exerciseOrderLabel26.setText("");
                currentSlot = buttonTwentySixValue;
                buttonTwentySixValue =0;
                releaseCurrentSlot();
            }
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
                exerciseButton26.setSelected(true);
                exerciseButton26.setTextColor(Color.WHITE);
                claimFirstFreeSlot();
                buttonTwentySixValue = currentSlot;
                exerciseOrderLabel26.setText(String.valueOf(buttonTwentySixValue));
                exerciseOrderLabel26.append(":");
            }
            break;
        // Exercise twenty-seven. Only the button, its label, its int, the position flags and
        // currentSlot are touched.
        case R.id.button27:
            if (exerciseButton27.isSelected())
            {
                exerciseButton27.setSelected(false);
                exerciseButton27.setTextColor(Color.BLACK);
                exerciseOrderLabel27.setText("");
                currentSlot = buttonTwentySevenValue;
                buttonTwentySevenValue =0;
                releaseCurrentSlot();
            }
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
                exerciseButton27.setSelected(true);
                exerciseButton27.setTextColor(Color.WHITE);
                claimFirstFreeSlot();
                buttonTwentySevenValue = currentSlot;
                exerciseOrderLabel27.setText(String.valueOf(buttonTwentySevenValue));
                exerciseOrderLabel27.append(":");
            }
            break;
        // Exercise twenty-eight. Loaded picks behave like fresh ones: a button selected by
        // showSelectedButtons is unpicked here using its stored number.
        case R.id.button28:
            if (exerciseButton28.isSelected())
            {
                exerciseButton28.setSelected(false);
                exerciseButton28.setTextColor(Color.BLACK);
                exerciseOrderLabel28.setText("");
                currentSlot = buttonTwentyEightValue;
                buttonTwentyEightValue =0;
                releaseCurrentSlot();
            }
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
                exerciseButton28.setSelected(true);
                exerciseButton28.setTextColor(Color.WHITE);
                claimFirstFreeSlot();
                buttonTwentyEightValue = currentSlot;
                exerciseOrderLabel28.setText(String.valueOf(buttonTwentyEightValue));
                exerciseOrderLabel28.append(":");
            }
            break;
        // Exercise twenty-nine. The label text comes only from buttonTwentyNineValue, so the label
        // always shows that value.
        case R.id.button29:
            if (exerciseButton29.isSelected())
            {
                exerciseButton29.setSelected(false);
                exerciseButton29.setTextColor(Color.BLACK);
                exerciseOrderLabel29.setText("");
                currentSlot = buttonTwentyNineValue;
                buttonTwentyNineValue =0;
                releaseCurrentSlot();
            }
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
                exerciseButton29.setSelected(true);
                exerciseButton29.setTextColor(Color.WHITE);
                claimFirstFreeSlot();
                buttonTwentyNineValue = currentSlot;
                exerciseOrderLabel29.setText(String.valueOf(buttonTwentyNineValue));
                exerciseOrderLabel29.append(":");
            }
            break;
        // Exercise thirty, the last case. Clicks from views with any other ID match no case and do
        // nothing.
        case R.id.button30:
            if (exerciseButton30.isSelected())
            {
                exerciseButton30.setSelected(false);
                exerciseButton30.setTextColor(Color.BLACK);
                exerciseOrderLabel30.setText("");
                currentSlot = buttonThirtyValue;
                buttonThirtyValue =0;
                releaseCurrentSlot();
            }
            else if (!(exerciseOneSelected && exerciseTwoSelected && exerciseThreeSelected && exerciseFourSelected &&
                    exerciseFiveSelected && exerciseSixSelected && exerciseSevenSelected && exerciseEightSelected &&
                    exerciseNineSelected && exerciseTenSelected))
            {
                exerciseButton30.setSelected(true);
                exerciseButton30.setTextColor(Color.WHITE);
                claimFirstFreeSlot();
                buttonThirtyValue = currentSlot;
                exerciseOrderLabel30.setText(String.valueOf(buttonThirtyValue));
                exerciseOrderLabel30.append(":");
            }
            break;
        }
	}

	/**
	 * Builds the views and wires the listeners but does not load picks; that happens in onStart,
	 * which follows. Both layouts chosen here must define every ID looked up below, because the
	 * results are dereferenced right away.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// instructionsSettingKey defaults to true, so the layout with text is used until that key
		// holds false.
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		instructionsEnabled = preferences.getBoolean("instructionsSettingKey", true);

		if(instructionsEnabled)
			setContentView(R.layout.custom);
		else
			setContentView(R.layout.customnotext);
		applyImmersiveMode();
		// Reset so each new instance performs the size adjustments on its first focus change.
		hasAdjustedLayout = false;
		
		titleLabel = (TextView) findViewById(R.id.titleLabel);
		chooseExercisesLabel = (TextView) findViewById(R.id.chooseExercisesLabel);
		// mainLayout must be a RelativeLayout in both layouts; its width is read later as the
		// available screen width.
		mainLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);

		// Each exercise button gets this activity as its listener. onClick tells them apart by ID,
		// so the IDs button1 to button30 must stay in step with the switch cases.
		exerciseButton1 = (Button) findViewById(R.id.button1);
		exerciseButton1.setOnClickListener(this);
		
		exerciseButton2 = (Button) findViewById(R.id.button2);
		exerciseButton2.setOnClickListener(this);

		exerciseButton3 = (Button) findViewById(R.id.button3);
		exerciseButton3.setOnClickListener(this);

		exerciseButton4 = (Button) findViewById(R.id.button4);
		exerciseButton4.setOnClickListener(this);

		exerciseButton5 = (Button) findViewById(R.id.button5);
		exerciseButton5.setOnClickListener(this);

		exerciseButton6 = (Button) findViewById(R.id.button6);
		exerciseButton6.setOnClickListener(this);

		exerciseButton7 = (Button) findViewById(R.id.button7);
		exerciseButton7.setOnClickListener(this);

		exerciseButton8 = (Button) findViewById(R.id.button8);
		exerciseButton8.setOnClickListener(this);

		exerciseButton9 = (Button) findViewById(R.id.button9);
		exerciseButton9.setOnClickListener(this);

		exerciseButton10 = (Button) findViewById(R.id.button10);
		exerciseButton10.setOnClickListener(this);

		exerciseButton11 = (Button) findViewById(R.id.button11);
		exerciseButton11.setOnClickListener(this);

		exerciseButton12 = (Button) findViewById(R.id.button12);
		exerciseButton12.setOnClickListener(this);

		exerciseButton13 = (Button) findViewById(R.id.button13);
		exerciseButton13.setOnClickListener(this);
		
		exerciseButton14 = (Button) findViewById(R.id.button14);
		exerciseButton14.setOnClickListener(this);

		exerciseButton15 = (Button) findViewById(R.id.button15);
		exerciseButton15.setOnClickListener(this);

		exerciseButton16 = (Button) findViewById(R.id.button16);
		exerciseButton16.setOnClickListener(this);

		exerciseButton17 = (Button) findViewById(R.id.button17);
		exerciseButton17.setOnClickListener(this);

		exerciseButton18 = (Button) findViewById(R.id.button18);
		exerciseButton18.setOnClickListener(this);

		exerciseButton19 = (Button) findViewById(R.id.button19);
		exerciseButton19.setOnClickListener(this);

		exerciseButton20 = (Button) findViewById(R.id.button20);
		exerciseButton20.setOnClickListener(this);

        exerciseButton21 = (Button) findViewById(R.id.button21);
        exerciseButton21.setOnClickListener(this);

        exerciseButton22 = (Button) findViewById(R.id.button22);
        exerciseButton22.setOnClickListener(this);

        exerciseButton23 = (Button) findViewById(R.id.button23);
        exerciseButton23.setOnClickListener(this);

        exerciseButton24 = (Button) findViewById(R.id.button24);
        exerciseButton24.setOnClickListener(this);

        exerciseButton25 = (Button) findViewById(R.id.button25);
        exerciseButton25.setOnClickListener(this);

        exerciseButton26 = (Button) findViewById(R.id.button26);
        exerciseButton26.setOnClickListener(this);

        exerciseButton27 = (Button) findViewById(R.id.button27);
        exerciseButton27.setOnClickListener(this);

        exerciseButton28 = (Button) findViewById(R.id.button28);
        exerciseButton28.setOnClickListener(this);

        exerciseButton29 = (Button) findViewById(R.id.button29);
        exerciseButton29.setOnClickListener(this);

        exerciseButton30 = (Button) findViewById(R.id.button30);
        exerciseButton30.setOnClickListener(this);

		// With instructions on, each button gets its long string resource; with them off, the
		// button keeps the text from the customnotext layout. These long texts are why
		// onWindowFocusChanged narrows buttons and shrinks their text only when instructions are
		// on.
		if(instructionsEnabled){
			exerciseButton1.setText(R.string.animation_butt_1);
			exerciseButton2.setText(R.string.animation_butt_2);
			exerciseButton3.setText(R.string.animation_butt_3);
			exerciseButton4.setText(R.string.animation_butt_4);
			exerciseButton5.setText(R.string.animation_butt_5);
			exerciseButton6.setText(R.string.animation_butt_6);
			exerciseButton7.setText(R.string.animation_butt_7);
			exerciseButton8.setText(R.string.animation_butt_8);
			exerciseButton9.setText(R.string.animation_butt_9);
			exerciseButton10.setText(R.string.animation_butt_10);
			exerciseButton11.setText(R.string.animation_butt_11);
			exerciseButton12.setText(R.string.animation_butt_12);
			exerciseButton13.setText(R.string.animation_butt_13);
			exerciseButton14.setText(R.string.animation_butt_14);
			exerciseButton15.setText(R.string.animation_butt_15);
			exerciseButton16.setText(R.string.animation_butt_16);
			exerciseButton17.setText(R.string.animation_butt_17);
			exerciseButton18.setText(R.string.animation_butt_18);
			exerciseButton19.setText(R.string.animation_butt_19);
			exerciseButton20.setText(R.string.animation_butt_20);
            exerciseButton21.setText(R.string.animation_butt_21);
            exerciseButton22.setText(R.string.animation_butt_22);
            exerciseButton23.setText(R.string.animation_butt_23);
            exerciseButton24.setText(R.string.animation_butt_24);
            exerciseButton25.setText(R.string.animation_butt_25);
            exerciseButton26.setText(R.string.animation_butt_26);
            exerciseButton27.setText(R.string.animation_butt_27);
            exerciseButton28.setText(R.string.animation_butt_28);
            exerciseButton29.setText(R.string.animation_butt_29);
            exerciseButton30.setText(R.string.animation_butt_30);
		}

		// Save and clear share the same listener and are told apart by their IDs in onClick.
		saveButton = (Button) findViewById(R.id.saveButton);
		saveButton.setOnClickListener(this);

		clearButton = (Button) findViewById(R.id.clearButton);
		clearButton.setOnClickListener(this);

		// Each label is matched to a button by its word-numbered ID. exerciseOrderLabelN must be
		// the label beside buttonN, or a number would appear next to the wrong exercise.
		exerciseOrderLabel1 = (TextView) findViewById(R.id.exerciseOneOrderLabel);
		exerciseOrderLabel2 = (TextView) findViewById(R.id.exerciseTwoOrderLabel);
		exerciseOrderLabel3 = (TextView) findViewById(R.id.exerciseThreeOrderLabel);
		exerciseOrderLabel4 = (TextView) findViewById(R.id.exerciseFourOrderLabel);
		exerciseOrderLabel5 = (TextView) findViewById(R.id.exerciseFiveOrderLabel);
		exerciseOrderLabel6 = (TextView) findViewById(R.id.exerciseSixOrderLabel);
		exerciseOrderLabel7 = (TextView) findViewById(R.id.exerciseSevenOrderLabel);
		exerciseOrderLabel8 = (TextView) findViewById(R.id.exerciseEightOrderLabel);
		exerciseOrderLabel9 = (TextView) findViewById(R.id.exerciseNineOrderLabel);
		exerciseOrderLabel10 = (TextView) findViewById(R.id.exerciseTenOrderLabel);
		exerciseOrderLabel11 = (TextView) findViewById(R.id.exerciseElevenOrderLabel);
		exerciseOrderLabel12 = (TextView) findViewById(R.id.exerciseTwelveOrderLabel);
		exerciseOrderLabel13 = (TextView) findViewById(R.id.exerciseThirteenOrderLabel);
		exerciseOrderLabel14 = (TextView) findViewById(R.id.exerciseFourteenOrderLabel);
        exerciseOrderLabel15 = (TextView) findViewById(R.id.exerciseFifteenOrderLabel);
        exerciseOrderLabel16 = (TextView) findViewById(R.id.exerciseSixteenOrderLabel);
        exerciseOrderLabel17 = (TextView) findViewById(R.id.exerciseSeventeenOrderLabel);
        exerciseOrderLabel18 = (TextView) findViewById(R.id.exerciseEighteenOrderLabel);
        exerciseOrderLabel19 = (TextView) findViewById(R.id.exerciseNineteenOrderLabel);
        exerciseOrderLabel20 = (TextView) findViewById(R.id.exerciseTwentyOrderLabel);
        exerciseOrderLabel21 = (TextView) findViewById(R.id.exerciseTwentyOneOrderLabel);
        exerciseOrderLabel22 = (TextView) findViewById(R.id.exerciseTwentyTwoOrderLabel);
        exerciseOrderLabel23 = (TextView) findViewById(R.id.exerciseTwentyThreeOrderLabel);
        exerciseOrderLabel24 = (TextView) findViewById(R.id.exerciseTwentyFourOrderLabel);
        exerciseOrderLabel25 = (TextView) findViewById(R.id.exerciseTwentyFiveOrderLabel);
        exerciseOrderLabel26 = (TextView) findViewById(R.id.exerciseTwentySixOrderLabel);
        exerciseOrderLabel27 = (TextView) findViewById(R.id.exerciseTwentySevenOrderLabel);
        exerciseOrderLabel28 = (TextView) findViewById(R.id.exerciseTwentyEightOrderLabel);
        exerciseOrderLabel29 = (TextView) findViewById(R.id.exerciseTwentyNineOrderLabel);
        exerciseOrderLabel30 = (TextView) findViewById(R.id.exerciseThirtyOrderLabel);

		// These image views are looked up only to receive the thumbnails below.
		exerciseImage1 = (ImageView) findViewById(R.id.imageView1);
		exerciseImage2 = (ImageView) findViewById(R.id.imageView2);
		exerciseImage3 = (ImageView) findViewById(R.id.imageView3);
		exerciseImage4 = (ImageView) findViewById(R.id.imageView4);
		exerciseImage5 = (ImageView) findViewById(R.id.imageView5);
		exerciseImage6 = (ImageView) findViewById(R.id.imageView6);
		exerciseImage7 = (ImageView) findViewById(R.id.imageView7);
		exerciseImage8 = (ImageView) findViewById(R.id.imageView8);
		exerciseImage9 = (ImageView) findViewById(R.id.imageView9);
		exerciseImage10 = (ImageView) findViewById(R.id.imageView10);
		exerciseImage11 = (ImageView) findViewById(R.id.imageView11);
		exerciseImage12 = (ImageView) findViewById(R.id.imageView12);
		exerciseImage13 = (ImageView) findViewById(R.id.imageView13);
		exerciseImage14 = (ImageView) findViewById(R.id.imageView14);
        exerciseImage15 = (ImageView) findViewById(R.id.imageView15);
        exerciseImage16 = (ImageView) findViewById(R.id.imageView16);
        exerciseImage17 = (ImageView) findViewById(R.id.imageView17);
        exerciseImage18 = (ImageView) findViewById(R.id.imageView18);
        exerciseImage19 = (ImageView) findViewById(R.id.imageView19);
        exerciseImage20 = (ImageView) findViewById(R.id.imageView20);
        exerciseImage21 = (ImageView) findViewById(R.id.imageView21);
        exerciseImage22 = (ImageView) findViewById(R.id.imageView22);
        exerciseImage23 = (ImageView) findViewById(R.id.imageView23);
        exerciseImage24 = (ImageView) findViewById(R.id.imageView24);
        exerciseImage25 = (ImageView) findViewById(R.id.imageView25);
        exerciseImage26 = (ImageView) findViewById(R.id.imageView26);
        exerciseImage27 = (ImageView) findViewById(R.id.imageView27);
        exerciseImage28 = (ImageView) findViewById(R.id.imageView28);
        exerciseImage29 = (ImageView) findViewById(R.id.imageView29);
        exerciseImage30 = (ImageView) findViewById(R.id.imageView30);

		// Picasso decodes each drawable and sets it into its view. These resource IDs decide which
		// picture sits beside which exercise button.
		Picasso.with(getBaseContext()).load(R.drawable.smallsquat).into(exerciseImage1);
		Picasso.with(getBaseContext()).load(R.drawable.smallfrontlunges).into(exerciseImage2);
		Picasso.with(getBaseContext()).load(R.drawable.smallsidelunges).into(exerciseImage3);
		Picasso.with(getBaseContext()).load(R.drawable.smalldeadlift).into(exerciseImage4);
		Picasso.with(getBaseContext()).load(R.drawable.smalldonkeykickright).into(exerciseImage5);
		Picasso.with(getBaseContext()).load(R.drawable.smalldonkeykickleft).into(exerciseImage6);
		Picasso.with(getBaseContext()).load(R.drawable.smallhipbridge).into(exerciseImage7);
		Picasso.with(getBaseContext()).load(R.drawable.smalllegextensions).into(exerciseImage8);
		Picasso.with(getBaseContext()).load(R.drawable.smallflutterkicks).into(exerciseImage9);
		Picasso.with(getBaseContext()).load(R.drawable.smallfroggyglutelifts).into(exerciseImage10);
		Picasso.with(getBaseContext()).load(R.drawable.smallpliesquat).into(exerciseImage11);
		Picasso.with(getBaseContext()).load(R.drawable.smalljumpinglunges).into(exerciseImage12);
		Picasso.with(getBaseContext()).load(R.drawable.smallchair).into(exerciseImage13);
		Picasso.with(getBaseContext()).load(R.drawable.smallplankwithheellifts).into(exerciseImage14);
        Picasso.with(getBaseContext()).load(R.drawable.smallfirehydrantright).into(exerciseImage15);
        Picasso.with(getBaseContext()).load(R.drawable.smallfirehydrantleft).into(exerciseImage16);
        Picasso.with(getBaseContext()).load(R.drawable.smallmountainclimbers).into(exerciseImage17);
        Picasso.with(getBaseContext()).load(R.drawable.smallonelegbridgeright).into(exerciseImage18);
        Picasso.with(getBaseContext()).load(R.drawable.smallonelegbridgeleft).into(exerciseImage19);
        Picasso.with(getBaseContext()).load(R.drawable.smallglutedrop).into(exerciseImage20);
        Picasso.with(getBaseContext()).load(R.drawable.imagebuttdowndoglegcirclesright).into(exerciseImage21);
        Picasso.with(getBaseContext()).load(R.drawable.imagebuttdowndoglegcirclesleft).into(exerciseImage22);
        Picasso.with(getBaseContext()).load(R.drawable.imagebuttextendedlegbridgeright).into(exerciseImage23);
        Picasso.with(getBaseContext()).load(R.drawable.imagebuttextendedlegbridgeleft).into(exerciseImage24);
        Picasso.with(getBaseContext()).load(R.drawable.imagebuttstraightlegpulseright).into(exerciseImage25);
        Picasso.with(getBaseContext()).load(R.drawable.imagebuttstraightlegpulseleft).into(exerciseImage26);
        Picasso.with(getBaseContext()).load(R.drawable.imagebuttfirehydrantkickright).into(exerciseImage27);
        Picasso.with(getBaseContext()).load(R.drawable.imagebuttfirehydrantkickleft).into(exerciseImage28);
        Picasso.with(getBaseContext()).load(R.drawable.imagebuttkneepullinplankright).into(exerciseImage29);
        Picasso.with(getBaseContext()).load(R.drawable.imagebuttkneepullinplankleft).into(exerciseImage30);

		// All buttons start with black text, the unpicked look. onStart's showSelectedButtons then
		// whitens the picked ones, which works because onStart runs after onCreate.
		exerciseButton1.setTextColor(Color.BLACK);
		exerciseButton2.setTextColor(Color.BLACK);
		exerciseButton3.setTextColor(Color.BLACK);
		exerciseButton4.setTextColor(Color.BLACK);
		exerciseButton5.setTextColor(Color.BLACK);
		exerciseButton6.setTextColor(Color.BLACK);
		exerciseButton7.setTextColor(Color.BLACK);
		exerciseButton8.setTextColor(Color.BLACK);
		exerciseButton9.setTextColor(Color.BLACK);
		exerciseButton10.setTextColor(Color.BLACK);
		exerciseButton11.setTextColor(Color.BLACK);
		exerciseButton12.setTextColor(Color.BLACK);
		exerciseButton13.setTextColor(Color.BLACK);
		exerciseButton14.setTextColor(Color.BLACK);
		exerciseButton15.setTextColor(Color.BLACK);
		exerciseButton16.setTextColor(Color.BLACK);
		exerciseButton17.setTextColor(Color.BLACK);
		exerciseButton18.setTextColor(Color.BLACK);
		exerciseButton19.setTextColor(Color.BLACK);
		exerciseButton20.setTextColor(Color.BLACK);
        exerciseButton21.setTextColor(Color.BLACK);
        exerciseButton22.setTextColor(Color.BLACK);
        exerciseButton23.setTextColor(Color.BLACK);
        exerciseButton24.setTextColor(Color.BLACK);
        exerciseButton25.setTextColor(Color.BLACK);
        exerciseButton26.setTextColor(Color.BLACK);
        exerciseButton27.setTextColor(Color.BLACK);
        exerciseButton28.setTextColor(Color.BLACK);
        exerciseButton29.setTextColor(Color.BLACK);
        exerciseButton30.setTextColor(Color.BLACK);


		// Makes the hardware volume keys adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

	}

	/**
	 * Back is handled when the key is released: the picks are saved and the activity closes with
	 * the slide animation. Returning true keeps the superclass from also handling it; every other
	 * key gets the default handling.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			saveAndFinish();			
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Applies the fullscreen policy again each time the activity comes to the foreground, for
	 * example after the user returns from another app.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		applyImmersiveMode();
	}

	/**
	 * Loads and paints the picks for the routine given in the intent on every start, including a
	 * restart after onStop, which has just saved the same values.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		loadPreferences();
	}

	/**
	 * Saves on every stop, so the picks survive however the user leaves, such as pressing home or
	 * switching apps, not only through save or back. After saveAndFinish this writes the same
	 * values a second time.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		savePreferences();
	}

	/**
	 * Adjusts sizes once per instance, on the first focus change after creation, because the views
	 * have their laid-out widths by then. shrinkTextToFit and the width check both need those
	 * widths. The work runs on that first call whether focus was gained or lost; later calls only
	 * log.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Log.d("workouttonLayout", "workoutt onWindowFocusChanged called");
		if(!hasAdjustedLayout){
			//shrink text of buttons, if needed
			shrinkTextToFit(saveButton);
			shrinkTextToFit(clearButton);
			// The title, the instruction label and the two bottom buttons are shrunk in every
			// orientation and with either setting.
			shrinkTextToFit(titleLabel);
			shrinkTextToFit(chooseExercisesLabel);

			//adjust layout for landscape view with instructionsEnabled on
			//(text displayed is long and could push buttons off sides of screen)
			if(instructionsEnabled){
				// The width change applies only in landscape; portrait keeps the layout's own
				// widths.
				int currentOrientation = getResources().getConfiguration().orientation;
				if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE){
					// Dividing pixel sizes by density converts them to dp, and the result is
					// scaled back to pixels for the layout params. Example: at density 2, a 1280
					// px layout becomes 640, a 680 px button becomes 340 and a 20 px margin
					// becomes 10.
					float scale  = this.getResources().getDisplayMetrics().density;
					float screenWidth = mainLayout.getWidth()/scale;
					float button1Width = exerciseButton1.getWidth()/scale;
					// Only button1's width and left margin are measured; the code treats all
					// thirty buttons as sharing them.
					float space = ((RelativeLayout.LayoutParams) exerciseButton1.getLayoutParams()).leftMargin/scale;

					// A row is modelled as two buttons and three margins. Example: 340 + 340 + 3 ×
					// 10 = 710, which is more than 640, so the buttons are narrowed.
					if((button1Width + button1Width + space + space + space) > screenWidth){
						// Splits what remains after three margins between two buttons, converts
						// the result to pixels and truncates it. Example: (640 − 30) / 2 = 305 dp,
						// × 2 = 610 px, so two 610 px buttons plus three 20 px margins fill 1280
						// px exactly.
						int newButtonWidth = (int) ( ((screenWidth - space - space - space) / 2) * scale);
						//decrease width of buttons
						RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) exerciseButton1.getLayoutParams();
						// These casts require every exercise button's parent to be a
						// RelativeLayout.
						RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) exerciseButton2.getLayoutParams();
						RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) exerciseButton3.getLayoutParams();
						RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) exerciseButton4.getLayoutParams();
						RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) exerciseButton5.getLayoutParams();
						RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) exerciseButton6.getLayoutParams();
						RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) exerciseButton7.getLayoutParams();
						RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) exerciseButton8.getLayoutParams();
						RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) exerciseButton9.getLayoutParams();
						RelativeLayout.LayoutParams params10 = (RelativeLayout.LayoutParams) exerciseButton10.getLayoutParams();
						RelativeLayout.LayoutParams params11 = (RelativeLayout.LayoutParams) exerciseButton11.getLayoutParams();
						RelativeLayout.LayoutParams params12 = (RelativeLayout.LayoutParams) exerciseButton12.getLayoutParams();
						RelativeLayout.LayoutParams params13 = (RelativeLayout.LayoutParams) exerciseButton13.getLayoutParams();
						RelativeLayout.LayoutParams params14 = (RelativeLayout.LayoutParams) exerciseButton14.getLayoutParams();
						RelativeLayout.LayoutParams params15 = (RelativeLayout.LayoutParams) exerciseButton15.getLayoutParams();
						RelativeLayout.LayoutParams params16 = (RelativeLayout.LayoutParams) exerciseButton16.getLayoutParams();
						RelativeLayout.LayoutParams params17 = (RelativeLayout.LayoutParams) exerciseButton17.getLayoutParams();
						RelativeLayout.LayoutParams params18 = (RelativeLayout.LayoutParams) exerciseButton18.getLayoutParams();
						RelativeLayout.LayoutParams params19 = (RelativeLayout.LayoutParams) exerciseButton19.getLayoutParams();
						RelativeLayout.LayoutParams params20 = (RelativeLayout.LayoutParams) exerciseButton20.getLayoutParams();
                        RelativeLayout.LayoutParams params21 = (RelativeLayout.LayoutParams) exerciseButton21.getLayoutParams();
                        RelativeLayout.LayoutParams params22 = (RelativeLayout.LayoutParams) exerciseButton22.getLayoutParams();
                        RelativeLayout.LayoutParams params23 = (RelativeLayout.LayoutParams) exerciseButton23.getLayoutParams();
                        RelativeLayout.LayoutParams params24 = (RelativeLayout.LayoutParams) exerciseButton24.getLayoutParams();
                        RelativeLayout.LayoutParams params25 = (RelativeLayout.LayoutParams) exerciseButton25.getLayoutParams();
                        RelativeLayout.LayoutParams params26 = (RelativeLayout.LayoutParams) exerciseButton26.getLayoutParams();
                        RelativeLayout.LayoutParams params27 = (RelativeLayout.LayoutParams) exerciseButton27.getLayoutParams();
                        RelativeLayout.LayoutParams params28 = (RelativeLayout.LayoutParams) exerciseButton28.getLayoutParams();
                        RelativeLayout.LayoutParams params29 = (RelativeLayout.LayoutParams) exerciseButton29.getLayoutParams();
                        RelativeLayout.LayoutParams params30 = (RelativeLayout.LayoutParams) exerciseButton30.getLayoutParams();

						// Every exercise button gets the one computed width, in pixels.
						params1.width = newButtonWidth;
						params2.width = newButtonWidth;
						params3.width = newButtonWidth;
						params4.width = newButtonWidth;
						params5.width = newButtonWidth;
						params6.width = newButtonWidth;
						params7.width = newButtonWidth;
						params8.width = newButtonWidth;
						params9.width = newButtonWidth;
						params10.width = newButtonWidth;
						params11.width = newButtonWidth;
						params12.width = newButtonWidth;
						params13.width = newButtonWidth;
						params14.width = newButtonWidth;
						params15.width = newButtonWidth;
						params16.width = newButtonWidth;
						params17.width = newButtonWidth;
						params18.width = newButtonWidth;
						params19.width = newButtonWidth;
						params20.width = newButtonWidth;
                        params21.width = newButtonWidth;
                        params22.width = newButtonWidth;
                        params23.width = newButtonWidth;
                        params24.width = newButtonWidth;
                        params25.width = newButtonWidth;
                        params26.width = newButtonWidth;
                        params27.width = newButtonWidth;
                        params28.width = newButtonWidth;
                        params29.width = newButtonWidth;
                        params30.width = newButtonWidth;

						// setLayoutParams hands each changed params object back to its view, which
						// requests a new layout pass with the new width.
						exerciseButton1.setLayoutParams(params1);
						exerciseButton2.setLayoutParams(params2);
						exerciseButton3.setLayoutParams(params3);
						exerciseButton4.setLayoutParams(params4);
						exerciseButton5.setLayoutParams(params5);
						exerciseButton6.setLayoutParams(params6);
						exerciseButton7.setLayoutParams(params7);
						exerciseButton8.setLayoutParams(params8);
						exerciseButton9.setLayoutParams(params9);
						exerciseButton10.setLayoutParams(params10);
						exerciseButton11.setLayoutParams(params11);
						exerciseButton12.setLayoutParams(params12);
						exerciseButton13.setLayoutParams(params13);
						exerciseButton14.setLayoutParams(params14);
						exerciseButton15.setLayoutParams(params15);
						exerciseButton16.setLayoutParams(params16);
						exerciseButton17.setLayoutParams(params17);
						exerciseButton18.setLayoutParams(params18);
						exerciseButton19.setLayoutParams(params19);
						exerciseButton20.setLayoutParams(params20);
                        exerciseButton21.setLayoutParams(params21);
                        exerciseButton22.setLayoutParams(params22);
                        exerciseButton23.setLayoutParams(params23);
                        exerciseButton24.setLayoutParams(params24);
                        exerciseButton25.setLayoutParams(params25);
                        exerciseButton26.setLayoutParams(params26);
                        exerciseButton27.setLayoutParams(params27);
                        exerciseButton28.setLayoutParams(params28);
                        exerciseButton29.setLayoutParams(params29);
                        exerciseButton30.setLayoutParams(params30);
					}
				}
			}

			// Button text is shrunk only when instructions are on, the case with long text; the
			// short-text layout keeps its own sizes.
			if(instructionsEnabled){
				shrinkTextToFit(exerciseButton1);
				shrinkTextToFit(exerciseButton2);
				shrinkTextToFit(exerciseButton3);
				shrinkTextToFit(exerciseButton4);
				shrinkTextToFit(exerciseButton5);
				shrinkTextToFit(exerciseButton6);
				shrinkTextToFit(exerciseButton7);
				shrinkTextToFit(exerciseButton8);
				shrinkTextToFit(exerciseButton9);
				shrinkTextToFit(exerciseButton10);
				shrinkTextToFit(exerciseButton11);
				shrinkTextToFit(exerciseButton12);
				shrinkTextToFit(exerciseButton13);
				shrinkTextToFit(exerciseButton14);
				shrinkTextToFit(exerciseButton15);
				shrinkTextToFit(exerciseButton16);
				shrinkTextToFit(exerciseButton17);
				shrinkTextToFit(exerciseButton18);
				shrinkTextToFit(exerciseButton19);
				shrinkTextToFit(exerciseButton20);
                shrinkTextToFit(exerciseButton21);
                shrinkTextToFit(exerciseButton22);
                shrinkTextToFit(exerciseButton23);
                shrinkTextToFit(exerciseButton24);
                shrinkTextToFit(exerciseButton25);
                shrinkTextToFit(exerciseButton26);
                shrinkTextToFit(exerciseButton27);
                shrinkTextToFit(exerciseButton28);
                shrinkTextToFit(exerciseButton29);
                shrinkTextToFit(exerciseButton30);
			}
			
			// Set last so the adjustments above run once per instance; later focus changes, such
			// as after a dialog closes, do not redo them.
			hasAdjustedLayout = true;
		}
	}
}
