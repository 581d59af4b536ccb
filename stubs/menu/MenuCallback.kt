// Stand-in for the menu library's callback of a menu model.
package menu

import android.view.MenuItem

interface MenuCallback {
    fun onMenuItemSelected(menu: MenuModel?, item: MenuItem?): Boolean

    fun onMenuModeChange(menu: MenuModel?)
}
