/*
 * Runs a TaskFragment's work as an AsyncTaskCompat while holding the fragment only through a weak
 * reference. Each callback looks the fragment up again and forwards only while it still exists.
 * onPreExecute, onProgressUpdate and onPostExecute also require its activity to pass
 * isInvalidContext.
 */
package unnamed;

import java.lang.ref.WeakReference;

final class WeakTask<Params, Progress, Result> extends AsyncTaskCompat<Params, Progress, Result> {
  private WeakReference<TaskFragment<Params, Progress, Result>> fragmentRef;
  private final long taskId;

  public WeakTask(TaskFragment<Params, Progress, Result> frag) {
    fragmentRef = new WeakReference<TaskFragment<Params, Progress, Result>>(frag);
    synchronized (TaskFragment.class) {
      // The shared counter is read and bumped under the TaskFragment class lock, so two tasks
      // created at once get distinct ids.
      taskId = TaskFragment.nextTaskId++;
    }
  }

  private TaskFragment<Params, Progress, Result> getFragment() {
    return fragmentRef == null ? null : fragmentRef.get();
  }

  @Override
  protected final void onPreExecute() {
    TaskFragment<Params, Progress, Result> fragment = getFragment();
    if (fragment != null && !BaseSherlockActivity.isInvalidContext(fragment.getActivity())) {
      fragment.onPreExecute();
    }
  }

  @Override
  protected final void onProgressUpdate(Progress... values) {
    TaskFragment<Params, Progress, Result> fragment = getFragment();
    if (fragment != null && !BaseSherlockActivity.isInvalidContext(fragment.getActivity())) {
      TaskFragment.onProgressUpdate();
    }
  }

  @Override
  protected final Result doInBackground(Params... params) {
    TaskFragment<Params, Progress, Result> fragment = getFragment();
    // If the fragment was collected, the result is null. The params passed to execute are not
    // handed to the fragment.
    if (fragment != null) {
      return fragment.doInBackground();
    } else {
      return null;
    }
  }

  @Override
  protected final void onPostExecute(Result result) {
    TaskFragment<Params, Progress, Result> fragment = getFragment();
    if (fragment != null && !BaseSherlockActivity.isInvalidContext(fragment.getActivity())) {
      fragment.onPostExecute(result);
    }
  }

  @Override
  protected final void onCancelled() {
    TaskFragment<Params, Progress, Result> fragment = getFragment();
    // Unlike the other callbacks, this one checks only that the fragment is still reachable, not
    // its activity.
    if (fragment != null) {
      TaskFragment.onCancelled();
    }
  }
}
