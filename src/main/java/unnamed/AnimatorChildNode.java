package unnamed;

/**
 * A dependency on another node: rule 0 plays both together, rule 1 plays the dependent node
 * after the other one ends.
 */
public final class AnimatorChildNode {
	final AnimatorNode node;
	final int rule;

	public AnimatorChildNode(AnimatorNode node, int rule) {
		this.node = node;
		this.rule = rule;
	}
}
