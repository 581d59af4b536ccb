// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout with the obfuscated members the code reads.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

import viewcompat.WindowInsetsState;

public class CoordinatorLayout extends ViewGroup {
    /** The last insets applied. */
    public WindowInsetsState v;
    /** Whether the status bar background is drawn. */
    public boolean w;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    /**
     * Places no children, unlike CoordinatorLayout, which lays them out.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
