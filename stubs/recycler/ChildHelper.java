// Stand-in for the list library's helper over a list's children, hidden ones included.
package recycler;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ChildHelper {
    private final ViewGroup parent;
    /** Children still attached to the parent that the layout no longer shows. */
    public final ArrayList<View> hiddenViews = new ArrayList<>();

    public ChildHelper(ViewGroup parent) {
        this.parent = parent;
    }

    public int getUnfilteredChildCount() {
        return parent.getChildCount();
    }

    public View getUnfilteredChildAt(int index) {
        return parent.getChildAt(index);
    }
}
