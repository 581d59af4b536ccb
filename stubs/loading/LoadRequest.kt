// Stand-in for the image loader's pending load: its cache, its key and its prepare step.
package loading

open class LoadRequest(val cache: Any, val key: Any) {
    var prepared = false

    open fun prepare(prepared: Boolean) {
        this.prepared = prepared
    }
}
