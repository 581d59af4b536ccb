// Stand-in for the menu library's cascading popup: its handler and the menus it shows, outermost first.
package menu;

import android.os.Handler;

import java.util.ArrayList;

public final class CascadingPopup {
    public final Handler handler;
    public final ArrayList<MenuEntry> showingMenus = new ArrayList<>();

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}
