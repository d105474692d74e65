package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.lorsaza.gphone.NetBlocker.wnd.MainWnd;

import java.lang.ref.WeakReference;

/**
 * MainWnd's messages: 100 ends the startup steps by opening the app list (auto-selecting when the
 * window was opened from the running notification, source 2) and closing MainWnd; 101, sent when
 * the signature check fails, ends the app's process.
 */
public final class MainHandler extends Handler {
	private final WeakReference<MainWnd> wnd;

	public MainHandler(final MainWnd w) {
		super(Looper.getMainLooper());

		// Weak, since message 101 is handled after the window is destroyed.
		wnd = new WeakReference<MainWnd>(w);
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 100: {
				final MainWnd w = wnd.get();
				if (w != null) {
					MainWnd.startAppList(w, 0, MainWnd.getSource(w), null);
					w.finish();
				}
			}
			break;

		case 101:
			Process.killProcess(Process.myPid());
			break;
		}
	}
}
