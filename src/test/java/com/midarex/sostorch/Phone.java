package com.midarex.sostorch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

// The emulated phone that the tests and the start run the app on.
class Phone {

	/**
	 * Sensor timestamps are in nanoseconds. This one is static so it keeps rising across turn
	 * calls within a run.
	 */
	static long time;

	// Starts the manifest's launcher activity on a phone with an orientation
	// sensor, sounds that play, and a camera flash if asked.
	@SuppressWarnings("unchecked")
	static ActivityController<MainActivity> launch(boolean flash) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
		// The orientation sensor must exist before launch so that the activity finds one to listen
		// to.
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		// Every sound reports a 100 ms length and no preparation delay, so MediaPlayer can prepare
		// and start at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> main = Class.forName(intent.getComponent().getClassName());
		// setup() takes the activity through create, start, resume and visible.
		return Robolectric.buildActivity((Class<MainActivity>) main, intent).setup();
	}

	static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	static void battery(int level) {
		Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level);
		RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
		// Run the queued receivers so the label is updated before the caller checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Points the phone at a heading; the framework smooths the readings.
	static void turn(int heading) {
		Sensor sensor = sensors().getDefaultSensor(Sensor.TYPE_ORIENTATION);
		for (int i = 0; i < 15; i++) {
			// There are 15 readings 20 ms apart, 300 ms in all. The tests expect the compass to
			// land exactly on the heading after them.
			time += 20_000_000L;
			shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder
					.newBuilder(sensor, new float[] { heading, 0, 0 }).setTimestamp(time).build());
		}
	}
}
