// Stand-in for the UI runtime's set of layout nodes sorted by depth.
package node;

import java.util.Comparator;
import java.util.TreeSet;

public final class NodeSet extends TreeSet<LayoutNode> {
    public NodeSet(Comparator<LayoutNode> comparator) {
        super(comparator);
    }
}
