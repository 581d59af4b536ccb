// Stand-in for the view compat library's window insets controllers, one per API level range.
package viewcompat

import android.view.Window

open class InsetsControllerBase(val window: Window, val keyboardController: KeyboardController)

open class InsetsControllerApi26(window: Window, keyboardController: KeyboardController) :
    InsetsControllerBase(window, keyboardController)

open class InsetsControllerApi30(window: Window, keyboardController: KeyboardController) :
    InsetsControllerApi26(window, keyboardController)

class InsetsControllerApi35(window: Window, keyboardController: KeyboardController) :
    InsetsControllerApi30(window, keyboardController)
