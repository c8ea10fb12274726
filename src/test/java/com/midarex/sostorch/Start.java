package com.midarex.sostorch;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The start: runs the app on the emulated phone and prints what the main screen shows.
// Not part of the test run: mvn -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Launched with a flash, the torch is on at startup.
		MainActivity activity = Phone.launch(true).get();
		Phone.battery(80);
		// Turning twice shows that the compass follows the latest heading, so it prints 90.
		Phone.turn(45);
		Phone.turn(90);
		// The switch state can only be read back from the drawable resource it was created from.
		boolean on = shadowOf(activity.btnSwitch.getDrawable()).getCreatedFromResId() == R.drawable.on;
		System.out.println("battery: " + activity.batteryInfo.getText());
		System.out.println("compass heading: " + activity.imageCompass.direction);
		System.out.println("switch: " + (on ? "on" : "off"));
		System.out.println("seek bar enabled: " + activity.seek1.isEnabled());
	}
}
