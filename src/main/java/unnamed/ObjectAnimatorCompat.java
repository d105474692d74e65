package unnamed;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Animates a named property of a target; on old platforms nineoldandroids animates the view
 * properties (such as "alpha") through its view proxy.
 */
public final class ObjectAnimatorCompat extends CompatAnimator {
	private final ObjectAnimator animator;

	private ObjectAnimatorCompat(ObjectAnimator animator) {
		this.animator = animator;
	}

	public static ObjectAnimatorCompat ofFloat(Object target, String propertyName,
			float... values) {
		return new ObjectAnimatorCompat(ObjectAnimator.ofFloat(target, propertyName, values));
	}

	@Override
	final Animator getAnimator() {
		return this.animator;
	}
}
