// Stand-in for the menu library's delayed hover job: closes the next shown menu and opens the hovered item's submenu.
package menu;

import widget.MenuHoverListener;

public final class HoverRunnable implements Runnable {
    private final MenuEntry next;
    private final MenuItemModel item;
    private final MenuModel menu;

    public HoverRunnable(MenuHoverListener listener, MenuEntry next, MenuItemModel item, MenuModel menu) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close();
        }
        menu.performItemAction(item);
    }
}
