// Stand-in for the UI library's raw pointer input, its stored state and the change it produces.
package input

class RawPointerData(
    val id: Long,
    val uptime: Long,
    val screenPosition: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val type: Int,
    val historical: List<Any?> = emptyList(),
    val scrollDelta: Long = 0L,
    val originalPosition: Long = position,
)

class PointerState(val uptime: Long, val screenPosition: Long, val down: Boolean)

class PointerChange(
    val id: Long,
    val uptime: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val previousUptime: Long,
    val previousPosition: Long,
    val previousDown: Boolean,
    val type: Int,
    val historical: List<Any?>,
    val scrollDelta: Long,
    val originalPosition: Long,
)
