package unnamed;

import java.util.ArrayList;

/**
 * One animation of an AnimatorSetBuilder with the nodes it depends on.
 */
public final class AnimatorNode {
	final CompatAnimator animation;
	final ArrayList<AnimatorChildNode> dependencies = new ArrayList<AnimatorChildNode>();

	public AnimatorNode(CompatAnimator animation) {
		this.animation = animation;
	}

	public final void addDependency(AnimatorChildNode dependency) {
		this.dependencies.add(dependency);
	}
}
