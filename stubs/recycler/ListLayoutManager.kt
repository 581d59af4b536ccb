// Stand-in for the list library's layout manager: its width, its parent's padding and children.
package recycler

import android.view.View
import android.view.ViewGroup

class ListLayoutManager(private val parent: ViewGroup, val layoutWidth: Int) {
    fun leftPadding() = parent.paddingLeft

    fun rightPadding() = parent.paddingRight

    fun childAt(index: Int): View? = parent.getChildAt(index)
}
