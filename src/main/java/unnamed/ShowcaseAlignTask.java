/*
 * Moves a showcase highlight onto an anchor view when run. It computes the view's bounds, picks
 * the highlight centre from a gravity mask, stores it in the helper's x and y, and requests a
 * redraw.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

final class ShowcaseAlignTask implements Runnable {
    final ShowcaseHelper showcaseView;
    final View anchorView;
    final int gravity;

    ShowcaseAlignTask(ShowcaseHelper showcaseHelper, View view, int gravity) {
        showcaseView = showcaseHelper;
        anchorView = view;
        this.gravity = gravity;
    }

    @Override
    public final void run() {
        int left;
        int top;
        int right;
        int bottom;
        // The helper is initialised before its config and radius are read.
        ShowcaseHelper.initialize(showcaseView);
        // style 1 positions relative to the parent, otherwise relative to the window
        if (showcaseView.config.style == 1) {
            left = anchorView.getLeft();
            top = anchorView.getTop();
        } else {
            int coords[] = new int[2];
            anchorView.getLocationInWindow(coords);
            left = coords[0];
            top = coords[1];
        }
        // Bounds come from position plus size; for example, left 40 and width 100 give right 140.
        right = left + anchorView.getWidth();
        bottom = top + anchorView.getHeight();
        // Only centre, left and right of the horizontal bits count here. Any other value leaves x
        // unchanged.
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            showcaseView.x = (float) (left + right) / 2.0f;
        } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
            // LEFT and RIGHT inset the centre by the radius, so a circle of that radius sits flush
            // with the edge. With left 40 and radius 20, x becomes 60.
            showcaseView.x = left + showcaseView.radius;
        } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
            showcaseView.x = right - showcaseView.radius;
        }
        // Vertical bits likewise. For example, top 100 and bottom 300 centre y at 200.
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
            showcaseView.y = (float) (top + bottom) / 2.0f;
        } else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            showcaseView.y = top + showcaseView.radius;
        } else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            showcaseView.y = bottom - showcaseView.radius;
        }
        showcaseView.invalidate();
    }
}
