package unnamed;

import android.graphics.drawable.BitmapDrawable;

/**
 * Activities hosting RefreshableListFragment must implement this; fragments cast to it without
 * checking.
 */
public abstract interface ListHostCallbacks
{
  public abstract void onItemCountChanged(int count);

  public abstract void setBackground(BitmapDrawable drawable);

  public abstract boolean shouldRefresh(RefreshableListFragment fragment);
}
