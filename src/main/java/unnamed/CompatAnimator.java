package unnamed;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Animation for platforms without native animators; the work is done by a nineoldandroids
 * Animator.
 */
public abstract class CompatAnimator {

	/**
	 * The nineoldandroids animator behind this one.
	 */
	abstract Animator getAnimator();

	public void setDuration(long duration) {
		getAnimator().setDuration(duration);
	}

	public void setInterpolator(Interpolator interpolator) {
		getAnimator().setInterpolator(interpolator);
	}

	/**
	 * The listener is told of start and end with this object as the animation.
	 */
	public final void addListener(final CompatAnimatorListener listener) {
		getAnimator().addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				listener.onAnimationStart(CompatAnimator.this);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				listener.onAnimationEnd(CompatAnimator.this);
			}
		});
	}

	public void start() {
		getAnimator().start();
	}
}
