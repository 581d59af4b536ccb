// Stand-in for the UI library's mapping of screen positions to a view's local positions.
package platform

fun interface ScreenPositionMapper {
    fun screenToLocal(position: Long): Long
}
