// Stand-in for the coordinator layout's child behavior, which may take a child's window insets first.
package coordinator

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import viewcompat.WindowInsetsState

open class Behavior {
    open fun onApplyWindowInsets(parent: CoordinatorLayout, child: View, insets: WindowInsetsState) = insets
}
