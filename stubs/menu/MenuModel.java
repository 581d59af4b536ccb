// Stand-in for the menu library's menu: whether it is open, and the action of its items.
package menu;

public class MenuModel {
    public boolean open;

    public void close() {
        open = false;
    }

    /** Opens the item's submenu; false when it has none. */
    public boolean performItemAction(MenuItemModel item) {
        if (item.subMenu == null) {
            return false;
        }
        item.subMenu.open = true;
        return true;
    }
}
