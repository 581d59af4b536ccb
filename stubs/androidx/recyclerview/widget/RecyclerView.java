// Stand-in for androidx.recyclerview.widget.RecyclerView with the obfuscated members the code reads.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import recycler.ItemHolder;
import recycler.ItemLayoutParams;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    /** The holder of a child view, kept in its layout params. */
    public static ItemHolder I(View child) {
        return child == null ? null : ((ItemLayoutParams) child.getLayoutParams()).holder;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
