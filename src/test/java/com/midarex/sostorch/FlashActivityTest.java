/*
 * Builds FlashActivity under Robolectric and checks that its content view is white and that its
 * window brightness is overridden to full.
 */
package com.midarex.sostorch;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {

	@Test
	public void opensWhiteAtFullBrightness() {
		FlashActivity activity = Robolectric.buildActivity(FlashActivity.class).setup().get();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// setContentView puts the view as the first child of the content frame, and its white
		// background reads back as a ColorDrawable.
		assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL,
				activity.getWindow().getAttributes().screenBrightness, 0f);
	}
}
