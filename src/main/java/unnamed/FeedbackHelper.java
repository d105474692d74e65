package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.lorsaza.gphone.NetBlocker.wnd.AppLogWnd;

import java.io.File;

/**
 * Builds the support report off the UI thread in a retained task fragment, then sends it by email
 * and removes itself.
 */
public class FeedbackHelper extends TaskFragment<Void, Void, File> {
	private final static String TAG = FeedbackHelper.class.getName();
	private Context appContext;
	private final StringBuilder infoBuf = new StringBuilder(4096);

	/**
	 * Does nothing while a report is still being built.
	 */
	public static void show(AppLogWnd context) {
		FragmentManager fm = context.getSupportFragmentManager();
		if (fm.findFragmentByTag(TAG) == null) {
			fm.beginTransaction().add(new FeedbackHelper(), TAG).commit();
		}
	}

	@Override
	public final void startTask() {
		// The application context outlives a rotation of the window while the report is built.
		appContext = getActivity().getApplicationContext();
		execute();
	}

	// No UI operations!
	@Override
	public final File doInBackground() {
		return AppLogWnd.buildLogFile(appContext, infoBuf);
	}

	@Override
	public final void onPostExecute(File logFile) {
		AppLogWnd.sendLogEmail(this, infoBuf.toString(), logFile);
		// State may already be saved when the report is done, and losing this removal is harmless.
		getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
	}
}
