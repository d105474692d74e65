package unnamed;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A set of animations linked by node dependencies. On start the nodes are handed to a
 * nineoldandroids AnimatorSet (when needsSort is set), which then gets the duration and
 * interpolator given here.
 */
public final class AnimatorSetBuilder extends CompatAnimator {
	/** Set when nodes or dependencies were added that the AnimatorSet does not have yet. */
	public boolean needsSort;
	private final HashMap<CompatAnimator, AnimatorNode> nodeMap =
			new HashMap<CompatAnimator, AnimatorNode>();
	private final ArrayList<AnimatorNode> nodes = new ArrayList<AnimatorNode>();
	private final AnimatorSet set = new AnimatorSet();
	private long duration = -1;
	private Interpolator interpolator;

	public static HashMap<CompatAnimator, AnimatorNode> getNodeMap(AnimatorSetBuilder builder) {
		return builder.nodeMap;
	}

	public static ArrayList<AnimatorNode> getNodes(AnimatorSetBuilder builder) {
		return builder.nodes;
	}

	@Override
	final Animator getAnimator() {
		return this.set;
	}

	/**
	 * Kept until start, when it is given to every animation of the set.
	 */
	@Override
	public final void setDuration(long duration) {
		this.duration = duration;
	}

	/**
	 * Kept until start, when it is given to every animation of the set.
	 */
	@Override
	public final void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	@Override
	public final void start() {
		if (this.needsSort) {
			for (AnimatorNode node : this.nodes) {
				Animator anim = node.animation.getAnimator();
				if (node.dependencies.isEmpty()) {
					this.set.play(anim);
				}
				for (AnimatorChildNode dep : node.dependencies) {
					if (dep.rule == 0) {
						this.set.play(dep.node.animation.getAnimator()).with(anim);
					} else {
						this.set.play(dep.node.animation.getAnimator()).before(anim);
					}
				}
			}
			this.needsSort = false;
		}
		if (this.duration >= 0) {
			this.set.setDuration(this.duration);
		}
		if (this.interpolator != null) {
			this.set.setInterpolator(this.interpolator);
		}
		this.set.start();
	}
}
