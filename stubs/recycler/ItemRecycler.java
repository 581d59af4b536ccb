// Stand-in for the list library's recycler: the holders cached off screen.
package recycler;

import java.util.ArrayList;

public final class ItemRecycler {
    public final ArrayList<ItemHolder> cachedViews = new ArrayList<>();

    /** Drops the cached holder at the index, so it is bound again before reuse. */
    public void recycleCachedViewAt(int index) {
        // Unlike RecyclerView, nothing goes to the recycled view pool.
        cachedViews.remove(index);
    }
}
