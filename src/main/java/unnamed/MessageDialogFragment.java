/*
 * Shows a message dialog with an optional title and one OK button, from either an activity or a
 * fragment. Both public show methods go through showDialog, which picks the fragment manager and
 * skips showing if a copy already exists under the tag. It passes the title and message to the new
 * instance in its arguments bundle, and onCreateDialog reads them back to build the alert.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class MessageDialogFragment extends BaseDialogFragment {
  private static final String TAG = MessageDialogFragment.class.getName();
  /**
   * Argument keys are prefixed with the class name so they stay distinct from other entries in the
   * bundle.
   */
  private static final String ARG_TITLE = TAG + ".t";
  private static final String ARG_MESSAGE = TAG + ".m";
  private static final String FRAGMENT_TAG = MessageDialogFragment.class.getName();

  public static void show(final FragmentActivity fragmentActivity, final String title, final String message) {
    showDialog(fragmentActivity, title, message);
  }

  public static void show(Fragment fragment, String title, String message) {
    showDialog(fragment, title, message);
  }

  private static void showDialog(final Object host, final String title, final String message) {
    final FragmentActivity fragmentActivity;
    final Fragment fragment;
    if (host instanceof FragmentActivity) {
      fragmentActivity = (FragmentActivity) host;
      fragment = null;
    } else if (host instanceof Fragment) {
      fragment = (Fragment) host;
      fragmentActivity = null;
    } else {
      // Any other host type is ignored silently.
      return;
    }

    final FragmentManager fragmentManager;
    if (fragmentActivity != null) {
      fragmentManager = fragmentActivity.getSupportFragmentManager();
    } else {
      fragmentManager = fragment.getFragmentManager();
    }

    // If a dialog with this tag is already in the manager, the call does nothing, so repeated
    // calls show one dialog at a time.
    Fragment existing = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
    FragmentActivity activity = fragmentActivity == null ? fragment.getActivity() : fragmentActivity;
    if (existing == null && !BaseSherlockActivity.isInvalidContext(activity)) {
      MessageDialogFragment df = new MessageDialogFragment();
      Bundle args = new Bundle();
      args.putString(ARG_TITLE, title);
      args.putString(ARG_MESSAGE, message);

      df.setArguments(args);
      df.show(fragmentManager, FRAGMENT_TAG);

    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final String title = getArguments().getString(ARG_TITLE);
    final String msg = getArguments().getString(ARG_MESSAGE);
    final FragmentActivity context = getActivity();

    AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg)
            .setPositiveButton(android.R.string.ok, null);

    // A null title leaves the dialog without a title. The OK button has no listener and just
    // closes the dialog.
    if (title != null) {
      builder.setTitle(title);
    }

    Dialog dialog = builder.create();

    return dialog;
  }

}
