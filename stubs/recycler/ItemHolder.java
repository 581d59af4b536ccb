// Stand-in for the list library's holder of an item view and its adapter position.
package recycler;

import android.view.View;

public class ItemHolder {
    private static final int FLAG_REMOVED = 8;
    private static final int FLAG_IGNORE = 128;

    public final View itemView;
    public int position;
    /** The position that the pre-layout pass sees; -1 until the holder is first offset. */
    public int preLayoutPosition = -1;
    public int flags;

    public ItemHolder(View itemView, int position) {
        this.itemView = itemView;
        this.position = position;
    }

    public boolean isRemoved() {
        return (flags & FLAG_REMOVED) != 0;
    }

    public boolean shouldIgnore() {
        return (flags & FLAG_IGNORE) != 0;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    /**
     * Unlike RecyclerView, this stub never sets insetsDirty here.
     */
    public void offsetPosition(int offset, boolean applyToPreLayout) {
        if (preLayoutPosition == -1) {
            preLayoutPosition = position;
        }
        if (applyToPreLayout) {
            preLayoutPosition += offset;
        }
        position += offset;
    }
}
