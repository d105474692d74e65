package unnamed;

import android.view.View;

/**
 * Moves the showcase centre onto the anchor view, using the Android Gravity bits in gravity to
 * choose the point.
 */
final class ShowcaseAlignTask implements Runnable {
    final ShowcaseHelper showcaseView;
    final View anchorView;
    final int gravity;

    ShowcaseAlignTask(ShowcaseHelper showcaseHelper, View view, int i) {
        showcaseView = showcaseHelper;
        anchorView = view;
        gravity = i;
    }

    @Override
    public final void run() {
        int left;
        int top;
        int right;
        int bottom;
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
        right = left + anchorView.getWidth();
        bottom = top + anchorView.getHeight();
        // Only the horizontal bits (mask 7) matter here: 1 centres, 3 is left, 5 is right. Any
        // other value leaves x unchanged.
        if ((gravity & 7) == 1) {
            showcaseView.x = (float) (left + right) / 2.0f;
        } else if ((gravity & 7) == 3) {
            // Inset by the radius so the circle's edge lines up with the view's edge.
            showcaseView.x = left + showcaseView.radius;
        } else if ((gravity & 7) == 5) {
            showcaseView.x = right - showcaseView.radius;
        }
        // Vertical bits (mask 0x70): 16 centres, 48 is top, 80 is bottom. For example, top 100 and
        // bottom 300 centre y at 200.
        if ((gravity & 0x70) == 16) {
            showcaseView.y = (float) (top + bottom) / 2.0f;
        } else if ((gravity & 0x70) == 48) {
            showcaseView.y = top + showcaseView.radius;
        } else if ((gravity & 0x70) == 80) {
            showcaseView.y = bottom - showcaseView.radius;
        }
        showcaseView.invalidate();
    }
}
