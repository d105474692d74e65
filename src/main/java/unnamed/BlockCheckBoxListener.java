package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lorsaza.gphone.NetBlocker.R;
import com.lorsaza.gphone.NetBlocker.wnd.AppPrefWnd;

/**
 * Binds AppPrefWnd's two check boxes (block mobile data, block Wi-Fi) to the window's entry; each
 * change is saved to the block list at once.
 */
public final class BlockCheckBoxListener implements CompoundButton.OnCheckedChangeListener {
	private final AppPrefWnd wnd;

	private BlockCheckBoxListener(final AppPrefWnd w) {
		this.wnd = w;
	}

	public static void attach(final AppPrefWnd w) {
		final AppInfo entry = AppPrefWnd.getAppEntry(w);
		final CheckBox blockData = (CheckBox) w.findViewById(R.id.block_data);
		final CheckBox blockWifi = (CheckBox) w.findViewById(R.id.block_wifi);
		// The boxes show the entry before the listener is set, so showing it saves nothing.
		blockData.setChecked(entry.blockData);
		blockWifi.setChecked(entry.blockWifi);
		final BlockCheckBoxListener listener = new BlockCheckBoxListener(w);
		blockData.setOnCheckedChangeListener(listener);
		blockWifi.setOnCheckedChangeListener(listener);
	}

	@Override
	public final void onCheckedChanged(final CompoundButton button, final boolean checked) {
		final AppInfo entry = AppPrefWnd.getAppEntry(wnd);
		if (button.getId() == R.id.block_data) {
			entry.blockData = checked;
		} else {
			entry.blockWifi = checked;
		}
		BlockerManager.getInstance(wnd).save(entry);
	}
}
