/*
 * Same two steps as BlurAnimatorListener, but for the CompatAnimator callback API.
 */
package unnamed;

import com.lorsaza.gphone.NetBlocker.frg.BlurBgFrg;

public final class BlurTransitionListener extends CompatAnimatorListener {
    final BlurBgFrg frag;

    public BlurTransitionListener(BlurBgFrg frag) {
        this.frag = frag;
    }

    @Override
    public final void onAnimationStart(CompatAnimator animation) {
        BlurBgFrg.revealBackLayer(this.frag);
    }

    @Override
    public final void onAnimationEnd(CompatAnimator animation) {
        BlurBgFrg.swapLayers(this.frag);
    }
}
