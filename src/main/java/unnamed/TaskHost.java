package unnamed;

/**
 * The callbacks BridgeTask forwards from the platform AsyncTask, each on the thread AsyncTask
 * calls it on.
 */
interface TaskHost {
    void onPreExecute();

    void onProgressUpdate(Object... values);

    Object doInBackground(Object... params);

    void onPostExecute(Object result);

    void onCancelled();
}
