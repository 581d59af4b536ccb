// Stand-in for the coroutine intrinsics: the marker a suspending call returns when it suspends.
package coroutines

object CoroutineMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
