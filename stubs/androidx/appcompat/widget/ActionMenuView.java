// Stand-in for androidx.appcompat.widget.ActionMenuView with the obfuscated members the code reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import menu.MenuCallback;

public class ActionMenuView extends LinearLayout {
    /** The listener told of item clicks. */
    public Object H;
    /** The callback of the menu model. */
    public MenuCallback C;
    /** The presenter, which shows the overflow menu. */
    public Presenter B;

    public ActionMenuView(Context context) {
        super(context);
    }

    public static class Presenter {
        public boolean overflowShowing;

        public boolean isOverflowShowing() {
            return overflowShowing;
        }
    }
}
