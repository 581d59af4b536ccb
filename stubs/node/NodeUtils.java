// Stand-in for the UI runtime's node helpers.
package node;

import java.util.Comparator;

import material.IndicationNode;

public final class NodeUtils {
    /** Shallower nodes first; nodes at one depth by identity, so none is lost. */
    public static final Comparator<LayoutNode> DEPTH_COMPARATOR = (first, second) -> {
        int order = Integer.compare(first.depth, second.depth);
        return order != 0 ? order : Integer.compare(System.identityHashCode(first), System.identityHashCode(second));
    };

    private NodeUtils() {
    }

    public static Object currentValueOf(IndicationNode node, Object local) {
        return node.locals.get(local);
    }
}
