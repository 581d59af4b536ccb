// Stand-in for the menu library's listener of hovers over menu items.
package widget;

import android.view.MenuItem;

import menu.MenuItemModel;
import menu.MenuModel;

public interface MenuHoverListener {
    void onItemHoverEnter(MenuModel menu, MenuItemModel item);

    void onItemHoverExit(MenuModel menu, MenuItem item);
}
