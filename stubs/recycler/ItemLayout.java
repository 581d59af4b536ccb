// Stand-in for the list library's layout manager: the list's size, padding and children, and hooks for adapter updates.
package recycler;

import android.view.View;
import android.view.ViewGroup;

public class ItemLayout {
    private final ViewGroup parent;
    /** The measured height of the list. */
    public int height;

    public ItemLayout(ViewGroup parent) {
        this.parent = parent;
    }

    public int getPaddingTop() {
        return parent.getPaddingTop();
    }

    public int getPaddingBottom() {
        return parent.getPaddingBottom();
    }

    public View getChildAt(int index) {
        return parent.getChildAt(index);
    }

    public void onItemsAdded(int positionStart, int itemCount) {
    }

    public void onItemsRemoved(int positionStart, int itemCount) {
    }

    public void onItemsUpdated(int positionStart, int itemCount) {
    }

    public void onItemsMoved(int positionStart, int itemCount) {
    }
}
