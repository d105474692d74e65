package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Run when a window is destroyed: detaches the background drawables of its content views, so a
 * drawable that outlives the window no longer holds its views (and the window) through its
 * callback.
 */
public final class DestroyCleaner {
	public static void clean(Activity activity) {
		if (activity.getWindow() == null) {
			return;
		}
		final View decor = activity.getWindow().peekDecorView();
		if (decor != null) {
			unbind(decor.findViewById(android.R.id.content));
		}
	}

	private static void unbind(View view) {
		if (view == null) {
			return;
		}
		final Drawable background = view.getBackground();
		if (background != null) {
			background.setCallback(null);
		}
		// An AdapterView's children belong to its adapter, which may reuse them.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			final ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				unbind(group.getChildAt(i));
			}
		}
	}
}
