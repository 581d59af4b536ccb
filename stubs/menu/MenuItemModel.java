// Stand-in for the menu library's menu item, with its submenu or null.
package menu;

public class MenuItemModel {
    public final MenuModel subMenu;

    public MenuItemModel(MenuModel subMenu) {
        this.subMenu = subMenu;
    }
}
