/*
 * Checks the settings screen, the instructions screen and the reminder notification. pressBack is
 * shared with the other test classes to check that a screen handles Back itself. The reminder is
 * started by sending the receiver a broadcast directly and running the main looper.
 */
package com.pelbetor.dailybuttworkoutpaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Settings, instructions and the reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private final Application application = RuntimeEnvironment.getApplication();
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);

	/**
	 * onKeyUp must return true, showing Back was handled, and must finish the screen with the
	 * slide-down animations.
	 */
	static void pressBack(Activity activity) {
		assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
		assertEquals(R.anim.slide_in_down, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.slide_out_down, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void settingsShowsTheSoundSettingAndStoresTheToggle() {
		// The toggle starts checked. The preference is only checked after pause and stop, so the
		// test does not rely on the click saving it at once.
		ActivityController<Settings_Activity> controller = Robolectric.buildActivity(Settings_Activity.class).setup();
		ToggleButton sound = controller.get().findViewById(R.id.soundToggleButton);
		assertTrue(sound.isChecked());
		sound.performClick();
		controller.pause().stop();
		assertFalse(preferences.getBoolean("soundsettingkey", true));

		Settings_Activity reopened = Robolectric.buildActivity(Settings_Activity.class).setup().get();
		assertFalse(((ToggleButton) reopened.findViewById(R.id.soundToggleButton)).isChecked());
		pressBack(reopened);
	}

	@Test
	public void instructionsShowTheHelpText() {
		Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
		home.findViewById(R.id.infoButton).performClick();
		Intent opened = shadowOf(home).getNextStartedActivity();
		// Opening the instructions slides them up, the reverse of the slide-down on Back.
		assertEquals(R.anim.slide_in_up, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
		Instructions_Activity instructions = Robolectric.buildActivity(Instructions_Activity.class, opened).setup().get();
		assertEquals(application.getString(R.string.instructions_text),
				((TextView) instructions.findViewById(R.id.textView1)).getText().toString());
		pressBack(instructions);
	}

	private void remind() {
		// The broadcast names the receiver class directly. Idling the main looper makes the
		// receiver run before the checks.
		application.sendBroadcast(new Intent(application, AlarmReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void reminderPostsOneNotificationThatOpensHome() {
		remind();
		ShadowNotificationManager notifications =
				shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE));
		// The notification is looked up by the id the receiver posts it under.
		Notification first = notifications.getNotification(2014111);
		assertEquals(application.getString(R.string.butt_app_name), first.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(application.getString(R.string.Buttreminderalertbody), first.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.icon, first.getSmallIcon().getResId());
		assertTrue((first.flags & Notification.FLAG_AUTO_CANCEL) != 0);

		// A second reminder posts under the same id and replaces the first, so there is still one
		// notification and the first's content intent is cancelled.
		remind();
		assertEquals(1, notifications.size());
		Notification second = notifications.getNotification(2014111);
		assertTrue(shadowOf(first.contentIntent).isCanceled());
		Intent[] opens = shadowOf(second.contentIntent).getSavedIntents();
		// The last of the content intent's saved intents opens the home screen.
		assertEquals(Home_Activity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
	}
}
