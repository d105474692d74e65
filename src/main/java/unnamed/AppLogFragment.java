/*
 * Loads the app's main and background logs off the UI thread and shows them in the log window's
 * text view. onPreExecute clears the cached text so the view shows a waiting message,
 * doInBackground joins both logs into one report, and onPostExecute stores and displays it. show
 * reuses a fragment already registered under TAG, so a recreated window redisplays the cached text
 * instead of adding a second fragment.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.ScrollView;

import com.lorsaza.gphone.NetBlocker.R;
import com.lorsaza.gphone.NetBlocker.wnd.AppLogWnd;

public class AppLogFragment extends TaskFragment {
	private final static String TAG = AppLogFragment.class.getName();
	/**
	 * Cached result in one of three states: null while loading, "" when the task returned null,
	 * otherwise the report. setLogText maps these to the waiting text, the no-log text or the
	 * report itself.
	 */
	private String logText;

	@Override
	public final void onPostExecute(Object result) {
		String s = (String)result;
		logText = s == null ? "" : s;
        setLogText((AppLogWnd)getActivity(), logText);
	}
	
	/*
	 * Runs on the GUI thread
	 */
	@Override
	public final void onPreExecute() {
		logText = null;
        setLogText((AppLogWnd)getActivity(), logText);
	}
	
	// No UI operations!
	@Override
	public final Object doInBackground() {
		// With no activity attached the task returns null, and onPostExecute then shows the "no log"
		// text.
		AppLogWnd context = (AppLogWnd) getActivity();
		if (context == null) {
			return null;
		}

		// Each log gets a name line and an underline, and a null or empty log is replaced by the
		// no-log string, so neither section is ever blank.
		StringBuilder sb = new StringBuilder(1024);
        String s = AppLogger.readMainLog(context);
        sb.append("main").append("\n===========\n");
        sb.append(TextUtils.isEmpty(s) ? getString(R.string.bl_pref_no_app_log) : s);

        s = AppLogger.readBgLog(context);
        sb.append("\nbg").append("\n===========\n");
        sb.append(TextUtils.isEmpty(s) ? getString(R.string.bl_pref_no_app_log) : s);
        
		return sb.toString();
	}

	public static void show(AppLogWnd context) {
        FragmentManager fm = context.getSupportFragmentManager();
        AppLogFragment f = (AppLogFragment)fm.findFragmentByTag(TAG);
        if (f == null) {
        	f = new AppLogFragment();
        	// A fresh fragment is registered under TAG so later calls to show find it instead of
        	// adding another.
        	fm.beginTransaction().add(f, TAG).commit();
        } else {
            // With an existing fragment only its cached text is shown again; while its task still
            // runs this is null and the waiting text appears.
            setLogText(context, f.logText);
        }
	}

	@Override
	public final void startTask() {
		execute();
	}
	
    private static void setLogText(AppLogWnd context, String s) {
        // Returns silently when no window or log view is attached; the cached logText still holds
        // the result for a later show.
        if (context == null || AppLogWnd.getLogView(context) == null) {
            return;
        }

        if (s == null) {
            AppLogWnd.getLogView(context).setText(R.string.bl_waiting);
        }
        else if (s.length() == 0) {
            AppLogWnd.getLogView(context).setText(R.string.bl_pref_no_app_log);
        }
        else {
            AppLogWnd.getLogView(context).setText(s);
            final ScrollView sv = AppLogWnd.getScrollView(context);
            // The scroll is posted to the view's queue with a 300 ms delay instead of running now,
            // so it happens after this call has returned.
            sv.postDelayed(new ScrollToBottom(sv), 300);
        }
    }
}
