/*
 * Seeds a 0-255 seek bar from PrefWnd's stored level and hands its drags to BgSeekBarListener,
 * while the OK and Cancel clicks both end in finish(), which adds the closing fade.
 */
package com.lorsaza.gphone.NetBlocker.wnd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.lorsaza.gphone.NetBlocker.R;

import unnamed.BaseWndActivity;
import unnamed.BgSeekBarListener;

/**
 * Sets the shade level (0-255) of the blurred window background: dragging the bar re-shades the
 * background live, OK saves the level and Cancel leaves the saved one.
 */
public class SetWndBgWnd extends BaseWndActivity implements View.OnClickListener {
	private SeekBar levelBar;

	public static void launch(final Context ctx) {
		ctx.startActivity(new Intent(ctx, SetWndBgWnd.class));
		// onWndStarted sets the starting activity's pending transition, so it has to follow
		// startActivity; any other context gets no fade.
		onWndStarted(ctx);
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish() so the closing transition override applies to this finish.
		onWndFinished(this);
	}

	@Override
	public final String getScreenPath() {
		return "/SetWndBg";
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.set_wnd_bg_wnd);

		levelBar = (SeekBar) findViewById(R.id.bg_level);
		// The max is set before the progress because SeekBar clamps to its default max of 100, so
		// a stored 128 would show as 100.
		levelBar.setMax(255);
		levelBar.setProgress(PrefWnd.getBgBlurLevel(this));
		levelBar.setOnSeekBarChangeListener(new BgSeekBarListener(this));
		findViewById(R.id.ok_button).setOnClickListener(this);
		findViewById(R.id.cancel_button).setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		if (v.getId() == R.id.ok_button) {
			PrefWnd.setBgBlurLevel(this, levelBar.getProgress());
		}
		finish();
	}
}
