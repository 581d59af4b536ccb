/*
 * Colours the activity window's status and navigation bars from strings parsed with
 * Color.parseColor.
 */
package theme

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager

object SystemBarColors {

    /**
     * Paints the status and navigation bars with the given "#RRGGBB" colours.
     */
    @JvmStatic
    fun setColors(statusColor: String, navigationColor: String, activity: Activity, drawBackgrounds: Boolean) {
        val window = activity.window
        // When drawBackgrounds is false, the system-bar-backgrounds flag is left as it was.
        if (drawBackgrounds) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        // A string parseColor cannot read throws, and the status colour is parsed before the
        // navigation one.
        window.statusBarColor = Color.parseColor(statusColor)
        window.navigationBarColor = Color.parseColor(navigationColor)
    }
}
