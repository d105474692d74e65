package unnamed;

import com.actionbarsherlock.app.SherlockListFragment;

/**
 * Base list fragment to inherit from for the framework
 *
 */
public abstract class BaseListFragment extends SherlockListFragment {

}
