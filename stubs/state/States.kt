// Stand-in for the UI runtime's state factory; hands on to the served Compose runtime.
package state

object States {
    @JvmStatic
    fun <T> mutableStateOf(value: T) = androidx.compose.runtime.mutableStateOf(value)
}
