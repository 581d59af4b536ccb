package app.startup

import android.graphics.Color
import app.serialization.AdHost

object StatusBarHelper {

    /**
     * Paints the status bar with the host's colour state, when it holds one.
     */
    @JvmStatic
    fun apply(host: AdHost) {
        val colour = host.statusBarColorState.value ?: return
        // Color.parseColor throws IllegalArgumentException when the state holds an unparsable
        // colour string.
        host.activity.window.statusBarColor = Color.parseColor(colour)
    }
}
