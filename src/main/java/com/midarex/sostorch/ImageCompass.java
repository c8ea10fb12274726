/*
 * Draws a needle from the view's centre, with the red half up and the grey half down, rotated
 * against the heading that setDirection stores before it asks for a redraw.
 */
package com.midarex.sostorch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

// A compass needle that keeps pointing north as the phone turns.
public class ImageCompass extends View {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	int direction;

	public ImageCompass(Context context) {
		super(context);
	}

	// heading in degrees: 0 north, 90 east
	public void setDirection(int direction) {
		this.direction = direction;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int cx = getWidth() / 2;
		int cy = getHeight() / 2;
		int r = Math.min(cx, cy);
		// The canvas is rotated by minus the heading: at 90 (facing east) the red half points to
		// the screen's left, where north lies.
		canvas.rotate(-direction, cx, cy);
		paint.setStrokeWidth(r / 8f);
		paint.setColor(Color.RED);
		canvas.drawLine(cx, cy, cx, cy - r, paint);
		paint.setColor(Color.GRAY);
		canvas.drawLine(cx, cy, cx, cy + r, paint);
	}
}
