// Stand-in for the UI runtime's layout node: its depth and whether it is attached.
package node;

public final class LayoutNode {
    public final int depth;
    public boolean attached;

    public LayoutNode(int depth, boolean attached) {
        this.depth = depth;
        this.attached = attached;
    }

    public boolean isAttached() {
        return attached;
    }

    @Override
    public String toString() {
        return "LayoutNode(depth=" + depth + ")";
    }
}
