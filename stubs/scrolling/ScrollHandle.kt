// Stand-in for the UI library's scroll scope: scrolls by a delta and returns what was consumed.
package scrolling

fun interface ScrollHandle {
    fun scrollBy(pixels: Float): Float
}
