package app.serialization

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout

class RootLayout(context: Context) : FrameLayout(context), ComponentCallbacks {

    /**
     * Lays the root out at the screen's current width and height.
     */
    fun fillScreen() {
        val displayMetrics = resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        // The parent's own kind of params is kept, as the root is attached on a later turn.
        layoutParams = layoutParams.apply {
            // layoutParams must be set before this call; with none, this throws
            // NullPointerException.
            width = widthPixels
            height = heightPixels
        }
        // EXACTLY makes the measured size the screen size, whatever the children ask for.
        measure(
            View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(heightPixels, View.MeasureSpec.EXACTLY),
        )
        // Placed at the origin, so the root covers the whole screen.
        layout(0, 0, measuredWidth, measuredHeight)
    }

    // The screen turned or changed size: the page keeps its place and fills the new screen.
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        fillScreen()
    }

    /**
     * Nothing is released on low memory.
     */
    override fun onLowMemory() {}
}
