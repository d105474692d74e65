/*
 * Re-blurs the background of the given window while the user drags a SeekBar, using the bar's
 * progress as the blur radius.
 */
package unnamed;

import android.widget.SeekBar;

import com.lorsaza.gphone.NetBlocker.wnd.SetWndBgWnd;

public final class BgSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final SetWndBgWnd wnd;

	public BgSeekBarListener(final SetWndBgWnd wnd) {
		this.wnd = wnd;
	}

	@Override
	public final void onStopTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public final void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
		// Progress set from code with setProgress arrives with fromUser false and is ignored. Only
		// drags by the user trigger a new blur.
		if (fromUser) {
			// Passing null makes applyBlur fall back to the launcher icon bitmap.
			BlurBgHelper.applyBlur(wnd, null, progress);
		}
	}
}
