// Stand-in for the UI host's receiver of an index.
package host

fun interface IndexReceiver {
    fun receiveIndex(index: Int)
}
