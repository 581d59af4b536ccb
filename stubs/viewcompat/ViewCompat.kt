// Stand-in for the view compat library's content info, window insets, insets listener and keyboard controller.
package viewcompat

import android.content.ClipData
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsets

interface ContentInfoCompatImpl {
    fun getContentInfo(): ContentInfo

    fun getClip2(): ClipData?

    fun getSource2(): Int

    fun getFlags2(): Int
}

// Wraps the platform insets; two states are equal when their insets are.
class WindowInsetsState(private val insets: WindowInsets) {
    val impl = Impl()

    inner class Impl {
        fun isConsumed() = insets.isConsumed
    }

    @Suppress("DEPRECATION")
    fun systemWindowInsetTop() = insets.systemWindowInsetTop

    override fun equals(other: Any?) = other is WindowInsetsState && other.insets == insets

    override fun hashCode() = insets.hashCode()
}

interface InsetsListener {
    fun onApplyWindowInsets(view: View?, insets: WindowInsetsState): WindowInsetsState
}

class KeyboardController(val view: View)
