/*
 * Shows a full-screen white view and raises this window's brightness to maximum, so the display
 * itself serves as the light.
 */
package com.midarex.sostorch;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

// The screen light: the whole screen white at full brightness.
public class FlashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View light = new View(this);
		light.setBackgroundColor(Color.WHITE);
		setContentView(light);
		WindowManager.LayoutParams layout = getWindow().getAttributes();
		// The override sets only this window's attributes, not the system brightness setting.
		layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		getWindow().setAttributes(layout);
	}
}
