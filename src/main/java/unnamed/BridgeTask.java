/*
 * Adapts the platform AsyncTask to a TaskHost. Every callback, from onPreExecute through
 * doInBackground to onPostExecute or onCancelled, is passed unchanged to the host, so host logic
 * runs on the platform's threads and executors.
 */
package unnamed;

import android.os.AsyncTask;

final class BridgeTask extends AsyncTask<Object, Object, Object> {
    final TaskHost host;

    BridgeTask(TaskHost taskHost) {
        this.host = taskHost;
    }

    @Override
    protected final void onPreExecute() {
        this.host.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        this.host.onProgressUpdate(values);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return this.host.doInBackground(params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        this.host.onPostExecute(result);
    }

    @Override
    protected final void onCancelled() {
        this.host.onCancelled();
    }
}
