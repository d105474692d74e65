package unnamed;

import android.os.Bundle;
import android.os.Handler;

/**
 * Runs one background task tied to a retained fragment so the task survives configuration changes.
 */
public abstract class TaskFragment<Params, Progress, Result> extends BaseFragment {
  private WeakTask<Params, Progress, Result> task;
  private Handler handler;
  /**
   * Shared counter for task ids; WeakTask increments it under a lock on this class.
   */
  static long nextTaskId = 1;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps onCreate from running again on rotation, so the task is created
    // and started once.
    setRetainInstance(true);
    handler = new Handler();
    // The task holds this fragment only weakly, so a running task does not keep it alive.
    task = new WeakTask<Params, Progress, Result>(this);
    startTask();
  }

  /**
   * Called from {@link #onCreate(Bundle)}
   */
  public abstract void startTask();

  /**
   * Called when the task reports progress
   */
  protected static void onProgressUpdate() {
  }

  /**
   * Called when the task is cancelled
   */
  protected static void onCancelled() {
  }

  /**
   * Start the task
   *
   * @param params The params passed to the background task
   */
  public final void execute(Params... params) {
    task.execute(params);
  }

  /**
   * Can be used for startup actions by implementers
   */
  public void onPreExecute() {
    // Empty to avoid overriding
  }

  /**
   * Runs the main work to be done.
   */
  public abstract Result doInBackground();


  /**
   * Can be used to make a callback to the main thread on complete.
   *
   * @param result The result from {@link #doInBackground()}
   */
  public void onPostExecute(Result result) {
    // Empty to avoid overriding
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling on destroy stops callbacks once the fragment is really gone rather than just
    // detached.
    task.cancel(true);
  }
}
