// Stand-in for support library values: a value tagged with its kind, and a toolbar's menu item click listener.
package support

import androidx.appcompat.widget.Toolbar

class KindedValue(val kind: Int, val value: Any?)

class ToolbarItemClickListener(val toolbar: Toolbar)
