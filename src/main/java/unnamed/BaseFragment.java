package unnamed;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * Base fragment to inherit from for the framework
 */
public abstract class BaseFragment extends SherlockFragment {

}
