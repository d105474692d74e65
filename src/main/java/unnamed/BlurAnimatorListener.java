/*
 * Animator callback for a BlurBgFrg transition: when the animation starts it reveals the back
 * layer, and when it ends it swaps the layers.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorsaza.gphone.NetBlocker.frg.BlurBgFrg;

public final class BlurAnimatorListener extends AnimatorListenerAdapter {
    final BlurBgFrg frag;

    public BlurAnimatorListener(BlurBgFrg frag) {
        this.frag = frag;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        BlurBgFrg.revealBackLayer(this.frag);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        BlurBgFrg.swapLayers(this.frag);
    }
}
