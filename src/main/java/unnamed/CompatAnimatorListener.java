package unnamed;

/**
 * Receives the start and the end of a CompatAnimator.
 */
public abstract class CompatAnimatorListener {

	public abstract void onAnimationStart(CompatAnimator animation);

	public abstract void onAnimationEnd(CompatAnimator animation);
}
