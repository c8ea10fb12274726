/*
 * Runs MainActivity through Robolectric on the phone that Phone sets up, launched with or without
 * a camera flash and fed battery broadcasts and orientation readings. Each test then reads the
 * activity's package-visible fields, its private camera by reflection, and the intents and dialogs
 * it produces.
 */
package com.midarex.sostorch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import com.google.android.gms.ads.AdView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsWithItsViews() throws Exception {
		MainActivity activity = Phone.launch(true).get();
		// The compass view is expected to be the first child of compassbg.
		assertSame(activity.imageCompass, activity.compassbg.getChildAt(0));
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		assertEquals("More", activity.btnMore.getText().toString());
	}

	@Test
	public void showsTheBatteryLevel() throws Exception {
		MainActivity activity = Phone.launch(true).get();
		// Phone.battery sends a sticky battery broadcast carrying only the level and idles the
		// looper, so the label must show the raw level plus a percent sign: 42 gives 42%.
		Phone.battery(42);
		assertEquals("42%", activity.batteryInfo.getText().toString());
		Phone.battery(7);
		assertEquals("7%", activity.batteryInfo.getText().toString());
	}

	@Test
	public void moreOpensThePolicy() throws Exception {
		MainActivity activity = Phone.launch(true).get();
		activity.btnMore.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://policy.example/"), intent.getData());
	}

	@Test
	public void noFlashShowsAnErrorThatCloses() throws Exception {
		MainActivity activity = Phone.launch(false).get();
		AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Error", shadowOf(alert).getTitle().toString());
		assertEquals("Sorry, your device doesn't support flash light!", shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button click is delivered through a handler, so the looper is idled before the test
		// checks that the activity is finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void compassFollowsTheHeading() throws Exception {
		MainActivity activity = Phone.launch(true).get();
		// Phone.turn sends 15 readings 20 ms apart, and after them the stored direction must equal
		// the heading exactly.
		Phone.turn(90);
		assertEquals(90, activity.imageCompass.direction);
		Phone.turn(180);
		assertEquals(180, activity.imageCompass.direction);
	}

	@Test
	public void switchOpensTheFlashScreenAfterTheAd() throws Exception {
		MainActivity activity = Phone.launch(true).get();
		// The interstitial must already be loaded at launch, and a switch click is expected to end
		// in a FlashActivity start.
		assertTrue(activity.interstitialAds.isLoaded());
		activity.btnSwitch.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(FlashActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void torchIsOnWhileTheScreenIsShown() throws Exception {
		ActivityController<MainActivity> controller = Phone.launch(true);
		MainActivity activity = controller.get();
		// A launch with flash is expected to leave the torch on, the on drawable shown, the seek
		// bar enabled and the switch-on sound started.
		Camera camera = ReflectionHelpers.getField(activity, "camera");
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		assertEquals(R.drawable.on, shadowOf(activity.btnSwitch.getDrawable()).getCreatedFromResId());
		assertTrue(activity.seek1.isEnabled());
		assertEquals(R.raw.light_switch_on, shadowOf(activity.mp).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mp).getState());
		// Pausing must turn the same camera's flash off, show the off drawable and disable the
		// seek bar.
		controller.pause();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		assertEquals(R.drawable.off, shadowOf(activity.btnSwitch.getDrawable()).getCreatedFromResId());
		assertFalse(activity.seek1.isEnabled());
	}

	@Test
	public void seekBarBlinksSos() throws Exception {
		MainActivity activity = Phone.launch(true).get();
		Camera camera = ReflectionHelpers.getField(activity, "camera");
		activity.onStartTrackingTouch(activity.seek1);
		// At progress 0, starting a touch must not create a countdown timer.
		assertNull(activity.cdt);
		activity.seek1.setProgress(7);
		activity.onStartTrackingTouch(activity.seek1);
		// At progress 7 the flash goes off first, then alternates every 300 ms.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		// the position at release sets the rate
		activity.seek1.setProgress(2);
		activity.onStopTrackingTouch(activity.seek1);
		// After release at 2 the torch is still off 300 ms later and back on by 800 ms, a slower
		// rhythm than at 7.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		// back at zero the torch stays on
		activity.seek1.setProgress(0);
		activity.onStopTrackingTouch(activity.seek1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		// Even after 2000 ms of idling, release at 0 must leave no timer running.
		assertNull(activity.cdt);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
	}

	@Test
	public void compassTurnsAgainAfterTheFlashScreen() throws Exception {
		ActivityController<MainActivity> controller = Phone.launch(true);
		// This lifecycle round trip mimics leaving for the flash screen and coming back, and
		// readings sent after the return must still reach the compass.
		controller.pause().stop().restart().start().resume();
		Phone.turn(90);
		assertEquals(90, controller.get().imageCompass.direction);
	}
}
