// Stand-in for the image loader's memory cache and its keys.
package caching

class CacheKey(val value: Any?)

class EntryCache : HashMap<Any?, Any?>() {
    fun lookup(key: Any?): Any? = get(key)
}
