/*
 * Host activity contract that RefreshableListFragment and its helpers reach by casting their
 * activity.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public interface ListHostCallbacks
{
  void onItemCountChanged(int count);

  void setBackground(BitmapDrawable drawable);

  boolean shouldRefresh(RefreshableListFragment fragment);
}
