// Stand-in for androidx.recyclerview.widget.RecyclerView with the obfuscated members the code reads.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import recycler.ChildHelper;
import recycler.ItemHolder;
import recycler.ItemLayout;
import recycler.ItemLayoutParams;
import recycler.ItemRecycler;
import recycler.ListState;

public class RecyclerView extends ViewGroup {
    /** The layout that is told of adapter updates. */
    public ItemLayout t;
    /** The children, hidden ones included. */
    public final ChildHelper m = new ChildHelper(this);
    /** Holders kept off screen for reuse. */
    public final ItemRecycler j = new ItemRecycler();
    public final ListState k0 = new ListState();
    /** Items were added or removed since the last layout. */
    public boolean n0;
    /** Items changed since the last layout. */
    public boolean o0;

    public RecyclerView(Context context) {
        super(context);
    }

    /** The holder of a child view, kept in its layout params. */
    public static ItemHolder I(View child) {
        return child == null ? null : ((ItemLayoutParams) child.getLayoutParams()).holder;
    }

    /**
     * Lays out nothing, unlike RecyclerView, which uses its layout manager.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
