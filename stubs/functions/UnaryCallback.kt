// Stand-in for the one-argument function type the animation calls back with.
package functions

fun interface UnaryCallback {
    fun invoke(value: Float)
}
