// Stand-in for androidx.appcompat.widget.Toolbar with the obfuscated members the code reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import fragments.FragmentMenuProvider;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends FrameLayout {
    /** The menu host, with the menu providers added to the toolbar. */
    public final MenuHost O = new MenuHost();
    /** The menu view. */
    public ActionMenuView i;

    public Toolbar(Context context) {
        super(context);
        i = new ActionMenuView(context);
    }

    public static class MenuHost {
        public final CopyOnWriteArrayList<FragmentMenuProvider> providers = new CopyOnWriteArrayList<>();
    }
}
