package app.ads

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The ad containers of the screen and whether ads are active.
 */
class AdController(val context: Context) {
    /**
     * Starts false; only setActive can change it, as the setter is private.
     */
    var isActive = false
        private set
    var primaryAdContainer: ViewGroup? = FrameLayout(context)
    var secondaryAdContainer: ViewGroup? = FrameLayout(context)

    fun setActive(active: Boolean) {
        isActive = active
    }
}
