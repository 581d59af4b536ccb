// Stand-in for the menu library's record of a shown menu.
package menu;

public final class MenuEntry {
    public final MenuModel menu;

    public MenuEntry(MenuModel menu) {
        this.menu = menu;
    }
}
