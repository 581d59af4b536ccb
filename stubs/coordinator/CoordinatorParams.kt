// Stand-in for the coordinator layout's layout params, which carry a child's behavior.
package coordinator

import android.view.ViewGroup

class CoordinatorParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    var attachedBehavior: Behavior? = null
}
