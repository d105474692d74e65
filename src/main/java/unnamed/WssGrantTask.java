/*
 * Root command task that, when finished, logs the output if the exit code is nonzero or the output
 * contains "not allowed" in any case. It then logs whether the WSS permission is now held, as Y or
 * N.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

public final class WssGrantTask extends RootCommandTask {
    private Context appContext;

    @Override
	protected final void onPostExecute(Object result) {
    	if (this.exitCode != 0 || this.output.toString().toLowerCase(Locale.US)
    			.contains("not allowed")) {
        	AppLogger.logMessage(appContext, "failed to grant WSS");
        	AppLogger.logMessage(appContext, this.output.toString());
    	}
    	
    	// The check runs whatever the exit code, so the log records the permission state actually
    	// in effect.
    	boolean has = PermissionChecks.hasWssPermission(appContext);
    	AppLogger.logMessage(appContext, "grant WSS: " + (has ? "Y" : "N"));
	}

	public WssGrantTask(Context ctx) {
    	appContext = ctx.getApplicationContext();
    }
}
