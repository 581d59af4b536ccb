// Stand-in for the collection library's map keyed by long.
package collection

class LongSparseMap(capacity: Int?) {
    private val entries = HashMap<Long, Any?>(capacity ?: 16)

    fun get(key: Long): Any? = entries[key]

    fun put(key: Long, value: Any?) {
        entries[key] = value
    }

    fun remove(key: Long) {
        entries.remove(key)
    }
}
