// Stand-in for the graphics library's argument checks.
package graphics

object Checks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
