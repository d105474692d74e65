/*
 * Base dialog fragment that applies the shared dialog theme on creation and swallows
 * IllegalStateException from show and dismiss, so those calls fail silently instead of crashing.
 */
package unnamed;

import android.os.Bundle;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.SherlockDialogFragment;

public abstract class BaseDialogFragment extends SherlockDialogFragment {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    int theme = StyleIds.Theme_BaseAB_Dialog;
    super.onCreate(savedInstanceState);
    // A theme id of 0 or less leaves the default dialog style untouched.
    if (theme > 0) {
      setStyle(SherlockDialogFragment.STYLE_NORMAL, theme);
    }
  }

  /**
   * Wrap methods so an IllegalStateException thrown by them is ignored
   */
  @Override
  public void show(FragmentManager manager, String tag) {
    try {
      super.show(manager, tag);
    } catch (IllegalStateException ignored) {
    }
  }

  @Override
  public int show(FragmentTransaction transaction, String tag) {
    try {
      return super.show(transaction, tag);
    } catch (IllegalStateException ignored) {
    }
    // -1 signals that the show failed. On success, the value from super is passed through.
    return -1;
  }

  @Override
  public void dismiss() {
    try {
      super.dismiss();
    } catch (IllegalStateException ignored) {
    }
  }
}
