package unnamed;

/**
 * Starts a play of one animation in an AnimatorSetBuilder: the animation's node is looked up or
 * added, and becomes currentNode for the dependencies that follow.
 */
public final class AnimatorPlayState {
	public final AnimatorSetBuilder animatorSet;
	public final AnimatorNode currentNode;

	public AnimatorPlayState(AnimatorSetBuilder set, CompatAnimator anim) {
		this.animatorSet = set;
		AnimatorNode node = AnimatorSetBuilder.getNodeMap(set).get(anim);
		if (node == null) {
			node = new AnimatorNode(anim);
			AnimatorSetBuilder.getNodeMap(set).put(anim, node);
			AnimatorSetBuilder.getNodes(set).add(node);
		}
		this.currentNode = node;
		set.needsSort = true;
	}
}
