package screen

import android.content.ComponentCallbacks

/**
 * The screen's root: its content hears of configuration changes.
 */
class ScreenRoot(val content: ComponentCallbacks)
